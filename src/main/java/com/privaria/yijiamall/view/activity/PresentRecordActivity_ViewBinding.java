/*
 * Connects PresentRecordActivity to its layout: it looks up the list, the empty layout and the
 * three title-bar views by id and stores them in the activity's fields. It also gives both
 * title-bar buttons debounced click listeners that call onViewClicked. unbind nulls those fields
 * and detaches the listeners, and may run only once per binding.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class PresentRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private PresentRecordActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View btnLeftView;

  private View btnRightView;

  @UiThread
  public PresentRecordActivity_ViewBinding(PresentRecordActivity target) {
    // Searches the whole window for the ids, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentRecordActivity_ViewBinding(final PresentRecordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup; the description string names the field in the error raised when the id is
    // missing or the view has the wrong type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // Debounced so that a rapid repeat tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    // The right button forwards to the same handler, which ignores it.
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
    PresentRecordActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's null checks on recycler skip the list updates.
    target.recycler = null;
    target.empty_layout = null;
    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight = null;

    // Detaching the listeners stops them from calling into the activity after unbind.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
