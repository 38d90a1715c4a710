/*
 * Binds the feedback screen's text box and submit button, and sends button clicks to the
 * activity's no-argument onViewClicked. The button view is also kept here so unbind can remove its
 * listener after clearing the activity's fields. Lookups throw on a missing id or a wrong view
 * type, and a second unbind throws IllegalStateException.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View takeupClickView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.failureContentEdit = Utils.findRequiredViewAsType(source, R.id.failureContentEdit, "field 'failureContentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.takeup, "field 'takeup' and method 'onViewClicked'");
    target.takeup = Utils.castView(view, R.id.takeup, "field 'takeup'", Button.class);
    takeupClickView = view;
    // Ignores rapid repeat taps; the clicked view is not passed on because onViewClicked takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.failureContentEdit = null;
    target.takeup = null;

    takeupClickView.setOnClickListener(null);
    takeupClickView = null;
  }
}
