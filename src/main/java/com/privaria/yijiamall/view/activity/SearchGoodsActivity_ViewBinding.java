/*
 * Connects SearchGoodsActivity's view fields and click handler to its layout, in the ButterKnife
 * style. The constructor looks up each required view by id in source, casts it and stores it in
 * the activity's package-visible fields. Seven clickable views get a DebouncingOnClickListener
 * that forwards to onViewClicked. unbind undoes this: it clears the activity's fields, removes
 * every listener and drops its own references. The activity's fields are usable only after
 * construction, and unbind may be called once.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private SearchGoodsActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewSearchGoodsStyleImg;

  private View viewSearchGoodsScreenTv;

  private View viewSearchGoodsSalesTv;

  private View viewSearchGoodsBestMatchTv;

  private View viewSearchGoodsPriceTv;

  private View viewToolbarMenu;

  private View viewToolbarReturn;

  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the exception that findRequiredView throws when the
    // id is not in source.
    view = Utils.findRequiredView(source, R.id.searchGoodsStyleImg, "field 'searchGoodsStyleImg' and method 'onViewClicked'");
    target.searchGoodsStyleImg = Utils.castView(view, R.id.searchGoodsStyleImg, "field 'searchGoodsStyleImg'", ImageView.class);
    viewSearchGoodsStyleImg = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding to
    // onViewClicked.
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
    // The recycler and the search box get no click listener here; the activity wires their
    // behaviour itself.
    target.searchGoodsLRecycler = Utils.findRequiredViewAsType(source, R.id.searchGoodsLRecycler, "field 'searchGoodsLRecycler'", LRecyclerView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbarMenu, "field 'toolbarMenu' and method 'onViewClicked'");
    target.toolbarMenu = Utils.castView(view, R.id.toolbarMenu, "field 'toolbarMenu'", ImageView.class);
    viewToolbarMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The return button has no field on the activity; only its click listener is bound, and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbarReturn, "method 'onViewClicked'");
    viewToolbarReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchGoodsStyleImg = null;
    target.SearchGoodsScreenTv = null;
    target.searchGoodsSalesTv = null;
    target.searchGoodsBestMatchTv = null;
    target.searchGoodsPriceTv = null;
    target.searchGoodsLRecycler = null;
    target.mSearchEdit = null;
    target.toolbarMenu = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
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
    viewToolbarMenu.setOnClickListener(null);
    viewToolbarMenu = null;
    viewToolbarReturn.setOnClickListener(null);
    viewToolbarReturn = null;
  }
}
