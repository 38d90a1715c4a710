/*
 * Binds the search screen's views for ButterKnife. It finds each required view by id in the source
 * view, casts it into the activity's field, and gives the three toolbar views debounced click
 * listeners that all call onViewClicked. It keeps those views so unbind can remove the listeners
 * and null every field; a second unbind throws.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SearchStoreActivity_ViewBinding implements Unbinder {
  private SearchStoreActivity target;

  private View toolbarReturnView;

  private View searchEditView;

  private View toolbarMenuView;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set.
   */
  public SearchStoreActivity_ViewBinding(SearchStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchStoreActivity_ViewBinding(final SearchStoreActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails if the id is absent from the layout, so a missing view shows up at
    // bind time instead of as a later null.
    target.searchStoreLRecycler = Utils.findRequiredViewAsType(source, R.id.searchStoreLRecycler, "field 'searchStoreLRecycler'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbarReturn, "field 'mToolbarReturn' and method 'onViewClicked'");
    target.mToolbarReturn = Utils.castView(view, R.id.toolbarReturn, "field 'mToolbarReturn'", ImageView.class);
    toolbarReturnView = view;
    // The debouncing listener ignores further taps until the current one has been handled, then
    // calls into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchEdit, "field 'mSearchEdit' and method 'onViewClicked'");
    target.mSearchEdit = Utils.castView(view, R.id.searchEdit, "field 'mSearchEdit'", TextView.class);
    searchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarMenu, "field 'mToolbarMenu' and method 'onViewClicked'");
    target.mToolbarMenu = Utils.castView(view, R.id.toolbarMenu, "field 'mToolbarMenu'", ImageView.class);
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchStoreActivity target = this.target;
    // target doubles as the bound flag; it is cleared first so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchStoreLRecycler = null;
    target.mToolbarReturn = null;
    target.mSearchEdit = null;
    target.mToolbarMenu = null;

    // Listeners are removed because each one holds the activity, which would otherwise stay
    // reachable from the views.
    toolbarReturnView.setOnClickListener(null);
    toolbarReturnView = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
  }
}
