/*
 * Binds RecommendFragment's recycler view and empty layout from the inflated view into its fields,
 * and unbind clears them again.
 */
package com.privaria.yijiamall.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmpty = null;
  }
}
