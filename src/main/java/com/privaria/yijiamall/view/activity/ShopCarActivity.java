/*
 * Hosts the shopping cart screen. init places a ShopCarFragment, given the argument type "ac",
 * into the shopCarFrameLayout container, and a main-thread event whose type extra is "login" makes
 * that fragment refresh.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.view.fragment.ShopCarFragment;

public class ShopCarActivity extends BaseActivity {
    FrameLayout shopCarFrameLayout;


    private ShopCarFragment shopCarFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_car;
    }

    @Override
    protected void init() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is created and given its arguments only while the field is empty, so it is
        // built once per activity instance.
        if (shopCarFragment == null) {
            shopCarFragment = new ShopCarFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "ac");
            shopCarFragment.setArguments(bundle);
        }
        transaction.add(R.id.shopCarFrameLayout, shopCarFragment);
        transaction.commit();
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);
        // TextUtils.equals treats a missing extra (null) as unequal to "login", so other events
        // pass through without a refresh.
        if (TextUtils.equals(intent.getStringExtra("type"), "login")) {
            shopCarFragment.refreh("refresh");
        }
    }
}
