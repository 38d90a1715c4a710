/*
 * Shows an order confirmation screen for either the checked shopping-cart items or a single
 * product, then places the order and opens PayActivity. initBundleData reads the intent extras
 * and, depending on type ("shopCar" or "goodsInfo"), builds the list that init hands to the
 * matching adapter; init also adds the buyer-note footer and loads the user's addresses. Tapping
 * settle first checks that the items' country ids equal the chosen address's country id, then asks
 * the server for the offline payment status and passes it to createOrder or oneCreateOrder.
 * Address state (recid, adCountryId) comes from the address list response or from the address
 * picker result, and every request subscription is collected in disposables.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.GoodSpecsBean;
import com.privaria.yijiamall.model.OfflinePaymentSwitchBean;
import com.privaria.yijiamall.model.Order;
import com.privaria.yijiamall.model.ShopCarBean;
import com.privaria.yijiamall.model.TakeAddress;
import com.privaria.yijiamall.model.addressList;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.MakeSureOrderAdapter;
import com.privaria.yijiamall.view.adapter.OneMakeSureOrderAdapter;
import com.privaria.yijiamall.view.widget.SampleFooter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.netease.nim.uikit.common.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单
 */
public class MakeSureOrderActivity extends BaseActivity {


    /**
     * These view fields are package-private so MakeSureOrderActivity_ViewBinding, in the same
     * package, can assign them from the layout before init uses them.
     */
    LinearLayout makeSureOrderAddAdressLinear;
    TextView makeSureOrderUserName;
    TextView makeSureOrderUserNum;
    TextView makeSureOrderUserEmi;
    TextView makeSureOrderDefault;
    TextView makeSureOrderAddress;
    TextView makeSureOrderToSettleTv;
    LRecyclerView makeSureOrderRcycler;


    TextView makeSureOrderRmbTv;
    TextView makeSureOrderDollorTv;

    TextView makeSureOrderAEDTv;
    ConstraintLayout constraintLayout;

    /**
     * Wraps whichever adapter init picks so the note footer can be added; initFoot relies on it
     * being set first.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private String shopName;
    private String price;
    private String aPrice;
    private String dPrice;
    private String freight;
    private EditText makeSureOrderDes;
    TextView makeSureOrderPPTv;
    TextView freightShow;

    /**
     * Checked cart items across all shop groups, filled only in "shopCar" mode.
     */
    private List<ShopCarBean.DataBean.CartListBean> cartListBeanList;
    private String itemId;
    private String goodId;
    /**
     * Holds -1 when the extra is absent, and oneCreateOrder then leaves goodNum out of the
     * request.
     */
    private int goodNum;
    private GoodSpecsBean goodsSpecsBean;
    private boolean isAlone, isGroup;
    /**
     * companyId is sent to offlinePaymentSwitch; countryId is the single product's country and is
     * set only in "goodsInfo" mode.
     */
    private String companyId, countryId;
    private String countryName;
    private ShopCarBean shopCarBean;
    private List<GoodSpecsBean> goodSpecsBeanList;
    private String type;
    /**
     * Comma-joined ids of the checked cart items; it stays empty outside cart mode, so createOrder
     * then sends no cartIds.
     */
    private String cartIds = "";
    /**
     * Id of the selected delivery address; it stays empty until an address is loaded or picked,
     * and is only sent when non-empty.
     */
    private String recid = "";
    /**
     * One country id per checked cart item, in the same order as cartListBeanList, checked against
     * adCountryId on settle.
     */
    private List<String> countryIdList;
    /**
     * Country id of the selected address, compared with the items' countries before ordering and
     * passed to PayActivity.
     */
    private String adCountryId;
    /**
     * Every request subscription is added here so onDestroy can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void initBundleData() {
        // Both flags default to false; oneCreateOrder uses them only to choose groupType.
        isAlone = getIntent().getBooleanExtra("isAlone", false);
        isGroup = getIntent().getBooleanExtra("isGroup", false);
        shopName = getIntent().getStringExtra("shopName");
        price = getIntent().getStringExtra("price");
        dPrice = getIntent().getStringExtra("dPrice");
        aPrice = getIntent().getStringExtra("aPrice");
        type = getIntent().getStringExtra("type");
        goodId = getIntent().getStringExtra("goodId");
        itemId = getIntent().getStringExtra("itemId");
        goodNum = getIntent().getIntExtra("goodNum", -1);
        freight = getIntent().getStringExtra("freight");
        goodsSpecsBean = (GoodSpecsBean) getIntent().getSerializableExtra("goodsSpecsBean");

        // Cart mode keeps only checked items; because the loop overwrites shopName and companyId
        // on each match, the last group with a checked item decides both.
        if (TextUtils.equals(type, "shopCar")) {
            countryIdList = new ArrayList<>();
            shopCarBean = (ShopCarBean) getIntent().getSerializableExtra("goodsList");
            cartListBeanList = new ArrayList<>();
            for (ShopCarBean.DataBean dataBean : shopCarBean.getData()) {
                for (ShopCarBean.DataBean.CartListBean cartListBean : dataBean.getCartList()) {
                    if (cartListBean.isChecked()) {
                        shopName = dataBean.getCompanyName();
                        companyId = dataBean.getId();
                        cartListBeanList.add(cartListBean);
                        // Each id is followed by a comma, so ids 12 and 15 build "12,15,".
                        cartIds = cartIds + cartListBean.getId() + ",";
                        countryIdList.add(cartListBean.getGoods().getCountryId());
                    }
                }
            }
            // Removes the trailing comma, turning "12,15," into "12,15".
            cartIds = cartIds.substring(0, cartIds.length() - 1);
        } else if (TextUtils.equals(type, "goodsInfo")) {
            goodSpecsBeanList = new ArrayList<>();
            countryId = goodsSpecsBean.getCountryId();
            // Drops the first character of the price string, so a price of "¥99.5" gives "99.5"
            // before it is parsed into the specs bean.
            String priceNum = price.substring(1, price.length());
            LLog.e("priceNum = " + priceNum);
            goodsSpecsBean.setPrice(Double.valueOf(priceNum));
            goodSpecsBeanList.add(goodsSpecsBean);
            // In single-product mode the company id comes straight from the intent, not from a
            // cart group.
            companyId = getIntent().getStringExtra("companyId");

        }

    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_make_sure_order;
    }

    @Override
    protected void init() {
        // Only the return action does anything here; it closes the screen.
        initToolBar(1, getResources().getString(R.string.confirm_order), new ToolBarClickListener() {


            @Override
            public void searchClick(EditText editText) {

            }

            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void locationClick() {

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
        });
        makeSureOrderPPTv.setText(shopName);
        makeSureOrderRmbTv.setText(price);
        makeSureOrderDollorTv.setText(dPrice);
        makeSureOrderAEDTv.setText(aPrice);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        makeSureOrderRcycler.setLayoutManager(linearLayoutManager);
        // The adapter matches the list built in initBundleData, cart items or the one product
        // spec.
        if (TextUtils.equals(type, "shopCar")) {
            MakeSureOrderAdapter shopCarAdapter = new MakeSureOrderAdapter(mContext);
            shopCarAdapter.setDataList(cartListBeanList);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(shopCarAdapter);
        } else if (TextUtils.equals(type, "goodsInfo")) {
            OneMakeSureOrderAdapter oneMakeSureOrderAdapter = new OneMakeSureOrderAdapter(mContext);
            oneMakeSureOrderAdapter.setDataList(goodSpecsBeanList);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(oneMakeSureOrderAdapter);
        }
        makeSureOrderRcycler.setAdapter(mLRecyclerViewAdapter);
        // The order list is fixed, so paging and pull-to-refresh are turned off.
        makeSureOrderRcycler.setLoadMoreEnabled(false);//设置是否能够加载更多
        makeSureOrderRcycler.setPullRefreshEnabled(false);//设置是否能够刷新
        freightShow.setText("¥" + freight);
        // The footer must be added after mLRecyclerViewAdapter is assigned, because initFoot adds
        // it to that adapter and makeSureOrderDes is looked up from it.
        initFoot();
        getAddressList();
    }


    /**
     * Loads the user's saved addresses and uses the first one as the delivery address. With a
     * "000" code and at least one address, the address card is shown and recid and adCountryId are
     * set; with an empty list, the add-address row is shown instead. Any other code or an error
     * leaves the views and fields unchanged.
     */
    private void getAddressList() {
        showProgressDialog();
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("userId", holder.getMemberInfo().getId());
        LLog.d("" + stringMap);
        RetrofitUtil.Api().TakeOverAdress(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<addressList>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(addressList response) {
                        dismissProgressDialog();
                        if (TextUtils.equals(response.getCode(), "000")) {
                            if (response.getData().size() > 0) {
                                makeSureOrderAddAdressLinear.setVisibility(View.GONE);
                                constraintLayout.setVisibility(View.VISIBLE);
                                // Only the first entry in the response is used; the rest are
                                // ignored here.
                                recid = response.getData().get(0).getId();

                                LLog.e(">>>>>>>>>>>>>>>>>>>>>>>>>>" + response.getData().get(0).getCountryId());
                                adCountryId = response.getData().get(0).getCountryId();
                                makeSureOrderUserName.setText(response.getData().get(0).getReceiveName());
                                makeSureOrderUserNum.setText(response.getData().get(0).getMobile());
                                makeSureOrderUserEmi.setText(response.getData().get(0).getZip() + "");
                                makeSureOrderAddress.setText(response.getData().get(0).getReceiveAddress());
                            } else {
                                makeSureOrderAddAdressLinear.setVisibility(View.VISIBLE);
                                constraintLayout.setVisibility(View.GONE);
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Places an order for the checked cart items. It sends the user id, cartIds and recid when
     * non-empty, the app country id and the trimmed buyer note. On a "000" reply it opens
     * PayActivity with the order id, number, prices, address country id and the offline payment
     * state, then closes this screen. Any other code only hides the progress dialog; a network
     * error also shows a failure toast.
     */
    private void createOrder(final String state) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userId", holder.getMemberInfo().getId());
        if (!TextUtils.isEmpty(cartIds)) {
            map.put("cartIds", cartIds);
        }
        if (!TextUtils.isEmpty(recid)) {
            map.put("recid", recid);
        }
        map.put("countryId", AppHolder.getCountryId());
        // Reads the footer EditText, so initFoot must have run before any order is placed.
        map.put("maijialiuyan", makeSureOrderDes.getText().toString().trim());
        LLog.e("" + map);
        Observable<Order> call = RetrofitUtil.Api().createOrder(map);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Order>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Order response) {
                        dismissProgressDialog();
                        if (TextUtils.equals(response.getCode(), "000")) {
                            Intent intent = new Intent(mContext, PayActivity.class);
                            intent.putExtra("orderId", response.getData().getId());
                            LLog.e("order.getData().getTotalCost() = " + response.getData().getTotalCost());
                            intent.putExtra("price", price);
                            intent.putExtra("dPrice", dPrice);
                            intent.putExtra("aPrice", aPrice);
                            intent.putExtra("orderNum", response.getData().getOrderNum());
                            // The extra key says countryName but carries the address's country id.
                            intent.putExtra("countryName", adCountryId);
                            intent.putExtra("state", state);
                            startActivity(intent);
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        Utils.toastError(mContext, "下单失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Places an order for one product, sending goodId, itemId and goodNum only when they are set.
     * groupType is added only when isGroup is true: "1" if isAlone is also true, otherwise "2".
     * Success and failure are handled the same way as in createOrder.
     */
    private void oneCreateOrder(final String state) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userId", holder.getMemberInfo().getId());
        if (!TextUtils.isEmpty(goodId)) {
            map.put("goodId", goodId);
        }
        if (!TextUtils.isEmpty(itemId)) {
            map.put("itemId", itemId);
        }
        if (goodNum != -1) {
            map.put("goodNum", goodNum + "");
        }
        if (!TextUtils.isEmpty(recid)) {
            map.put("recid", recid);
        }
        map.put("countryId", AppHolder.getCountryId());
        map.put("maijialiuyan", makeSureOrderDes.getText().toString().trim());
        if (isGroup) {
            if (isAlone) {
                map.put("groupType", "1");
            } else {
                map.put("groupType", "2");
            }
        }
        LLog.e("" + map);
        Observable<Order> call = RetrofitUtil.Api().oneCreateOrder(map);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Order>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Order response) {
                        dismissProgressDialog();
                        if (TextUtils.equals(response.getCode(), "000")) {
                            Intent intent = new Intent(mContext, PayActivity.class);
                            intent.putExtra("orderId", response.getData().getId());
                            intent.putExtra("price", price);
                            intent.putExtra("dPrice", dPrice);
                            intent.putExtra("aPrice", aPrice);
                            intent.putExtra("orderNum", response.getData().getOrderNum());
                            intent.putExtra("countryName", adCountryId);
                            intent.putExtra("state", state);
                            startActivity(intent);
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        Utils.toastError(mContext, "下单失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server for the offline payment status for companyId and the app country, then
     * places the order in the mode given by its own type parameter, which shadows the field. A
     * non-"000" code just hides the dialog, so no order is created.
     */
    private void offlinePaymentSwitch(final String type) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("countryId", AppHolder.getCountryId());
        RetrofitUtil.Api().offlinePaymentSwitch(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OfflinePaymentSwitchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OfflinePaymentSwitchBean offlinePaymentSwitchBean) {
                        dismissProgressDialog();
                        if (TextUtils.equals(offlinePaymentSwitchBean.getCode(), "000")) {
                            String status = offlinePaymentSwitchBean.getStatus();
                            LLog.e("state = " + status);
                            // The returned status becomes the state extra that the order method
                            // later passes to PayActivity.
                            if (TextUtils.equals(type, "shopCar")) {
                                createOrder(status);
                            } else if (TextUtils.equals(type, "goodsInfo")) {
                                oneCreateOrder(status);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        Utils.toastError(mContext, "下单失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A broadcast intent whose "intent" extra is "refresh" reloads the address list, so edits made
     * on other screens show up here.
     */
    @Override
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);
        String intent1 = intent.getStringExtra("intent");
        if (TextUtils.equals(intent1, "refresh")) {
            getAddressList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending requests keeps their callbacks from touching views after the
        // screen is gone.
        disposables.clear();
    }

    /**
     * Inflates the footer that holds the buyer-note field and keeps a reference to that EditText
     * for the order requests.
     */
    private void initFoot() {
        SampleFooter sampleHeader = new SampleFooter(this);
        View view = sampleHeader.getView();
        makeSureOrderDes = view.findViewById(R.id.makeSureOrderDes);
        mLRecyclerViewAdapter.addFooterView(sampleHeader);
    }

    /**
     * Shared click handler wired by the view binding for the add-address row, the settle button
     * and the address card.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both address views open the address picker in select mode with request code 5000,
            // which onActivityResult handles.
            case R.id.makeSureOrderAddAdressLinear:
                Intent addAdressIntent = new Intent(mContext, TakeOverAddressActivity.class);
                addAdressIntent.putExtra("select", true);
                startActivityForResult(addAdressIntent.putExtra("activity", "MakeSureOrder"), 5000);
                break;
            case R.id.makeSureOrderToSettleTv:
                // Cart mode stops at the first item whose country differs from the address
                // country, so one mismatch blocks the whole order; with no address loaded,
                // adCountryId is null and any non-null country fails.
                if (TextUtils.equals(type, "shopCar")) {
                    LLog.e("shopCar");
                    LLog.e("countryId = " + countryId);
                    for (String countrId1 : countryIdList) {
                        LLog.e("countryId1 = " + countrId1);
                        LLog.e("adCountryId1 = " + adCountryId);
                        if (!TextUtils.equals(countrId1, adCountryId)) {
                            Utils.toastError(mContext, "有商品不在发货范围");
                            return;
                        }
                    }
                    offlinePaymentSwitch("shopCar");
                } else if (TextUtils.equals(type, "goodsInfo")) {
                    // Single-product mode compares only the product's country with the address
                    // country.
                    if (TextUtils.equals(countryId, adCountryId))
                        offlinePaymentSwitch("goodsInfo");
                    else
                        Utils.toastError(mContext, "有商品不在发货范围");
                }
                break;
            case R.id.constraintLayout:
                Intent settingIntent = new Intent(mContext, TakeOverAddressActivity.class);
                settingIntent.putExtra("select", true);
                startActivityForResult(settingIntent.putExtra("activity", "MakeSureOrder"), 5000);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        switch (requestCode) {
            case 5000:
                if (resultCode == RESULT_OK) {
                    if (result != null && result.hasExtra("data")) {
                        TakeAddress takeAddress = (TakeAddress) result.getSerializableExtra("data");
                        recid = takeAddress.getId();
                        LLog.e(">>>>>>>>>>>>>>>>>>>>>>>>>>" + takeAddress.getCountryId());
                        adCountryId = takeAddress.getCountryId();
                        makeSureOrderUserName.setText(takeAddress.getReceiveName());
                        makeSureOrderUserNum.setText(takeAddress.getMobile());
                        makeSureOrderUserEmi.setText(takeAddress.getZip() + "");
                        makeSureOrderAddress.setText(takeAddress.getReceiveAddress());
                    } else {
                        ToastHelper.showToast(mContext, "未选择地址");
                    }
                }
                break;
        }
    }
}
