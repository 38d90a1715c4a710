/*
 * ButterKnife binding for DownLineForecastFragment: the constructor finds the recycler and empty
 * layout by id in the inflated view and assigns them to the fragment, and unbind sets them back to
 * null.
 */
package com.privaria.yijiamall.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class DownLineForecastFragment_ViewBinding implements Unbinder {
  private DownLineForecastFragment target;

  public DownLineForecastFragment_ViewBinding(DownLineForecastFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownLineForecastFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.empty_layout = null;
  }
}
