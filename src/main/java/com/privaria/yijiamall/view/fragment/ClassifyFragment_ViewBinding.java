/*
 * Assigns the fragment's list view and toolbar from its layout root, throwing if either is missing
 * or of the wrong type. unbind nulls both fields and may run only once.
 */
package com.privaria.yijiamall.view.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    target.classifyRecycler = Utils.findRequiredViewAsType(source, R.id.classifyRecycler, "field 'classifyRecycler'", LRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyRecycler = null;
    target.toolbar = null;
  }
}
