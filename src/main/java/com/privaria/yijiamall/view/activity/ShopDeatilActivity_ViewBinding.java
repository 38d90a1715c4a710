/*
 * Connects ShopDeatilActivity's sixteen view fields to the widgets under a root view, and routes
 * taps on the phone and email icons to the activity's onViewClicked. Each lookup is required, so a
 * missing id or a view of another class throws an IllegalStateException naming the field at bind
 * time. unbind runs once: it nulls every target field, removes both click listeners and throws on
 * a repeated call.
 */
package com.privaria.yijiamall.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privaria.yijiamall.R;

public class ShopDeatilActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private ShopDeatilActivity target;

    /**
     * Kept so unbind can remove the listeners after the target's own fields for these icons are
     * nulled.
     */
    private View shopDeatilPhoneImgView;
    private View shopDeatilEmailImgView;

    public ShopDeatilActivity_ViewBinding(ShopDeatilActivity target) {
        // The window's decor view is used as the root, so lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ShopDeatilActivity_ViewBinding(final ShopDeatilActivity target, View source) {
        this.target = target;

        View view;
        target.shopDeatilPic = Utils.findRequiredViewAsType(source, R.id.shopDeatilPic, "field 'shopDeatilPic'", ImageView.class);
        target.shopDeatilTitle = Utils.findRequiredViewAsType(source, R.id.shopDeatilTitle, "field 'shopDeatilTitle'", TextView.class);
        target.shopDeatilIntroduce = Utils.findRequiredViewAsType(source, R.id.shopDeatilIntroduce, "field 'shopDeatilIntroduce'", TextView.class);
        target.allShopTitleValueTv = Utils.findRequiredViewAsType(source, R.id.allShopTitleValueTv, "field 'allShopTitleValueTv'", TextView.class);
        target.shopScoreTitleValueTv = Utils.findRequiredViewAsType(source, R.id.shopScoreTitleValueTv, "field 'shopScoreTitleValueTv'", TextView.class);
        target.shopAmountTitleValueTv = Utils.findRequiredViewAsType(source, R.id.shopAmountTitleValueTv, "field 'shopAmountTitleValueTv'", TextView.class);
        target.shopDeatilPhoneTv = Utils.findRequiredViewAsType(source, R.id.shopDeatilPhoneTv, "field 'shopDeatilPhoneTv'", TextView.class);
        // findRequiredView plus castView is used here instead of findRequiredViewAsType, because
        // the plain View is also needed for the listener and the private field.
        view = Utils.findRequiredView(source, R.id.shopDeatilPhoneImg, "field 'shopDeatilPhoneImg' and method 'onViewClicked'");
        target.shopDeatilPhoneImg = Utils.castView(view, R.id.shopDeatilPhoneImg, "field 'shopDeatilPhoneImg'", ImageView.class);
        shopDeatilPhoneImgView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap toggles the
        // phone label once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopDeatilEmailImg, "field 'shopDeatilEmailImg' and method 'onViewClicked'");
        target.shopDeatilEmailImg = Utils.castView(view, R.id.shopDeatilEmailImg, "field 'shopDeatilEmailImg'", ImageView.class);
        shopDeatilEmailImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.shopDeatilIntroValueTv = Utils.findRequiredViewAsType(source, R.id.shopDeatilIntroValueTv, "field 'shopDeatilIntroValueTv'", TextView.class);
        target.shopDeatilCompanyValueTv = Utils.findRequiredViewAsType(source, R.id.shopDeatilCompanyValueTv, "field 'shopDeatilCompanyValueTv'", TextView.class);
        target.shopDeatilAdressValueTv = Utils.findRequiredViewAsType(source, R.id.shopDeatilAdressValueTv, "field 'shopDeatilAdressValueTv'", TextView.class);
        target.shopDeatilshopTimeValueTv = Utils.findRequiredViewAsType(source, R.id.shopDeatilshopTimeValueTv, "field 'shopDeatilshopTimeValueTv'", TextView.class);
        target.shopDeatilPicRecycler = Utils.findRequiredViewAsType(source, R.id.shopDeatilPicRecycler, "field 'shopDeatilPicRecycler'", RecyclerView.class);
        // The phone and email value labels are bound as plain fields; the activity changes their
        // visibility from onViewClicked.
        target.shopDeatilPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.shopDeatilPhoneNumTv, "field 'shopDeatilPhoneNumTv'", TextView.class);
        target.shopDeatilEmailNumTv = Utils.findRequiredViewAsType(source, R.id.shopDeatilEmailNumTv, "field 'shopDeatilEmailNumTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading the target into a local and nulling this.target first means a second unbind hits
        // the check below and throws.
        ShopDeatilActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopDeatilPic = null;
        target.shopDeatilTitle = null;
        target.shopDeatilIntroduce = null;
        target.allShopTitleValueTv = null;
        target.shopScoreTitleValueTv = null;
        target.shopAmountTitleValueTv = null;
        target.shopDeatilPhoneTv = null;
        target.shopDeatilPhoneImg = null;
        target.shopDeatilEmailImg = null;
        target.shopDeatilIntroValueTv = null;
        target.shopDeatilCompanyValueTv = null;
        target.shopDeatilAdressValueTv = null;
        target.shopDeatilshopTimeValueTv = null;
        target.shopDeatilPicRecycler = null;
        target.shopDeatilPhoneNumTv = null;
        target.shopDeatilEmailNumTv = null;

        // Listeners are cleared through the saved views because the target fields were just
        // nulled; each anonymous listener captured the activity.
        shopDeatilPhoneImgView.setOnClickListener(null);
        shopDeatilPhoneImgView = null;
        shopDeatilEmailImgView.setOnClickListener(null);
        shopDeatilEmailImgView = null;
    }
}
