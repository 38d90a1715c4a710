/*
 * Sets StoreFragment's list and empty-view fields from views found by id in the given root, and
 * fails if either id is missing. unbind clears both fields again; a second unbind throws
 * IllegalStateException.
 */
package com.privaria.yijiamall.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmpty'");
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmpty = null;
  }
}
