/*
 * Connects SearchThirdActivity's fields to views by id and routes five clicks to its
 * onViewClicked, undoing all of it in unbind. The constructor looks up seven views in source,
 * stores them in the target's fields, and gives each of the five clickable ones a debouncing
 * listener that forwards to onViewClicked. It keeps its own references to those five so unbind can
 * detach their listeners. unbind may run only once; a second call throws IllegalStateException.
 */
package com.privaria.yijiamall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SearchThirdActivity_ViewBinding implements Unbinder {
  private SearchThirdActivity target;

  /**
   * These five references exist only so unbind can remove the click listeners; the target's own
   * fields are nulled separately.
   */
  private View viewSearchGoodsStyleImg;

  private View viewSearchGoodsScreenTv;

  private View viewSearchGoodsSalesTv;

  private View viewSearchGoodsBestMatchTv;

  private View viewSearchGoodsPriceTv;

  @UiThread
  public SearchThirdActivity_ViewBinding(SearchThirdActivity target) {
    // The decor view is used as the root, so all lookups cover the whole window; the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchThirdActivity_ViewBinding(final SearchThirdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.seachThirdRecycler = Utils.findRequiredViewAsType(source, R.id.seachThirdRecycler, "field 'seachThirdRecycler'", RecyclerView.class);
    // A clickable view is fetched once as a plain View, cast for the field, and the same instance
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.searchGoodsStyleImg, "field 'searchGoodsStyleImg' and method 'onViewClicked'");
    target.searchGoodsStyleImg = Utils.castView(view, R.id.searchGoodsStyleImg, "field 'searchGoodsStyleImg'", ImageView.class);
    viewSearchGoodsStyleImg = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.SearchGoodsScreenTv, "field 'SearchGoodsScreenTv' and method 'onViewClicked'");
    target.SearchGoodsScreenTv = Utils.castView(view, R.id.SearchGoodsScreenTv, "field 'SearchGoodsScreenTv'", TextView.class);
    viewSearchGoodsScreenTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchGoodsSalesTv, "field 'searchGoodsSalesTv' and method 'onViewClicked'");
    target.searchGoodsSalesTv = Utils.castView(view, R.id.searchGoodsSalesTv, "field 'searchGoodsSalesTv'", TextView.class);
    viewSearchGoodsSalesTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchGoodsBestMatchTv, "field 'searchGoodsBestMatchTv' and method 'onViewClicked'");
    target.searchGoodsBestMatchTv = Utils.castView(view, R.id.searchGoodsBestMatchTv, "field 'searchGoodsBestMatchTv'", TextView.class);
    viewSearchGoodsBestMatchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchGoodsPriceTv, "field 'searchGoodsPriceTv' and method 'onViewClicked'");
    target.searchGoodsPriceTv = Utils.castView(view, R.id.searchGoodsPriceTv, "field 'searchGoodsPriceTv'", TextView.class);
    viewSearchGoodsPriceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The goods list is bound last and gets no click listener here.
    target.searchThirdLrecycler = Utils.findRequiredViewAsType(source, R.id.searchThirdLrecycler, "field 'searchThirdLrecycler'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind finds it null and throws.
    SearchThirdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity stops holding the views, and removing the listeners
    // drops the views' references back to the target.
    target.seachThirdRecycler = null;
    target.searchGoodsStyleImg = null;
    target.SearchGoodsScreenTv = null;
    target.searchGoodsSalesTv = null;
    target.searchGoodsBestMatchTv = null;
    target.searchGoodsPriceTv = null;
    target.searchThirdLrecycler = null;

    viewSearchGoodsStyleImg.setOnClickListener(null);
    viewSearchGoodsStyleImg = null;
    viewSearchGoodsScreenTv.setOnClickListener(null);
    viewSearchGoodsScreenTv = null;
    viewSearchGoodsSalesTv.setOnClickListener(null);
    viewSearchGoodsSalesTv = null;
    viewSearchGoodsBestMatchTv.setOnClickListener(null);
    viewSearchGoodsBestMatchTv = null;
    viewSearchGoodsPriceTv.setOnClickListener(null);
    viewSearchGoodsPriceTv = null;
  }
}
