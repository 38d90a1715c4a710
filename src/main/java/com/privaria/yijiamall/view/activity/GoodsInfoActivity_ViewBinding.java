/*
 * Binds GoodsInfoActivity's toolbar, tab strip, pager, price texts, footer and action views to the
 * views in a root, and wires nine clickable views to a single onViewClicked method that must tell
 * them apart by id. Fields are filled in the order the ids are looked up, and each required lookup
 * throws an exception naming the field when its id is missing. unbind clears the sixteen fields,
 * detaches all nine listeners, and may be called only once.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.view.widget.NoScrollViewPager;
import com.privaria.yijiamall.view.widget.PagerSlidingTabStrip;

public class GoodsInfoActivity_ViewBinding implements Unbinder {
  private GoodsInfoActivity target;

  /**
   * One reference per clickable view, held only so unbind can detach its listener.
   */
  private View toolbarReturnView;

  private View toolbarMenuView;

  private View goodInfoAddShopCarView;

  private View goodInfoBuyView;

  private View goodInfoBuyLinearView;

  private View goodInfoAddShopCarLinearView;

  private View goodInfoServiceView;

  private View ivChatView;

  private View goodInfoShopCarView;

  @UiThread
  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // Uses the window's decor view as root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the same view both fills a field and
    // gets a listener; the description names both, so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.toolbarReturn, "field 'toolbarReturn' and method 'onViewClicked'");
    target.toolbarReturn = Utils.castView(view, R.id.toolbarReturn, "field 'toolbarReturn'", ImageView.class);
    toolbarReturnView = view;
    // Every listener forwards the clicked view itself, so onViewClicked receives, for example, the
    // toolbarReturn view and must compare its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarMenu, "field 'toolbarMenu' and method 'onViewClicked'");
    target.toolbarMenu = Utils.castView(view, R.id.toolbarMenu, "field 'toolbarMenu'", ImageView.class);
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only fill a field use findRequiredViewAsType, which looks up and casts in one
    // step and reports a type mismatch with the field name.
    target.pagerTab = Utils.findRequiredViewAsType(source, R.id.pagerTab, "field 'pagerTab'", PagerSlidingTabStrip.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.goodsInfoNSViewPager = Utils.findRequiredViewAsType(source, R.id.goodsInfoNSViewPager, "field 'goodsInfoNSViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.goodInfoAddShopCar, "field 'goodInfoAddShopCar' and method 'onViewClicked'");
    target.goodInfoAddShopCar = Utils.castView(view, R.id.goodInfoAddShopCar, "field 'goodInfoAddShopCar'", TextView.class);
    goodInfoAddShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodInfoBuy, "field 'goodInfoBuy' and method 'onViewClicked'");
    target.goodInfoBuy = Utils.castView(view, R.id.goodInfoBuy, "field 'goodInfoBuy'", TextView.class);
    goodInfoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The buy text and this LinearLayout are both clickable and both reach the same method, so a
    // tap on either id lands in onViewClicked.
    view = Utils.findRequiredView(source, R.id.goodInfoBuyLinear, "field 'goodInfoBuyLinear' and method 'onViewClicked'");
    target.goodInfoBuyLinear = Utils.castView(view, R.id.goodInfoBuyLinear, "field 'goodInfoBuyLinear'", LinearLayout.class);
    goodInfoBuyLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodInfoAddShopCarLinear, "field 'goodInfoAddShopCarLinear' and method 'onViewClicked'");
    target.goodInfoAddShopCarLinear = Utils.castView(view, R.id.goodInfoAddShopCarLinear, "field 'goodInfoAddShopCarLinear'", LinearLayout.class);
    goodInfoAddShopCarLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsInfoGroupNum = Utils.findRequiredViewAsType(source, R.id.goodsInfoGroupNum, "field 'goodsInfoGroupNum'", TextView.class);
    target.goodsInfoGroupAloneMoney = Utils.findRequiredViewAsType(source, R.id.goodsInfoGroupAloneMoney, "field 'goodsInfoGroupAloneMoney'", TextView.class);
    target.goodsInfoGroupMoney = Utils.findRequiredViewAsType(source, R.id.goodsInfoGroupMoney, "field 'goodsInfoGroupMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodInfoService, "field 'goodInfoService' and method 'onViewClicked'");
    target.goodInfoService = Utils.castView(view, R.id.goodInfoService, "field 'goodInfoService'", TextView.class);
    goodInfoServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsInfoCst = Utils.findRequiredViewAsType(source, R.id.goodsInfoCst, "field 'goodsInfoCst'", ConstraintLayout.class);
    target.goodsInfoFooter = Utils.findRequiredViewAsType(source, R.id.goodsInfoFooter, "field 'goodsInfoFooter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'iv_chat' and method 'onViewClicked'");
    // Assigned without any cast, so the field keeps the plain View type returned by the lookup.
    target.iv_chat = view;
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is bound for goodInfoShopCar; its view reference exists only for the listener, and
    // its description mentions just the method.
    view = Utils.findRequiredView(source, R.id.goodInfoShopCar, "method 'onViewClicked'");
    goodInfoShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all sixteen bound fields, including iv_chat, releasing the activity's hold on the view
    // tree.
    target.toolbarReturn = null;
    target.toolbarMenu = null;
    target.pagerTab = null;
    target.toolbarTitle = null;
    target.goodsInfoNSViewPager = null;
    target.goodInfoAddShopCar = null;
    target.goodInfoBuy = null;
    target.goodInfoBuyLinear = null;
    target.goodInfoAddShopCarLinear = null;
    target.goodsInfoGroupNum = null;
    target.goodsInfoGroupAloneMoney = null;
    target.goodsInfoGroupMoney = null;
    target.goodInfoService = null;
    target.goodsInfoCst = null;
    target.goodsInfoFooter = null;
    target.iv_chat = null;

    // Listeners are removed before the references are dropped, so none of the nine views calls
    // back into the unbound activity.
    toolbarReturnView.setOnClickListener(null);
    toolbarReturnView = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
    goodInfoAddShopCarView.setOnClickListener(null);
    goodInfoAddShopCarView = null;
    goodInfoBuyView.setOnClickListener(null);
    goodInfoBuyView = null;
    goodInfoBuyLinearView.setOnClickListener(null);
    goodInfoBuyLinearView = null;
    goodInfoAddShopCarLinearView.setOnClickListener(null);
    goodInfoAddShopCarLinearView = null;
    goodInfoServiceView.setOnClickListener(null);
    goodInfoServiceView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
    goodInfoShopCarView.setOnClickListener(null);
    goodInfoShopCarView = null;
  }
}
