/*
 * Binds three views of RichTextActivity and routes clicks on the return image to the activity's
 * onViewClicked. The clicked view is also kept in richTextReturnView so that unbind can detach its
 * listener after the activity's fields are cleared.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.view.widget.MarqueeTextView;

public class RichTextActivity_ViewBinding implements Unbinder {
  private RichTextActivity target;

  private View richTextReturnView;

  @UiThread
  public RichTextActivity_ViewBinding(RichTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichTextActivity_ViewBinding(final RichTextActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and cast separately, so the same instance serves both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.richTextReturn, "field 'richTextReturn' and method 'onViewClicked'");
    target.richTextReturn = Utils.castView(view, R.id.richTextReturn, "field 'richTextReturn'", ImageView.class);
    richTextReturnView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Throws if the view is missing or is not a MarqueeTextView.
    target.richTextViewAnimator = Utils.findRequiredViewAsType(source, R.id.richTextViewAnimator, "field 'richTextViewAnimator'", MarqueeTextView.class);
    target.richTextViewWb = Utils.findRequiredViewAsType(source, R.id.richTextViewWb, "field 'richTextViewWb'", WebView.class);
  }

  @Override
  public void unbind() {
    RichTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.richTextReturn = null;
    target.richTextViewAnimator = null;
    target.richTextViewWb = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // activity through the anonymous listener.
    richTextReturnView.setOnClickListener(null);
    richTextReturnView = null;
  }
}
