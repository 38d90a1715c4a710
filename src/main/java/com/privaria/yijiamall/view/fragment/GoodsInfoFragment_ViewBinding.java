/*
 * Connects a GoodsInfoFragment to the views of its layout: the constructor looks up each required
 * view under source, casts it to the widget class the fragment field expects and stores it on the
 * fragment. Eight of these views also get a debouncing click listener that forwards to
 * target.onViewClicked, and this object keeps each of those eight in one of its own view fields.
 * unbind must come after the constructor and only once: it clears the fragment's fields and
 * detaches those listeners, and a second call throws IllegalStateException.
 */
package com.privaria.yijiamall.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.view.widget.SlideDetailsLayout;
import com.privaria.yijiamall.view.widget.TextViewDel;

public class GoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive the views. It is set in the constructor and nulled at the
   * start of unbind, so a null value means the bindings are already cleared and a second unbind
   * throws.
   */
  private GoodsInfoFragment target;

  /**
   * This field and the seven view fields below each keep one clickable view found in the
   * constructor, because unbind needs those same objects to detach their listeners. The fragment's
   * own fields cannot serve here, since two of these views have no field and unbind nulls the
   * fragment's fields first.
   */
  private View view2131296722;

  private View view2131296668;

  private View view2131296665;

  private View view2131296697;

  private View view2131296730;

  private View view2131296732;

  private View view2131296721;

  private View view2131296700;

  /**
   * source is the root view to search. Every lookup here is required, so an id missing from the
   * layout or a view of another widget class makes ButterKnife's Utils throw with the quoted
   * description in its message, and the constructor does not finish.
   */
  public GoodsInfoFragment_ViewBinding(final GoodsInfoFragment target, View source) {
    this.target = target;

    // A scratch slot reused for each clickable view, so the one object found gets the cast field,
    // the saved reference and the listener.
    View view;
    target.goodsInofBanner = Utils.findRequiredViewAsType(source, R.id.goodsInofBanner, "field 'goodsInofBanner'", BGABanner.class);
    target.goodsInfoTabTv = Utils.findRequiredViewAsType(source, R.id.goodsInfoTabTv, "field 'goodsInfoTabTv'", TextView.class);
    // Unlike the plain fields, this view is found and cast in two steps, because the uncast view
    // is also kept and given a listener. The description names both the field and onViewClicked,
    // so a failure points at both.
    view = Utils.findRequiredView(source, R.id.goodsInfoShare, "field 'goodsInfoShare' and method 'onViewClicked'");
    target.goodsInfoShare = Utils.castView(view, R.id.goodsInfoShare, "field 'goodsInfoShare'", ImageView.class);
    view2131296722 = view;
    // The debouncing listener drops a tap on any debounced view that arrives before the main
    // thread has re-enabled clicks after the previous one, so rapid taps reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener here calls the same method with the tapped view, so onViewClicked has to
        // tell the eight views apart by their ids.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsInfoCollect, "field 'goodsInfoCollect' and method 'onViewClicked'");
    target.goodsInfoCollect = Utils.castView(view, R.id.goodsInfoCollect, "field 'goodsInfoCollect'", ImageView.class);
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodsInfoSlideDeatil = Utils.findRequiredViewAsType(source, R.id.goodsInfoSlideDeatil, "field 'goodsInfoSlideDeatil'", SlideDetailsLayout.class);
    target.goodsInfoName = Utils.findRequiredViewAsType(source, R.id.goodsInfoName, "field 'goodsInfoName'", TextView.class);
    target.goodsInfoPriceTv = Utils.findRequiredViewAsType(source, R.id.goodsInfoPriceTv, "field 'goodsInfoPriceTv'", TextView.class);
    target.goodsInfoOldPriceTv = Utils.findRequiredViewAsType(source, R.id.goodsInfoOldPriceTv, "field 'goodsInfoOldPriceTv'", TextViewDel.class);
    target.goodsInfoPriceDollorTv = Utils.findRequiredViewAsType(source, R.id.goodsInfoPriceDollorTv, "field 'goodsInfoPriceDollorTv'", TextView.class);
    target.goodsInfoPriceAEDTv = Utils.findRequiredViewAsType(source, R.id.goodsInfoPriceAEDTv, "field 'goodsInfoPriceAEDTv'", TextView.class);
    target.goodsInfoSaleNum = Utils.findRequiredViewAsType(source, R.id.goodsInfoSaleNum, "field 'goodsInfoSaleNum'", TextView.class);
    target.goodsInfoCollectNum = Utils.findRequiredViewAsType(source, R.id.goodsInfoCollectNum, "field 'goodsInfoCollectNum'", TextView.class);
    target.goodsInfoCountryNameTv = Utils.findRequiredViewAsType(source, R.id.goodsInfoCountryNameTv, "field 'goodsInfoCountryNameTv'", TextView.class);
    target.goodsInfoPic = Utils.findRequiredViewAsType(source, R.id.goodsInfoPic, "field 'goodsInfoPic'", ImageView.class);
    target.goodsInfoTitle = Utils.findRequiredViewAsType(source, R.id.goodsInfoTitle, "field 'goodsInfoTitle'", TextView.class);
    target.goodsInfoIntroduce = Utils.findRequiredViewAsType(source, R.id.goodsInfoIntroduce, "field 'goodsInfoIntroduce'", TextView.class);
    target.goodsInfoPrompt1 = Utils.findRequiredViewAsType(source, R.id.goodsInfoPrompt1, "field 'goodsInfoPrompt1'", TextView.class);
    target.goodsInfoPrompt2 = Utils.findRequiredViewAsType(source, R.id.goodsInfoPrompt2, "field 'goodsInfoPrompt2'", TextView.class);
    target.goodsInfoGroupMsg = Utils.findRequiredViewAsType(source, R.id.goodsInfoGroupMsg, "field 'goodsInfoGroupMsg'", TextView.class);
    target.goodsInfoGroupLinear = Utils.findRequiredViewAsType(source, R.id.goodsInfoGroupLinear, "field 'goodsInfoGroupLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goodsInfoChoiceLinear, "field 'goodsInfoChoiceLinear' and method 'onViewClicked'");
    target.goodsInfoChoiceLinear = Utils.castView(view, R.id.goodsInfoChoiceLinear, "field 'goodsInfoChoiceLinear'", LinearLayout.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodsInfoGroupImg = Utils.findRequiredViewAsType(source, R.id.goodsInfoGroupImg, "field 'goodsInfoGroupImg'", ImageView.class);
    target.goodsInfoGroupName = Utils.findRequiredViewAsType(source, R.id.goodsInfoGroupName, "field 'goodsInfoGroupName'", TextView.class);
    target.goodsInfoGroupNum = Utils.findRequiredViewAsType(source, R.id.goodsInfoGroupNum, "field 'goodsInfoGroupNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodsInfoGoShop, "field 'goodsInfoGoShop' and method 'onViewClicked'");
    target.goodsInfoGoShop = Utils.castView(view, R.id.goodsInfoGoShop, "field 'goodsInfoGoShop'", TextView.class);
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsRq, "field 'goodsRq' and method 'onViewClicked'");
    target.goodsRq = Utils.castView(view, R.id.goodsRq, "field 'goodsRq'", ImageView.class);
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsRqLinear, "field 'goodsRqLinear' and method 'onViewClicked'");
    target.goodsRqLinear = Utils.castView(view, R.id.goodsRqLinear, "field 'goodsRqLinear'", LinearLayout.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodsRqImg = Utils.findRequiredViewAsType(source, R.id.goodsRqImg, "field 'goodsRqImg'", ImageView.class);
    // The field name differs from the view id here. The description string uses the field name, so
    // an error would mention 'webView' rather than the id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.slidedetails_behind, "field 'webView'", WebView.class);
    target.goodsInfoChoiceTypeTv = Utils.findRequiredViewAsType(source, R.id.goodsInfoChoiceTypeTv, "field 'goodsInfoChoiceTypeTv'", TextView.class);
    target.flashRecyclerView = Utils.findRequiredViewAsType(source, R.id.flashRecyclerView, "field 'flashRecyclerView'", RecyclerView.class);
    target.goodsInfo_fee = Utils.findRequiredViewAsType(source, R.id.goodsInfo_fee, "field 'goodsInfo_fee'", TextView.class);
    // Only a listener is bound for goodsInfoSeeAllTv and goodsInfoGroupJoin below. The fragment
    // has no field for them, so the saved view fields are the only references kept for unbind.
    view = Utils.findRequiredView(source, R.id.goodsInfoSeeAllTv, "method 'onViewClicked'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsInfoGroupJoin, "method 'onViewClicked'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * unbind must follow the constructor and run at most once. After it the fragment's view fields
   * are null, so any code that reads them later gets null.
   */
  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this.target is
    // nulled, which is what makes a repeat call throw.
    GoodsInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field lets the fragment release its old views once its layout is torn
    // down. The list matches the fields assigned in the constructor.
    target.goodsInofBanner = null;
    target.goodsInfoTabTv = null;
    target.goodsInfoShare = null;
    target.goodsInfoCollect = null;
    target.goodsInfoSlideDeatil = null;
    target.goodsInfoName = null;
    target.goodsInfoPriceTv = null;
    target.goodsInfoOldPriceTv = null;
    target.goodsInfoPriceDollorTv = null;
    target.goodsInfoPriceAEDTv = null;
    target.goodsInfoSaleNum = null;
    target.goodsInfoCollectNum = null;
    target.goodsInfoCountryNameTv = null;
    target.goodsInfoPic = null;
    target.goodsInfoTitle = null;
    target.goodsInfoIntroduce = null;
    target.goodsInfoPrompt1 = null;
    target.goodsInfoPrompt2 = null;
    target.goodsInfoGroupMsg = null;
    target.goodsInfoGroupLinear = null;
    target.goodsInfoChoiceLinear = null;
    target.goodsInfoGroupImg = null;
    target.goodsInfoGroupName = null;
    target.goodsInfoGroupNum = null;
    target.goodsInfoGoShop = null;
    target.goodsRq = null;
    target.goodsRqLinear = null;
    target.goodsRqImg = null;
    target.webView = null;
    target.goodsInfoChoiceTypeTv = null;
    target.flashRecyclerView = null;
    target.goodsInfo_fee = null;

    // Each saved view loses its listener, which holds a reference to the fragment, and then the
    // saved reference itself is dropped.
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
  }
}
