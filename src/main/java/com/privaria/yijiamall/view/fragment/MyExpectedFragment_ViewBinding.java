/*
 * Connects MyExpectedFragment's recycler and empty_layout fields to the layout views with matching
 * ids, and unbind sets both back to null. unbind may run only once, because a second call throws
 * IllegalStateException. After unbind, the fragment's response handlers see recycler as null.
 */
package com.privaria.yijiamall.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyExpectedFragment_ViewBinding implements Unbinder {
  private MyExpectedFragment target;

  public MyExpectedFragment_ViewBinding(MyExpectedFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyExpectedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.empty_layout = null;
  }
}
