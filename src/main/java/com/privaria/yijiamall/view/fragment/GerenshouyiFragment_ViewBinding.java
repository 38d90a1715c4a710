/*
 * Binds GerenshouyiFragment's recycler and empty_layout fields to the required views with those
 * ids in source, and unbind sets both fields back to null.
 */
package com.privaria.yijiamall.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class GerenshouyiFragment_ViewBinding implements Unbinder {
  private GerenshouyiFragment target;

  public GerenshouyiFragment_ViewBinding(GerenshouyiFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GerenshouyiFragment target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.empty_layout = null;
  }
}
