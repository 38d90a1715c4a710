/*
 * Connects GoodsEvaluaSeeActivity's view fields to the views inside a root view and routes clicks
 * on btn_left to its onViewClicked; unbind undoes both. The root is either given or, through the
 * one-argument constructor, the activity window's decor view, so the layout must already be set.
 * Each lookup throws an exception naming the field if its id is absent, so a layout lacking any of
 * these ids cannot open this screen.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.utils.MyGridView;

public class GoodsEvaluaSeeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, and that null is how a second unbind call is detected.
   */
  private GoodsEvaluaSeeActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View btnLeftView;

  @UiThread
  public GoodsEvaluaSeeActivity_ViewBinding(GoodsEvaluaSeeActivity target) {
    // Uses the decor view as root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsEvaluaSeeActivity_ViewBinding(final GoodsEvaluaSeeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the clicked view
    // to onViewClicked, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.tvItemSku = Utils.findRequiredViewAsType(source, R.id.tv_itemSku, "field 'tvItemSku'", TextView.class);
    target.tvDisbursements = Utils.findRequiredViewAsType(source, R.id.tv_disbursements, "field 'tvDisbursements'", TextView.class);
    target.tvUsDisbursements = Utils.findRequiredViewAsType(source, R.id.tv_us_disbursements, "field 'tvUsDisbursements'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    target.tvAdePurchase = Utils.findRequiredViewAsType(source, R.id.tv_ade_purchase, "field 'tvAdePurchase'", TextView.class);
    target.shopNumb = Utils.findRequiredViewAsType(source, R.id.shop_numb, "field 'shopNumb'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.UserRating = Utils.findRequiredViewAsType(source, R.id.UserRating, "field 'UserRating'", RatingBar.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsEvaluaSeeActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.btnLeft = null;
    target.barTitle = null;
    target.itemImg = null;
    target.shopName = null;
    target.tvItemSku = null;
    target.tvDisbursements = null;
    target.tvUsDisbursements = null;
    target.tvPurchase = null;
    target.tvAdePurchase = null;
    target.shopNumb = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.content = null;
    target.UserRating = null;
    target.myGridView = null;

    // The listener is removed before the reference is dropped, so the button stops calling into
    // the unbound activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
