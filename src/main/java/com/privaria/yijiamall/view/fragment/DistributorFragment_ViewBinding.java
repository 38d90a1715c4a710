/*
 * Connects DistributorFragment's view fields to the views in its inflated layout and sends clicks
 * from nine views to target.onViewClicked. The constructor looks up each id in source, checks the
 * view's type and assigns it to the fragment's field. For clickable views it also keeps the view
 * in a *Clickable field, so unbind can remove the listener after the fragment's fields are
 * cleared. unbind clears every bound field on the fragment and every listener it set. It must run
 * only once: a second call throws IllegalStateException. All listeners are
 * DebouncingOnClickListener, which ignores a second click arriving before the first has been
 * handled.
 */
package com.privaria.yijiamall.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class DistributorFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; being null is how unbind detects that it has
   * already run.
   */
  private DistributorFragment target;

  /**
   * These references are kept apart from the fragment's fields because unbind nulls those fields
   * first. fenxiaoguize has no fragment field, so this is the only reference to it.
   */
  private View liSalesClickable;
  private View liDownlineClickable;
  private View liExpectedCommissionsClickable;
  private View fenxiaoshangClickable;
  private View fansClickable;
  private View withdrawCashClickable;
  private View liGerenshouyiClickable;
  private View erweimaImgClickable;
  private View fenxiaoguizeClickable;

  /**
   * findRequiredView fails with an exception naming the field and method in the description string
   * when an id is absent from source, and castView fails the same way when the view has another
   * type, so a layout mismatch shows up at bind time.
   */
  public DistributorFragment_ViewBinding(DistributorFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the listener and the *Clickable field refer to the same
    // object the fragment received.
    View view;
    view = Utils.findRequiredView(source, R.id.li_sales, "field 'liSales' and method 'onViewClicked'");
    target.liSales = Utils.castView(view, R.id.li_sales, "field 'liSales'", LinearLayout.class);
    liSalesClickable = view;
    // The listener captures the constructor's target parameter rather than this.target, so it
    // keeps calling the fragment until unbind removes it; onViewClicked tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_downline, "field 'liDownline' and method 'onViewClicked'");
    target.liDownline = Utils.castView(view, R.id.li_downline, "field 'liDownline'", LinearLayout.class);
    liDownlineClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_expected_commissions, "field 'liExpectedCommissions' and method 'onViewClicked'");
    target.liExpectedCommissions = Utils.castView(view, R.id.li_expected_commissions, "field 'liExpectedCommissions'", LinearLayout.class);
    liExpectedCommissionsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener because the fragment attaches its own listener to this row in
    // initView.
    target.liProducedCommissions = Utils.findRequiredViewAsType(source, R.id.li_produced_commissions, "field 'liProducedCommissions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fenxiaoshang, "field 'fenxiaoshang' and method 'onViewClicked'");
    target.fenxiaoshang = Utils.castView(view, R.id.fenxiaoshang, "field 'fenxiaoshang'", LinearLayout.class);
    fenxiaoshangClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans, "field 'fans' and method 'onViewClicked'");
    target.fans = Utils.castView(view, R.id.fans, "field 'fans'", LinearLayout.class);
    fansClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views: looked up and type-checked in one call, with no click handling.
    target.tvSalesCommissions = Utils.findRequiredViewAsType(source, R.id.tv_sales_commissions, "field 'tvSalesCommissions'", TextView.class);
    target.l1Money = Utils.findRequiredViewAsType(source, R.id.l1_money, "field 'l1Money'", TextView.class);
    target.l1Money2 = Utils.findRequiredViewAsType(source, R.id.l1_money2, "field 'l1Money2'", TextView.class);
    target.l1Money3 = Utils.findRequiredViewAsType(source, R.id.l1_money3, "field 'l1Money3'", TextView.class);
    target.tvDownlineCommissions = Utils.findRequiredViewAsType(source, R.id.tv_downline_commissions, "field 'tvDownlineCommissions'", TextView.class);
    target.l2Money = Utils.findRequiredViewAsType(source, R.id.l2_money, "field 'l2Money'", TextView.class);
    target.l2Money2 = Utils.findRequiredViewAsType(source, R.id.l2_money2, "field 'l2Money2'", TextView.class);
    target.l2Money3 = Utils.findRequiredViewAsType(source, R.id.l2_money3, "field 'l2Money3'", TextView.class);
    target.tvExpectedCommissions = Utils.findRequiredViewAsType(source, R.id.tv_expected_commissions, "field 'tvExpectedCommissions'", TextView.class);
    target.expectedMoney = Utils.findRequiredViewAsType(source, R.id.expected_money, "field 'expectedMoney'", TextView.class);
    target.expectedMoney2 = Utils.findRequiredViewAsType(source, R.id.expected_money2, "field 'expectedMoney2'", TextView.class);
    target.expectedMoney3 = Utils.findRequiredViewAsType(source, R.id.expected_money3, "field 'expectedMoney3'", TextView.class);
    target.tvProducedCommissions = Utils.findRequiredViewAsType(source, R.id.tv_produced_commissions, "field 'tvProducedCommissions'", TextView.class);
    target.producedMoney = Utils.findRequiredViewAsType(source, R.id.produced_money, "field 'producedMoney'", TextView.class);
    target.producedMoney2 = Utils.findRequiredViewAsType(source, R.id.produced_money2, "field 'producedMoney2'", TextView.class);
    target.producedMoney3 = Utils.findRequiredViewAsType(source, R.id.produced_money3, "field 'producedMoney3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawCash, "field 'withdrawCash' and method 'onViewClicked'");
    target.withdrawCash = Utils.castView(view, R.id.withdrawCash, "field 'withdrawCash'", Button.class);
    withdrawCashClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fensiNumb = Utils.findRequiredViewAsType(source, R.id.fensi_numb, "field 'fensiNumb'", TextView.class);
    target.tuijianma = Utils.findRequiredViewAsType(source, R.id.tuijianma, "field 'tuijianma'", TextView.class);
    target.fenxiaoshangNumb = Utils.findRequiredViewAsType(source, R.id.fenxiaoshang_numb, "field 'fenxiaoshangNumb'", TextView.class);
    target.shouyiCnyUsd = Utils.findRequiredViewAsType(source, R.id.shouyi_cny_usd, "field 'shouyiCnyUsd'", TextView.class);
    target.shouyiADE = Utils.findRequiredViewAsType(source, R.id.shouyi_ADE, "field 'shouyiADE'", TextView.class);
    target.l1_gerenshouyi = Utils.findRequiredViewAsType(source, R.id.l1_gerenshouyi, "field 'l1_gerenshouyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_gerenshouyi, "field 'li_gerenshouyi' and method 'onViewClicked'");
    target.li_gerenshouyi = Utils.castView(view, R.id.li_gerenshouyi, "field 'li_gerenshouyi'", LinearLayout.class);
    liGerenshouyiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.erweimaImg, "field 'erweimaImg' and method 'onViewClicked'");
    target.erweimaImg = Utils.castView(view, R.id.erweimaImg, "field 'erweimaImg'", ImageView.class);
    erweimaImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has only a click handler and no field on the fragment, so the description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.fenxiaoguize, "method 'onViewClicked'");
    fenxiaoguizeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * this.target is nulled before any other step, so a repeated call fails at the null check
   * instead of clearing things twice.
   */
  @Override
  public void unbind() {
    DistributorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to views, so any code in it that touches these
    // fields now gets null.
    target.liSales = null;
    target.liDownline = null;
    target.liExpectedCommissions = null;
    target.liProducedCommissions = null;
    target.fenxiaoshang = null;
    target.fans = null;
    target.tvSalesCommissions = null;
    target.l1Money = null;
    target.l1Money2 = null;
    target.l1Money3 = null;
    target.tvDownlineCommissions = null;
    target.l2Money = null;
    target.l2Money2 = null;
    target.l2Money3 = null;
    target.tvExpectedCommissions = null;
    target.expectedMoney = null;
    target.expectedMoney2 = null;
    target.expectedMoney3 = null;
    target.tvProducedCommissions = null;
    target.producedMoney = null;
    target.producedMoney2 = null;
    target.producedMoney3 = null;
    target.withdrawCash = null;
    target.fensiNumb = null;
    target.tuijianma = null;
    target.fenxiaoshangNumb = null;
    target.shouyiCnyUsd = null;
    target.shouyiADE = null;
    target.l1_gerenshouyi = null;
    target.li_gerenshouyi = null;
    target.erweimaImg = null;

    // Each listener still holds the fragment, so removing it means a late click on a retained view
    // no longer reaches onViewClicked after the fields are gone.
    liSalesClickable.setOnClickListener(null);
    liSalesClickable = null;
    liDownlineClickable.setOnClickListener(null);
    liDownlineClickable = null;
    liExpectedCommissionsClickable.setOnClickListener(null);
    liExpectedCommissionsClickable = null;
    fenxiaoshangClickable.setOnClickListener(null);
    fenxiaoshangClickable = null;
    fansClickable.setOnClickListener(null);
    fansClickable = null;
    withdrawCashClickable.setOnClickListener(null);
    withdrawCashClickable = null;
    liGerenshouyiClickable.setOnClickListener(null);
    liGerenshouyiClickable = null;
    erweimaImgClickable.setOnClickListener(null);
    erweimaImgClickable = null;
    fenxiaoguizeClickable.setOnClickListener(null);
    fenxiaoguizeClickable = null;
  }
}
