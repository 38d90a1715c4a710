/*
 * Finds TuihuoYuanyinActivity's toolbar and text views in its window and clears them again on
 * unbind; it sets no click listeners.
 */
package com.privaria.yijiamall.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class TuihuoYuanyinActivity_ViewBinding implements Unbinder {
  private TuihuoYuanyinActivity target;

  public TuihuoYuanyinActivity_ViewBinding(TuihuoYuanyinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuihuoYuanyinActivity_ViewBinding(TuihuoYuanyinActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the layout has no R.id.toolbar or that view is not a
    // Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    TuihuoYuanyinActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.text = null;
  }
}
