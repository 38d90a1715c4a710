/*
 * Connects a HomeFragment to its layout: the constructor stores five required views in the
 * fragment's fields and gives six views a debouncing click listener that forwards to
 * target.onViewClicked. Five of the clickable views, from materialsTv to groupTv, are bound only
 * for clicks, so this object's view fields are the only references to them. unbind, called once
 * after the constructor, clears the fragment's fields and detaches all six listeners; a repeat
 * call throws IllegalStateException.
 */
package com.privaria.yijiamall.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of the six view fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131296628;

  private View view2131297001;

  private View view2131297649;

  private View view2131296993;

  private View view2131296405;

  private View view2131296753;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws with the quoted
   * description before the fragment can use its views.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.headerScrollView = Utils.findRequiredViewAsType(source, R.id.headerScrollView, "field 'headerScrollView'", NestedScrollView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", BGABanner.class);
    target.flashRecyclerView = Utils.findRequiredViewAsType(source, R.id.flashRecyclerView, "field 'flashRecyclerView'", RecyclerView.class);
    target.recommendationLRecycler = Utils.findRequiredViewAsType(source, R.id.recommendationLRecycler, "field 'recommendationLRecycler'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.flashMoreLinear, "field 'flashMoreLinear' and method 'onViewClicked'");
    target.flashMoreLinear = Utils.castView(view, R.id.flashMoreLinear, "field 'flashMoreLinear'", LinearLayout.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining five lookups name only the method, since the fragment keeps no field for these
    // views.
    view = Utils.findRequiredView(source, R.id.materialsTv, "method 'onViewClicked'");
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.supermarketTv, "method 'onViewClicked'");
    view2131297649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mallTv, "method 'onViewClicked'");
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyTv, "method 'onViewClicked'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupTv, "method 'onViewClicked'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * The target is nulled first, so a second call hits the exception instead of clearing twice.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerScrollView = null;
    target.homeBanner = null;
    target.flashRecyclerView = null;
    target.recommendationLRecycler = null;
    target.flashMoreLinear = null;

    // Removing the listeners drops their references to the fragment before the saved views are
    // released.
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131297649.setOnClickListener(null);
    view2131297649 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
  }
}
