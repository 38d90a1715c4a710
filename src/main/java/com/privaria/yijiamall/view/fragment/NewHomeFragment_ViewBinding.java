/*
 * Connects the home fragment's layout to its fields and clicks. The constructor looks up each
 * required view by id, casts it and stores it on the fragment; for eight views it also installs a
 * debouncing listener that forwards to onViewClicked(View). It keeps its own reference to every
 * clickable view, so unbind can detach the listeners after the fragment's fields are nulled. The
 * constructor must run on an inflated layout that holds all these ids.
 */
package com.privaria.yijiamall.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.view.widget.MyNestedScroll;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds NewHomeFragment's view fields and routes its eight clicks to onViewClicked(View). unbind()
 * clears the fields and removes the listeners, and may run only once.
 */
public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private NewHomeFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so their listeners can be
   * removed in unbind; five of the eight (materials, buy, mall, supermarket, group) have no field
   * on the fragment at all.
   */
  private View viewFlashMoreLinear;

  private View viewNoticeLeftImg;

  private View viewNoticeRightImg;

  private View viewMaterialsTv;

  private View viewBuyTv;

  private View viewMallTv;

  private View viewSupermarketTv;

  private View viewGroupTv;

  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    // Reused for each view that is a click target, whether or not it also has a field.
    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the description string only names the field in that error.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", BGABanner.class);
    target.homeMyNestedScroll = Utils.findRequiredViewAsType(source, R.id.home_myNestedScroll, "field 'homeMyNestedScroll'", MyNestedScroll.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view is fetched once without a type, so the same instance is both cast into the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.flashMoreLinear, "field 'flashMoreLinear' and method 'onViewClicked'");
    target.flashMoreLinear = Utils.castView(view, R.id.flashMoreLinear, "field 'flashMoreLinear'", LinearLayout.class);
    viewFlashMoreLinear = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread; the flag is shared by all such listeners, so quick taps on two
    // different buttons reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which is all that tells apart the eight clicks arriving at the
        // same method.
        target.onViewClicked(p0);
      }
    });
    target.flashRecyclerView = Utils.findRequiredViewAsType(source, R.id.flashRecyclerView, "field 'flashRecyclerView'", RecyclerView.class);
    target.homeAD1Recycler = Utils.findRequiredViewAsType(source, R.id.homeAD1Recycler, "field 'homeAD1Recycler'", RecyclerView.class);
    target.advertisingFigure5 = Utils.findRequiredViewAsType(source, R.id.advertising_figure5, "field 'advertisingFigure5'", ImageView.class);
    target.advertisingFigure6 = Utils.findRequiredViewAsType(source, R.id.advertising_figure6, "field 'advertisingFigure6'", ImageView.class);
    target.advertisingFigure7 = Utils.findRequiredViewAsType(source, R.id.advertising_figure7, "field 'advertisingFigure7'", ImageView.class);
    target.advertisingFigure8 = Utils.findRequiredViewAsType(source, R.id.advertising_figure8, "field 'advertisingFigure8'", ImageView.class);
    target.advertisingFigure9 = Utils.findRequiredViewAsType(source, R.id.advertising_figure9, "field 'advertisingFigure9'", ImageView.class);
    target.recommendationRecycler = Utils.findRequiredViewAsType(source, R.id.recommendationRecycler, "field 'recommendationRecycler'", RecyclerView.class);
    target.homeViewAnimator = Utils.findRequiredViewAsType(source, R.id.home_viewAnimator, "field 'homeViewAnimator'", ViewAnimator.class);
    // The notice arrows are bound like flashMoreLinear: each is both a typed field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.notice_left_img, "field 'noticeLeftImg' and method 'onViewClicked'");
    target.noticeLeftImg = Utils.castView(view, R.id.notice_left_img, "field 'noticeLeftImg'", ImageView.class);
    viewNoticeLeftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_right_img, "field 'noticeRightImg' and method 'onViewClicked'");
    target.noticeRightImg = Utils.castView(view, R.id.notice_right_img, "field 'noticeRightImg'", ImageView.class);
    viewNoticeRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dollar and aed are display only: they get no listener, so unbind just clears their fields.
    target.dollar = Utils.findRequiredViewAsType(source, R.id.dollar, "field 'dollar'", TextView.class);
    target.aed = Utils.findRequiredViewAsType(source, R.id.aed, "field 'aed'", TextView.class);
    // Click only: the description names only the method because the fragment has no field for this
    // view, and the reference lives only in viewMaterialsTv.
    view = Utils.findRequiredView(source, R.id.materialsTv, "method 'onViewClicked'");
    viewMaterialsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyTv, "method 'onViewClicked'");
    viewBuyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mallTv, "method 'onViewClicked'");
    viewMallTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supermarketTv, "method 'onViewClicked'");
    viewSupermarketTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupTv, "method 'onViewClicked'");
    viewGroupTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second unbind throws here instead of failing on the null view references further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fragment fields sees null until a new binding is made.
    target.homeBanner = null;
    target.homeMyNestedScroll = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.flashMoreLinear = null;
    target.flashRecyclerView = null;
    target.homeAD1Recycler = null;
    target.advertisingFigure5 = null;
    target.advertisingFigure6 = null;
    target.advertisingFigure7 = null;
    target.advertisingFigure8 = null;
    target.advertisingFigure9 = null;
    target.recommendationRecycler = null;
    target.homeViewAnimator = null;
    target.noticeLeftImg = null;
    target.noticeRightImg = null;
    target.dollar = null;
    target.aed = null;

    // Listeners are removed through the references kept here, since the fragment has no fields for
    // five of these views; each listener captures target, so a view left with its listener would
    // keep the fragment reachable.
    viewFlashMoreLinear.setOnClickListener(null);
    viewFlashMoreLinear = null;
    viewNoticeLeftImg.setOnClickListener(null);
    viewNoticeLeftImg = null;
    viewNoticeRightImg.setOnClickListener(null);
    viewNoticeRightImg = null;
    viewMaterialsTv.setOnClickListener(null);
    viewMaterialsTv = null;
    viewBuyTv.setOnClickListener(null);
    viewBuyTv = null;
    viewMallTv.setOnClickListener(null);
    viewMallTv = null;
    viewSupermarketTv.setOnClickListener(null);
    viewSupermarketTv = null;
    viewGroupTv.setOnClickListener(null);
    viewGroupTv = null;
  }
}
