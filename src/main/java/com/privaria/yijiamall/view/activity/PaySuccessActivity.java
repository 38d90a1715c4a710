/*
 * Shows the payment-success screen with a toolbar whose back action closes it, and opens the order
 * list when the check-order view is clicked.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.OnClick;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;

public class PaySuccessActivity extends BaseActivity {

    private String orderId;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initBundleData() {
        // Reads the orderId extra. getStringExtra returns null when the launching intent did not
        // supply it.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void init() {
        // Only returnClick does anything. The other toolbar callbacks are empty, so those toolbar
        // actions have no effect on this screen.
        initToolBar(2, String.valueOf(getResources().getString(R.string.shopcar)), new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void menuClick() {

            }

            @Override
            public void richScan() {

            }

            @Override
            public void locationClick() {

            }

            @Override
            public void searchClick(EditText mSearchEt) {

            }
        });
    }

    @OnClick(R.id.paySuccessCheckOrder)
    public void onViewClicked() {
        // Opens OrderListActivity with an empty typeo extra. finish is not called, so this screen
        // stays on the back stack.
        startActivity(new Intent(mContext, OrderListActivity.class).putExtra("typeo", ""));
    }
}
