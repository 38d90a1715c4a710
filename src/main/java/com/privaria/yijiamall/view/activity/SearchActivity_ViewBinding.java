/*
 * Connects SearchActivity's layout to its fields and clicks through Butter Knife. The constructor
 * looks up each view by id, stores it in the matching activity field, and gives six clickable
 * views a debouncing listener that forwards to onViewClicked. It keeps those six views itself so
 * that unbind can remove their listeners after nulling every activity field, and unbind may run
 * only once.
 */
package com.privaria.yijiamall.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private SearchActivity target;

  /**
   * These view references are kept only so unbind can detach their click listeners.
   */
  private View searchTvView;

  private View searchCancleTvView;

  private View clearAllTvView;

  private View rlStoreView;

  private View rlShopView;

  private View ivBackView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With only the activity given, views are looked up from its window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the layout,
    // so a renamed id fails at bind time.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchCancleTv, "field 'searchCancleTv' and method 'onViewClicked'");
    target.searchCancleTv = Utils.castView(view, R.id.searchCancleTv, "field 'searchCancleTv'", TextView.class);
    searchCancleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hotBabeRecycler = Utils.findRequiredViewAsType(source, R.id.hotBabeRecycler, "field 'hotBabeRecycler'", RecyclerView.class);
    target.popularShopsRecycler = Utils.findRequiredViewAsType(source, R.id.popularShopsRecycler, "field 'popularShopsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clearAllTv, "field 'clearAllTv' and method 'onViewClicked'");
    target.clearAllTv = Utils.castView(view, R.id.clearAllTv, "field 'clearAllTv'", TextView.class);
    clearAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchHistoryRecycler = Utils.findRequiredViewAsType(source, R.id.searchHistoryRecycler, "field 'searchHistoryRecycler'", RecyclerView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    // The underline views are plain Views, so no cast is needed.
    target.tv_shop_line = Utils.findRequiredView(source, R.id.tv_shop_line, "field 'tv_shop_line'");
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.tv_store_line = Utils.findRequiredView(source, R.id.tv_store_line, "field 'tv_store_line'");
    // rl_store and rl_shop have no activity field; they are kept here only so their listeners can
    // be removed.
    view = Utils.findRequiredView(source, R.id.rl_store, "method 'onViewClicked'");
    rlStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "method 'onViewClicked'");
    rlShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of these fields in the activity sees null.
    target.searchEdit = null;
    target.searchTv = null;
    target.searchCancleTv = null;
    target.hotBabeRecycler = null;
    target.popularShopsRecycler = null;
    target.clearAllTv = null;
    target.searchHistoryRecycler = null;
    target.tv_shop = null;
    target.tv_shop_line = null;
    target.tv_store = null;
    target.tv_store_line = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that refer
    // back to target.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    searchCancleTvView.setOnClickListener(null);
    searchCancleTvView = null;
    clearAllTvView.setOnClickListener(null);
    clearAllTvView = null;
    rlStoreView.setOnClickListener(null);
    rlStoreView = null;
    rlShopView.setOnClickListener(null);
    rlShopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
