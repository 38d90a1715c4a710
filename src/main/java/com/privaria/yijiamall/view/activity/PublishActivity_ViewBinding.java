/*
 * Connects PublishActivity to its layout: it looks up the tab indicator and the pager by id,
 * stores them in the activity's fields and gives each a debounced click listener that calls
 * onViewClicked. unbind nulls both fields and detaches both listeners, and a second call throws
 * because the target has already been cleared.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; this is what marks the binding as already released.
   */
  private PublishActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View magicIndicatorView;

  private View viewPagerView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Looks up ids in the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup; the description string names the field and handler in the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator' and method 'onViewClicked'");
    target.magicIndicator = Utils.castView(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    magicIndicatorView = view;
    // Debounced clicks on the indicator go to onViewClicked, where they do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onViewClicked'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // The pager's clicks take the same path and are also ignored by the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's views are released so the binding no longer keeps them.
    target.magicIndicator = null;
    target.viewPager = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    magicIndicatorView.setOnClickListener(null);
    magicIndicatorView = null;
    viewPagerView.setOnClickListener(null);
    viewPagerView = null;
  }
}
