/*
 * Binds MakeSureOrderActivity's view fields to views in a layout root and sends clicks on three of
 * them to the activity's onViewClicked. The constructor looks up each id and casts it, assigning
 * the result straight into the activity's package-private fields; those lookups fail if an id is
 * missing. The three clickable views are kept so unbind can remove their listeners after it clears
 * every bound field.
 */
package com.privaria.yijiamall.view.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MakeSureOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private MakeSureOrderActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View addAdressLinearView;

  private View toSettleView;

  private View constraintLayoutView;

  public MakeSureOrderActivity_ViewBinding(MakeSureOrderActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MakeSureOrderActivity_ViewBinding(final MakeSureOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.makeSureOrderAddAdressLinear, "field 'makeSureOrderAddAdressLinear' and method 'onViewClicked'");
    target.makeSureOrderAddAdressLinear = Utils.castView(view, R.id.makeSureOrderAddAdressLinear, "field 'makeSureOrderAddAdressLinear'", LinearLayout.class);
    addAdressLinearView = view;
    // Debouncing listeners drop quick repeat taps before the activity's handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.makeSureOrderUserName = Utils.findRequiredViewAsType(source, R.id.makeSureOrderUserName, "field 'makeSureOrderUserName'", TextView.class);
    target.makeSureOrderUserNum = Utils.findRequiredViewAsType(source, R.id.makeSureOrderUserNum, "field 'makeSureOrderUserNum'", TextView.class);
    target.makeSureOrderUserEmi = Utils.findRequiredViewAsType(source, R.id.makeSureOrderUserEmi, "field 'makeSureOrderUserEmi'", TextView.class);
    target.makeSureOrderDefault = Utils.findRequiredViewAsType(source, R.id.makeSureOrderDefault, "field 'makeSureOrderDefault'", TextView.class);
    target.makeSureOrderAddress = Utils.findRequiredViewAsType(source, R.id.makeSureOrderAddress, "field 'makeSureOrderAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.makeSureOrderToSettleTv, "field 'makeSureOrderToSettleTv' and method 'onViewClicked'");
    target.makeSureOrderToSettleTv = Utils.castView(view, R.id.makeSureOrderToSettleTv, "field 'makeSureOrderToSettleTv'", TextView.class);
    toSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.makeSureOrderRcycler = Utils.findRequiredViewAsType(source, R.id.makeSureOrderRcycler, "field 'makeSureOrderRcycler'", LRecyclerView.class);
    target.makeSureOrderRmbTv = Utils.findRequiredViewAsType(source, R.id.makeSureOrderRmbTv, "field 'makeSureOrderRmbTv'", TextView.class);
    target.makeSureOrderDollorTv = Utils.findRequiredViewAsType(source, R.id.makeSureOrderDollorTv, "field 'makeSureOrderDollorTv'", TextView.class);
    target.makeSureOrderAEDTv = Utils.findRequiredViewAsType(source, R.id.makeSureOrderAEDTv, "field 'makeSureOrderAEDTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout' and method 'onViewClicked'");
    target.constraintLayout = Utils.castView(view, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    constraintLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.makeSureOrderPPTv = Utils.findRequiredViewAsType(source, R.id.makeSureOrderPPTv, "field 'makeSureOrderPPTv'", TextView.class);
    // The layout id freight is bound to the field named freightShow.
    target.freightShow = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freightShow'", TextView.class);
  }

  @Override
  public void unbind() {
    MakeSureOrderActivity target = this.target;
    // Calling unbind a second time throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makeSureOrderAddAdressLinear = null;
    target.makeSureOrderUserName = null;
    target.makeSureOrderUserNum = null;
    target.makeSureOrderUserEmi = null;
    target.makeSureOrderDefault = null;
    target.makeSureOrderAddress = null;
    target.makeSureOrderToSettleTv = null;
    target.makeSureOrderRcycler = null;
    target.makeSureOrderRmbTv = null;
    target.makeSureOrderDollorTv = null;
    target.makeSureOrderAEDTv = null;
    target.constraintLayout = null;
    target.makeSureOrderPPTv = null;
    target.freightShow = null;

    // Removing the listeners stops the views from holding references back to the activity.
    addAdressLinearView.setOnClickListener(null);
    addAdressLinearView = null;
    toSettleView.setOnClickListener(null);
    toSettleView = null;
    constraintLayoutView.setOnClickListener(null);
    constraintLayoutView = null;
  }
}
