/*
 * Connects LevelTwoDistributorFragment's view fields to the views in its layout and routes inquiry
 * clicks to onViewClicked. The constructor looks up each required view by id, casts it and fills
 * the fragment's package-private fields. unbind later sets those fields and the click listener
 * back to null. The constructor must come first, and unbind may run only once, since a second call
 * throws IllegalStateException.
 */
package com.privaria.yijiamall.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class LevelTwoDistributorFragment_ViewBinding implements Unbinder {
  private LevelTwoDistributorFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View inquiryView;

  public LevelTwoDistributorFragment_ViewBinding(final LevelTwoDistributorFragment target,
      View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    // The inquiry view is looked up once and serves both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.inquiry, "field 'inquiry' and method 'onViewClicked'");
    target.inquiry = Utils.castView(view, R.id.inquiry, "field 'inquiry'", TextView.class);
    inquiryView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run again
    // after the first one, so a quick double tap makes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.yesterday = Utils.findRequiredViewAsType(source, R.id.yesterday, "field 'yesterday'", TextView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LevelTwoDistributorFragment target = this.target;
    // A second unbind fails here instead of working on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's callbacks see null views, which is why its response
    // handlers check recycler for null.
    target.recycler = null;
    target.searchEdit = null;
    target.inquiry = null;
    target.yesterday = null;
    target.today = null;
    target.week = null;
    target.month = null;
    target.all = null;
    target.empty_layout = null;

    inquiryView.setOnClickListener(null);
    inquiryView = null;
  }
}
