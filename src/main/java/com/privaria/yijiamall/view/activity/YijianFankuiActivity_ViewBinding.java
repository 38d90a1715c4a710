/*
 * Binds YijianFankuiActivity's feedback EditText and submit Button, and forwards button clicks to
 * onViewClicked, which submits the feedback. unbind may run once; it clears both fields and the
 * listener.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class YijianFankuiActivity_ViewBinding implements Unbinder {
  private YijianFankuiActivity target;

  /**
   * Kept so unbind can remove the listener after the target's field is nulled.
   */
  private View viewWithdrawCash;

  public YijianFankuiActivity_ViewBinding(YijianFankuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YijianFankuiActivity_ViewBinding(final YijianFankuiActivity target, View source) {
    this.target = target;

    View view;
    target.editFeedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'editFeedback'", EditText.class);
    // The view is found once and cast separately because it serves both as the field and as the
    // holder of the click listener.
    view = Utils.findRequiredView(source, R.id.withdrawCash, "field 'withdrawCash' and method 'onViewClicked'");
    target.withdrawCash = Utils.castView(view, R.id.withdrawCash, "field 'withdrawCash'", Button.class);
    viewWithdrawCash = view;
    // The debouncing listener ignores a repeat click until the main thread has handled the first,
    // so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YijianFankuiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editFeedback = null;
    target.withdrawCash = null;

    viewWithdrawCash.setOnClickListener(null);
    viewWithdrawCash = null;
  }
}
