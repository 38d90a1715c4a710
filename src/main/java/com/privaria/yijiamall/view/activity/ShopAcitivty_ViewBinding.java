/*
 * Connects ShopAcitivty's view fields to the widgets in its layout and forwards taps to the
 * activity, using ButterKnife's Unbinder contract. The constructor looks up each required view
 * under a root view, casts it to the field's type and stores it on the target. Thirteen of the
 * widgets also get a debounced click listener that calls target.onViewClicked, so the activity
 * must tell them apart by view id. unbind reverses this once: it nulls the sixteen target fields
 * and removes every listener, and a second call throws.
 */
package com.privaria.yijiamall.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ShopAcitivty_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private ShopAcitivty target;

    /**
     * Private references to each clickable view, kept apart from the target's fields so unbind can
     * still detach their listeners after those fields are nulled.
     */
    private View shopLogoImgView;
    private View shopCollectImgView;
    private View shopShareImgView;
    private View shopErweimaImgView;
    private View toolbarReturnView;
    private View searchEditView;
    private View toolbarMenuView;
    private View shopRecommendTvView;
    private View shopPriceTvView;
    private View shopSalesTvView;
    private View shopNewTvView;
    private View goodsRqLinearView;
    private View searchEllipsisImgView;

    /**
     * Uses the window's decor view as the search root, so any view inside the activity's whole
     * window can be found by id.
     */
    public ShopAcitivty_ViewBinding(ShopAcitivty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id, or a view of the wrong class, makes ButterKnife
     * throw an IllegalStateException whose message carries the quoted field description. A layout
     * change that drops one of these ids therefore fails here at bind time rather than later
     * through a null field.
     */
    public ShopAcitivty_ViewBinding(final ShopAcitivty target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable widget, so the same view can be cast into the
        // target field and also kept in a private field for unbind.
        View view;
        target.shopLrecycler = Utils.findRequiredViewAsType(source, R.id.shopLrecycler, "field 'shopLrecycler'", LRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.shopLogoImg, "field 'mShopLogoImg' and method 'onViewClicked'");
        target.mShopLogoImg = Utils.castView(view, R.id.shopLogoImg, "field 'mShopLogoImg'", ImageView.class);
        shopLogoImgView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches
        // onViewClicked once. All thirteen listeners route to the same activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The shop name label is bound without a listener; only ids bound through findRequiredView
        // plus setOnClickListener react to taps.
        target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.shopNameTv, "field 'mShopNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shopCollectImg, "field 'mShopCollectImg' and method 'onViewClicked'");
        target.mShopCollectImg = Utils.castView(view, R.id.shopCollectImg, "field 'mShopCollectImg'", ImageView.class);
        shopCollectImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopShareImg, "field 'mShopShareImg' and method 'onViewClicked'");
        target.mShopShareImg = Utils.castView(view, R.id.shopShareImg, "field 'mShopShareImg'", ImageView.class);
        shopShareImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopErweimaImg, "field 'mShopErweimaImg' and method 'onViewClicked'");
        target.mShopErweimaImg = Utils.castView(view, R.id.shopErweimaImg, "field 'mShopErweimaImg'", ImageView.class);
        shopErweimaImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbarReturn, "field 'mToolbarReturn' and method 'onViewClicked'");
        target.mToolbarReturn = Utils.castView(view, R.id.toolbarReturn, "field 'mToolbarReturn'", ImageView.class);
        toolbarReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search field is typed as a TextView and receives a click listener, so a tap on it is
        // handled by onViewClicked like the buttons.
        view = Utils.findRequiredView(source, R.id.searchEdit, "field 'mSearchEdit' and method 'onViewClicked'");
        target.mSearchEdit = Utils.castView(view, R.id.searchEdit, "field 'mSearchEdit'", TextView.class);
        searchEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbarMenu, "field 'mToolbarMenu' and method 'onViewClicked'");
        target.mToolbarMenu = Utils.castView(view, R.id.toolbarMenu, "field 'mToolbarMenu'", ImageView.class);
        toolbarMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopRecommendTv, "field 'mShopRecommendTv' and method 'onViewClicked'");
        target.mShopRecommendTv = Utils.castView(view, R.id.shopRecommendTv, "field 'mShopRecommendTv'", TextView.class);
        shopRecommendTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopPriceTv, "field 'mShopPriceTv' and method 'onViewClicked'");
        target.mShopPriceTv = Utils.castView(view, R.id.shopPriceTv, "field 'mShopPriceTv'", TextView.class);
        shopPriceTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopSalesTv, "field 'mShopSalesTv' and method 'onViewClicked'");
        target.mShopSalesTv = Utils.castView(view, R.id.shopSalesTv, "field 'mShopSalesTv'", TextView.class);
        shopSalesTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopNewTv, "field 'mShopNewTv' and method 'onViewClicked'");
        target.mShopNewTv = Utils.castView(view, R.id.shopNewTv, "field 'mShopNewTv'", TextView.class);
        shopNewTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The whole LinearLayout is the tap target; goodsRqImg, bound next, gets no listener of
        // its own.
        view = Utils.findRequiredView(source, R.id.goodsRqLinear, "field 'goodsRqLinear' and method 'onViewClicked'");
        target.goodsRqLinear = Utils.castView(view, R.id.goodsRqLinear, "field 'goodsRqLinear'", LinearLayout.class);
        goodsRqLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.goodsRqImg = Utils.findRequiredViewAsType(source, R.id.goodsRqImg, "field 'goodsRqImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.searchEllipsisImg, "field 'searchEllipsisImg' and method 'onViewClicked'");
        target.searchEllipsisImg = Utils.castView(view, R.id.searchEllipsisImg, "field 'searchEllipsisImg'", ImageView.class);
        searchEllipsisImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears this.target before touching any view, so a
        // second call fails at the null check instead of nulling fields again.
        ShopAcitivty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that reads any of these fields sees null rather than a widget.
        target.shopLrecycler = null;
        target.mShopLogoImg = null;
        target.mShopNameTv = null;
        target.mShopCollectImg = null;
        target.mShopShareImg = null;
        target.mShopErweimaImg = null;
        target.mToolbarReturn = null;
        target.mSearchEdit = null;
        target.mToolbarMenu = null;
        target.mShopRecommendTv = null;
        target.mShopPriceTv = null;
        target.mShopSalesTv = null;
        target.mShopNewTv = null;
        target.goodsRqLinear = null;
        target.goodsRqImg = null;
        target.searchEllipsisImg = null;

        // Listeners are removed through the private references because the target fields were
        // already cleared. This also drops the anonymous listeners, each of which captured the
        // target.
        shopLogoImgView.setOnClickListener(null);
        shopLogoImgView = null;
        shopCollectImgView.setOnClickListener(null);
        shopCollectImgView = null;
        shopShareImgView.setOnClickListener(null);
        shopShareImgView = null;
        shopErweimaImgView.setOnClickListener(null);
        shopErweimaImgView = null;
        toolbarReturnView.setOnClickListener(null);
        toolbarReturnView = null;
        searchEditView.setOnClickListener(null);
        searchEditView = null;
        toolbarMenuView.setOnClickListener(null);
        toolbarMenuView = null;
        shopRecommendTvView.setOnClickListener(null);
        shopRecommendTvView = null;
        shopPriceTvView.setOnClickListener(null);
        shopPriceTvView = null;
        shopSalesTvView.setOnClickListener(null);
        shopSalesTvView = null;
        shopNewTvView.setOnClickListener(null);
        shopNewTvView = null;
        goodsRqLinearView.setOnClickListener(null);
        goodsRqLinearView = null;
        searchEllipsisImgView.setOnClickListener(null);
        searchEllipsisImgView = null;
    }
}
