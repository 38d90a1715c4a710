/*
 * Connects DownlineTotalFragment to its layout. The constructor looks up each required view in
 * source by id, casts it to the field's type and stores it on the target. The start time, end time
 * and inquiry views also get debounced click listeners that all forward to target.onViewClicked.
 * unbind reverses this by nulling the target's fields and detaching those three listeners, and it
 * can succeed only once per binding.
 */
package com.privaria.yijiamall.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class DownlineTotalFragment_ViewBinding implements Unbinder {
  private DownlineTotalFragment target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after it has nulled the target's references.
   */
  private View startTimeView;

  private View endTimeView;

  private View inquiryView;

  public DownlineTotalFragment_ViewBinding(final DownlineTotalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    // The debouncing listener drops clicks that follow too quickly on an earlier one, then passes
    // the clicked view to doClick, so onViewClicked can tell the three views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inquiry, "field 'inquiry' and method 'onViewClicked'");
    target.inquiry = Utils.castView(view, R.id.inquiry, "field 'inquiry'", TextView.class);
    inquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are bound without listeners; findRequiredViewAsType does the lookup and
    // the cast in one call.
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
    DownlineTotalFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTime = null;
    target.endTime = null;
    target.inquiry = null;
    target.totalCny = null;
    target.totalUsd = null;
    target.totalAde = null;
    target.salesCommissionCny = null;
    target.salesCommissionUsd = null;
    target.salesCommissionAde = null;
    target.xiaoliang = null;
    target.recycler = null;
    target.empty_layout = null;

    // Each listener object refers to target, so it is removed from its view before the view
    // reference is dropped.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    inquiryView.setOnClickListener(null);
    inquiryView = null;
  }
}
