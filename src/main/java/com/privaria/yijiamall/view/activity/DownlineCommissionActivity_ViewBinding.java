/*
 * Binds the recycler and the empty-state layout of a DownlineCommissionActivity into its fields,
 * and nulls both on unbind. The one-argument constructor searches the window's decor view. The
 * empty layout is required like the recycler, so a layout without it fails at bind time, and a
 * second unbind throws.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class DownlineCommissionActivity_ViewBinding implements Unbinder {
  private DownlineCommissionActivity target;

  public DownlineCommissionActivity_ViewBinding(DownlineCommissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownlineCommissionActivity_ViewBinding(DownlineCommissionActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownlineCommissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.empty_layout = null;
  }
}
