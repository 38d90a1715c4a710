/*
 * Butter Knife view binding. The constructor looks up the recycler view and the empty layout in
 * the given view and assigns them to the fragment, failing if either is absent. unbind nulls both
 * fields.
 */
package com.privaria.yijiamall.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AlreadyEvaluatdFragment_ViewBinding implements Unbinder {
  private AlreadyEvaluatdFragment target;

  public AlreadyEvaluatdFragment_ViewBinding(AlreadyEvaluatdFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.empty_layout = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
  }

  @Override
  public void unbind() {
    AlreadyEvaluatdFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty_layout = null;
  }
}
