package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.yijiamall.MainActivity;
import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import standin.billing.BillingStandIn;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付订单. Shows the order number and its amount in the chosen currency, lets the user pick one
 * payment method and pays. WeChat, Alipay and PayPal go through the billing service; a paid answer
 * and an offline payment are reported to the server (index/payZhifu), which then opens
 * PaySuccessActivity. An unpaid answer leaves the order unpaid and shows the return panel.
 */
public class PayActivity extends BaseActivity {

    /**
     * Package-private because PayActivity_ViewBinding assigns them.
     */
    TextView payBtn;
    TextView payOrderNum;
    TextView payMoneyNum;
    CheckBox payTheYuanCb;
    CheckBox payTheDollarCb;
    CheckBox payDirhamsCb;
    CheckBox payTreasureCb;
    CheckBox payPayPalCb;
    CheckBox payOfflinePaymentCb;
    ConstraintLayout payMethordCst;
    LinearLayout payTreasureLinear;
    LinearLayout payWxLinear;
    LinearLayout payPayPalLinear;
    LinearLayout payOfflinePaymentLinear;
    ImageView payBg10;
    ImageView payBg11;
    ImageView payBg12;
    ImageView payBg13;
    CheckBox payWxCb;
    ConstraintLayout payRetrunInfo;
    TextView tv_order_fee;
    TextView tv_fee;

    private String orderId;
    private String orderNum;
    private String countryId;
    private String state;
    private String price;
    private String dPrice;
    private String aPrice;
    private String freight;
    private String orderPrice;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initBundleData() {
        orderId = extra("orderId");
        orderNum = extra("orderNum");
        // The extra named "countryName" carries the country id of the order.
        countryId = extra("countryName");
        state = extra("state");
        // MakeSureOrderActivity hands over display strings such as "￥12.50"; the order screens
        // hand over bare numbers. Only the number is kept.
        price = number(extra("price"));
        dPrice = number(extra("dPrice"));
        aPrice = number(extra("aPrice"));
        freight = number(extra("freight"));
        orderPrice = number(extra("orderPrice"));
    }

    @Override
    protected void init() {
        initToolBar(1, "支付订单", new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void searchClick(EditText mSearchEt) {

            }

            @Override
            public void richScan() {

            }

            @Override
            public void locationClick() {

            }

            @Override
            public void menuClick() {

            }

            @Override
            public void serviceClick() {

            }
        });
        payOrderNum.setText(orderNum);
        // Offline payment is offered only when the switch for this company and country is on.
        payOfflinePaymentLinear.setVisibility(TextUtils.equals("1", state) ? View.VISIBLE : View.GONE);
        payRetrunInfo.setVisibility(View.GONE);
        tv_order_fee.setText("订单金额：￥" + (TextUtils.isEmpty(orderPrice) ? price : orderPrice));
        tv_fee.setText("运费：￥" + freight);
        tv_fee.setVisibility(TextUtils.isEmpty(freight) ? View.GONE : View.VISIBLE);
        checkCurrency(payTheYuanCb);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payTheYuanCb:
            case R.id.payTheDollarCb:
            case R.id.payDirhamsCb:
                checkCurrency((CheckBox) view);
                break;
            case R.id.payWxCb:
            case R.id.payTreasureCb:
            case R.id.payPayPalCb:
            case R.id.payOfflinePaymentCb:
                checkMethod((CheckBox) view);
                break;
            case R.id.payBtn:
                pay();
                break;
            case R.id.payContinueTv1:
                // 继续支付: back to the payment methods, the order is still unpaid.
                payRetrunInfo.setVisibility(View.GONE);
                payMethordCst.setVisibility(View.VISIBLE);
                break;
            case R.id.payContinueTv2:
                // 继续购物: the order stays unpaid and can be paid later from the order list.
                startActivity(new Intent(mContext, MainActivity.class).putExtra("type", "home")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Exactly one currency is checked; the amount is shown in it.
     */
    private void checkCurrency(CheckBox checked) {
        payTheYuanCb.setChecked(checked == payTheYuanCb);
        payTheDollarCb.setChecked(checked == payTheDollarCb);
        payDirhamsCb.setChecked(checked == payDirhamsCb);
        payMoneyNum.setText(currencySign() + amount());
    }

    /**
     * At most one payment method is checked; checking one unchecks the others.
     */
    private void checkMethod(CheckBox checked) {
        boolean on = checked.isChecked();
        payWxCb.setChecked(false);
        payTreasureCb.setChecked(false);
        payPayPalCb.setChecked(false);
        payOfflinePaymentCb.setChecked(false);
        checked.setChecked(on);
    }

    private String currencySign() {
        return payTheDollarCb.isChecked() ? "$" : payDirhamsCb.isChecked() ? "AED" : "￥";
    }

    private String currencyCode() {
        return payTheDollarCb.isChecked() ? "USD" : payDirhamsCb.isChecked() ? "AED" : "CNY";
    }

    private String amount() {
        return payTheDollarCb.isChecked() ? dPrice : payDirhamsCb.isChecked() ? aPrice : price;
    }

    /**
     * Payment codes as the order screens read them: "1" Alipay, "2" WeChat, "3" PayPal, "4"
     * offline.
     */
    private void pay() {
        String payMent;
        String method = null;
        if (payTreasureCb.isChecked()) {
            payMent = "1";
            method = BillingStandIn.ALIPAY;
        } else if (payWxCb.isChecked()) {
            payMent = "2";
            method = BillingStandIn.WECHAT;
        } else if (payPayPalCb.isChecked()) {
            payMent = "3";
            method = BillingStandIn.PAYPAL;
        } else if (payOfflinePaymentCb.isChecked() && payOfflinePaymentLinear.getVisibility() == View.VISIBLE) {
            payMent = "4";
        } else {
            Utils.toastError(mContext, "请选择支付方式");
            return;
        }
        if (method != null && !BillingStandIn.pay(method, orderNum, amount())) {
            // Unpaid: nothing is reported, the order stays unpaid.
            Utils.toastError(mContext, "支付失败，订单未支付");
            payMethordCst.setVisibility(View.GONE);
            payRetrunInfo.setVisibility(View.VISIBLE);
            return;
        }
        payCallBack(payMent);
    }

    /**
     * 支付回调: tells the server the order was paid (or is to be paid offline).
     */
    private void payCallBack(String payMent) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userId", holder.getMemberInfo().getId());
        map.put("orderId", orderId);
        map.put("orderNum", orderNum);
        map.put("payMent", payMent);
        map.put("payMoney", amount());
        map.put("currency", currencyCode());
        map.put("countryId", countryId);
        LLog.e("" + map);
        RetrofitUtil.Api().payCallBack(map)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    dismissProgressDialog();
                    JSONObject json = new JSONObject(body.string());
                    if ("000".equals(json.optString("code"))) {
                        // The user tab reloads its totals on this event.
                        Intent refresh = new Intent();
                        refresh.putExtra("refresh", "paySuccess");
                        EventBus.getDefault().post(refresh);
                        startActivity(new Intent(mContext, PaySuccessActivity.class).putExtra("orderId", orderId));
                        finish();
                    } else {
                        Utils.toastError(mContext, json.optString("message", "支付失败"));
                    }
                }, e -> {
                    dismissProgressDialog();
                    LLog.e("" + e.getMessage());
                    Utils.toastError(mContext, "支付失败，请稍后重试");
                });
    }

    /**
     * Reads an extra whatever type the starter put (OrderListActivity puts bean values), "" when
     * absent.
     */
    private String extra(String key) {
        Bundle extras = getIntent().getExtras();
        Object value = extras == null ? null : extras.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private static String number(String text) {
        return text.replaceAll("[^0-9.]", "");
    }
}
