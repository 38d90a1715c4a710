/*
 * Links DownlineThisMonthFragment's view fields to views in its inflated layout and clears them
 * again. The constructor looks up each field by id with findRequiredViewAsType, which throws if a
 * view is missing or has another type. unbind sets every field and the stored target to null, so a
 * second unbind throws IllegalStateException.
 */
package com.privaria.yijiamall.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class DownlineThisMonthFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as already cleared.
   */
  private DownlineThisMonthFragment target;

  public DownlineThisMonthFragment_ViewBinding(DownlineThisMonthFragment target, View source) {
    this.target = target;

    target.totalCny = Utils.findRequiredViewAsType(source, R.id.total_cny, "field 'totalCny'", TextView.class);
    target.totalUsd = Utils.findRequiredViewAsType(source, R.id.total_usd, "field 'totalUsd'", TextView.class);
    target.totalAde = Utils.findRequiredViewAsType(source, R.id.total_ade, "field 'totalAde'", TextView.class);
    target.salesCommissionCny = Utils.findRequiredViewAsType(source, R.id.sales_commission_cny, "field 'salesCommissionCny'", TextView.class);
    target.salesCommissionUsd = Utils.findRequiredViewAsType(source, R.id.sales_commission_usd, "field 'salesCommissionUsd'", TextView.class);
    target.salesCommissionAde = Utils.findRequiredViewAsType(source, R.id.sales_commission_ade, "field 'salesCommissionAde'", TextView.class);
    target.xiaoliang = Utils.findRequiredViewAsType(source, R.id.xiaoliang, "field 'xiaoliang'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownlineThisMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any repeated call.
    this.target = null;

    target.totalCny = null;
    target.totalUsd = null;
    target.totalAde = null;
    target.salesCommissionCny = null;
    target.salesCommissionUsd = null;
    target.salesCommissionAde = null;
    target.xiaoliang = null;
    target.recycler = null;
    target.empty_layout = null;
  }
}
