/*
 * ButterKnife-style binder for ShopSearchActivity. The constructor looks up each required view
 * under a root view, casts it and stores it in the activity's fields. It also attaches debouncing
 * click listeners that forward to the two onViewClicked overloads. unbind reverses all of this and
 * can run only once per binder.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the flag that the bindings are already cleared.
   */
  private ShopSearchActivity target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners.
   */
  private View viewAllGoods;

  private View viewToolbarMenu;

  private View viewToolbarReturn;

  @UiThread
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.shopSearchRecycler = Utils.findRequiredViewAsType(source, R.id.shopSearchRecycler, "field 'shopSearchRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_goods, "field 'mAllGoods' and method 'onViewClicked'");
    target.mAllGoods = Utils.castView(view, R.id.all_goods, "field 'mAllGoods'", TextView.class);
    viewAllGoods = view;
    // The ButterKnife debouncing listener ignores a click that arrives while a previous click from
    // the same source is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The all-goods button maps to the no-argument overload, while both toolbar icons pass
        // their view so the handler can branch on the id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarReturn, "field 'mToolbarReturn' and method 'onViewClicked'");
    target.mToolbarReturn = Utils.castView(view, R.id.toolbarReturn, "field 'mToolbarReturn'", ImageView.class);
    viewToolbarReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbarMenu, "field 'mToolbarMenu' and method 'onViewClicked'");
    target.mToolbarMenu = Utils.castView(view, R.id.toolbarMenu, "field 'mToolbarMenu'", ImageView.class);
    viewToolbarMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearchActivity target = this.target;
    // A second unbind fails fast instead of silently dereferencing views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopSearchRecycler = null;
    target.mAllGoods = null;
    target.mToolbarReturn = null;
    target.mSearchEdit = null;
    target.mToolbarMenu = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewAllGoods.setOnClickListener(null);
    viewAllGoods = null;
    viewToolbarReturn.setOnClickListener(null);
    viewToolbarReturn = null;
    viewToolbarMenu.setOnClickListener(null);
    viewToolbarMenu = null;
  }
}
