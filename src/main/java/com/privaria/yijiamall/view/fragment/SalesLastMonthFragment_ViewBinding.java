/*
 * Binds SalesLastMonthFragment's six total and commission TextViews and its LRecyclerView from the
 * inflated view, looking each one up by id. findRequiredViewAsType throws when an id is missing
 * from the layout or the view has the wrong type, so the layout must contain every one of these
 * ids. unbind nulls all seven fields so the fragment stops holding views after its view is gone.
 */
package com.privaria.yijiamall.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SalesLastMonthFragment_ViewBinding implements Unbinder {
  private SalesLastMonthFragment target;

  @UiThread
  public SalesLastMonthFragment_ViewBinding(SalesLastMonthFragment target, View source) {
    this.target = target;

    target.totalCny = Utils.findRequiredViewAsType(source, R.id.total_cny, "field 'totalCny'", TextView.class);
    target.totalUsd = Utils.findRequiredViewAsType(source, R.id.total_usd, "field 'totalUsd'", TextView.class);
    target.totalAde = Utils.findRequiredViewAsType(source, R.id.total_ade, "field 'totalAde'", TextView.class);
    target.salesCommissionCny = Utils.findRequiredViewAsType(source, R.id.sales_commission_cny, "field 'salesCommissionCny'", TextView.class);
    target.salesCommissionUsd = Utils.findRequiredViewAsType(source, R.id.sales_commission_usd, "field 'salesCommissionUsd'", TextView.class);
    target.salesCommissionAde = Utils.findRequiredViewAsType(source, R.id.sales_commission_ade, "field 'salesCommissionAde'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesLastMonthFragment target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalCny = null;
    target.totalUsd = null;
    target.totalAde = null;
    target.salesCommissionCny = null;
    target.salesCommissionUsd = null;
    target.salesCommissionAde = null;
    target.recycler = null;
  }
}
