/*
 * Assigns OpenStoreActivity's submit label and three input fields from a source view, which by
 * default is the window's decor view, and routes taps on the label to onClickView. The label is
 * also kept in submitView so that unbind can detach its click listener after nulling the
 * activity's fields. A second call to unbind throws.
 */
package com.privaria.yijiamall.view.activity.open;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class OpenStoreActivity_ViewBinding implements Unbinder {
  private OpenStoreActivity target;

  private View submitView;

  public OpenStoreActivity_ViewBinding(OpenStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenStoreActivity_ViewBinding(final OpenStoreActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, so if the id is missing the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClickView'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    submitView = view;
    // The library's debouncing listener ignores further taps until it re-enables itself on the
    // main thread, so a quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_ps = Utils.findRequiredViewAsType(source, R.id.et_ps, "field 'et_ps'", EditText.class);
  }

  @Override
  public void unbind() {
    OpenStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_submit = null;
    target.et_username = null;
    target.et_mobile = null;
    target.et_ps = null;

    // Removing the listener drops its reference to the activity held through the final target.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
