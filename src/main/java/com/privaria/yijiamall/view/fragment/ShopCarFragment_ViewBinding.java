/*
 * Binds fourteen views of ShopCarFragment to its fields and sends clicks on four views (return,
 * menu, login and settle) to its single onViewClicked, which tells them apart by view id. The
 * settle view gets a click listener but no field. unbind reverses both steps: it nulls the fields
 * and removes the four listeners.
 */
package com.privaria.yijiamall.view.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  /**
   * These are kept only so unbind can detach the listeners; the fragment's fields hold typed
   * references separately.
   */
  private View shopCarReturnClick;
  private View menuShopCarClick;
  private View shopCarLoginClick;
  private View shopCarToSettleTvClick;

  /**
   * Every lookup is required, so the source view must contain all fifteen ids. A missing id or a
   * view of the wrong type throws here.
   */
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    // Each view is cast to the type its field expects, such as CheckBox or ConstraintLayout.
    target.titleShopCar = Utils.findRequiredViewAsType(source, R.id.titleShopCar, "field 'titleShopCar'", TextView.class);
    target.shopCarDollorTv = Utils.findRequiredViewAsType(source, R.id.shopCarDollorTv, "field 'shopCarDollorTv'", TextView.class);
    target.shopCarRmbTv = Utils.findRequiredViewAsType(source, R.id.shopCarRmbTv, "field 'shopCarRmbTv'", TextView.class);
    target.shopCarAEDTv = Utils.findRequiredViewAsType(source, R.id.shopCarAEDTv, "field 'shopCarAEDTv'", TextView.class);
    target.shopCarCheckBox = Utils.findRequiredViewAsType(source, R.id.shopCarCheckBox, "field 'shopCarCheckBox'", CheckBox.class);
    target.shopCarLRecycler = Utils.findRequiredViewAsType(source, R.id.shopCarLRecycler, "field 'shopCarLRecycler'", LRecyclerView.class);
    // Clickable views go through findRequiredView and then castView, so the same View instance
    // serves as both the field and the listener host.
    view = Utils.findRequiredView(source, R.id.shopCarReturn, "field 'shopCarReturn' and method 'onViewClicked'");
    target.shopCarReturn = Utils.castView(view, R.id.shopCarReturn, "field 'shopCarReturn'", ImageView.class);
    shopCarReturnClick = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.menuShopCar, "field 'menuShopCar' and method 'onViewClicked'");
    target.menuShopCar = Utils.castView(view, R.id.menuShopCar, "field 'menuShopCar'", ImageView.class);
    menuShopCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.emptyShopCarCt = Utils.findRequiredViewAsType(source, R.id.emptyShopCarCt, "field 'emptyShopCarCt'", ConstraintLayout.class);
    target.loginShopCarLinear = Utils.findRequiredViewAsType(source, R.id.loginShopCarLinear, "field 'loginShopCarLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shopCarLogin, "field 'shopCarLogin' and method 'onViewClicked'");
    target.shopCarLogin = Utils.castView(view, R.id.shopCarLogin, "field 'shopCarLogin'", TextView.class);
    shopCarLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shopCarcst = Utils.findRequiredViewAsType(source, R.id.shopCarcst, "field 'shopCarcst'", ConstraintLayout.class);
    target.shopCarTv = Utils.findRequiredViewAsType(source, R.id.shopCarTv, "field 'shopCarTv'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    // Only the click is bound here; the description names just the method because no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.shopCarToSettleTv, "method 'onViewClicked'");
    shopCarToSettleTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarFragment target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleShopCar = null;
    target.shopCarDollorTv = null;
    target.shopCarRmbTv = null;
    target.shopCarAEDTv = null;
    target.shopCarCheckBox = null;
    target.shopCarLRecycler = null;
    target.shopCarReturn = null;
    target.menuShopCar = null;
    target.emptyShopCarCt = null;
    target.loginShopCarLinear = null;
    target.shopCarLogin = null;
    target.shopCarcst = null;
    target.shopCarTv = null;
    target.textView4 = null;

    // Clearing the listeners removes each view's hold on the fragment through its anonymous
    // listener; the click fields are nulled right after.
    shopCarReturnClick.setOnClickListener(null);
    shopCarReturnClick = null;
    menuShopCarClick.setOnClickListener(null);
    menuShopCarClick = null;
    shopCarLoginClick.setOnClickListener(null);
    shopCarLoginClick = null;
    shopCarToSettleTvClick.setOnClickListener(null);
    shopCarToSettleTvClick = null;
  }
}
