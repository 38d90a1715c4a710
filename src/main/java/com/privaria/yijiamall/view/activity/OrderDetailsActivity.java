/*
 * Shows one order and lets the user act on it according to its state. The launching intent
 * supplies the order id, a state code, a shop name and a payment code, and these set the header,
 * the payment label and the toolbar. Loading runs in a fixed order: getXindong first, then
 * getOrderDetail in its callback. The detail response fills the address, the totals in three
 * currencies, the logistics rows, the item list with its click routing and the return-review row.
 * Button handlers branch on the intent's state code and call the cancel, delete, receive, return
 * or pay flows; the server calls finish the screen on success.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.Advance;
import com.privaria.yijiamall.model.CommonBean;
import com.privaria.yijiamall.model.OfflinePaymentSwitchBean;
import com.privaria.yijiamall.model.OrderDetailsBean;
import com.privaria.yijiamall.model.OrderListBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.OrderDetailsAdpater;
import com.privaria.yijiamall.view.widget.MyLinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every network call subscribes on the io scheduler and observes on the Android main thread, so
 * each success and error lambda may touch views directly.
 */
public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.logistics_company)
    TextView logistics_company;
    @BindView(R.id.shipment_number)
    TextView shipment_number;
    @BindView(R.id.ordernum)
    TextView ordernum;
    @BindView(R.id.classify_child_recycler)
    RecyclerView classifyChildRecycler;
    @BindView(R.id.disbursements_pay)
    TextView disbursementsPay;
    @BindView(R.id.disbursements_pay2)
    TextView disbursementsPay2;
    @BindView(R.id.yijia_pay2)
    TextView yijiaPay2;
    @BindView(R.id.yijia_Pay)
    TextView yijiaPay;
    @BindView(R.id.sure_pay)
    TextView surePay;
    @BindView(R.id.Schedule)
    TextView Schedule;
    @BindView(R.id.totalCommodity)
    TextView totalCommodity;
    @BindView(R.id.store)
    TextView store;
    @BindView(R.id.payTime)
    TextView payTime;

    TextView DidnotPassReason;
    TextView ReturnsReason;
    TextView sureCommodity;
    TextView yijiaCommodity;
    OrderDetailsBean.DataBean.OrderReturnBean orderReturnBean;

    private List<OrderDetailsBean.DataBean.OrderItemsBean> childList = new ArrayList<>();
    @BindView(R.id.surePay2)
    TextView surePay2;

    @BindView(R.id.orderName)
    TextView orderName;
    @BindView(R.id.orderPhone)
    TextView orderPhone;
    @BindView(R.id.orderAdress)
    TextView orderAdress;
    private OrderDetailsAdpater orderDetailsAdpater;
    /**
     * Read from the intent in initBundleData and passed along to the return and pay screens, while
     * the server's own order id (dataBean.getId()) is what deleteOrder and receiveGoods send.
     */
    private String orderId = "";
    @BindView(R.id.cancelorder)
    TextView cancelorder;
    @BindView(R.id.topay)
    TextView topay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private List<OrderListBean.DataBean.OrderItemsBean> itemsBean;

    private OrderDetailsBean.DataBean dataBean;
    /**
     * State code taken from the launching intent, not from the detail response; initToolBar and
     * every branch of onViewClicked compare against this value, so a stale intent decides which
     * actions the buttons perform.
     */
    private String status = "";
    private String countryId;
    private String companyId;
    /**
     * price, dPrice, aPrice and orderNum stay null until a detail response with code "000"
     * arrives; the pay branch copies them into the PayActivity intent as they are at click time.
     */
    private String price;
    private String countryName;
    private String aPrice;
    private String dPrice;
    private String orderNum;
    private String title = "";
    @BindView(R.id.payment)
    TextView payment;
    @BindView(R.id.tuihuo)
    LinearLayout tuihuo;
    @BindView(R.id.weitongguoyuanyin)
    LinearLayout weitongguoyuanyin;
    @BindView(R.id.tuihuoyuanyin)
    LinearLayout tuihuoyuanyin;
    private String returnType = "";
    /**
     * cause and notCause come from the first entry of the order's return list and are forwarded to
     * TuihuoYuanyinActivity with type "1" and "2" respectively.
     */
    private String cause = "";
    private String notCause = "";
    private String shoperName;
    private String costXindong;
    private String payMent;
    /**
     * Hold either the server's logistics values or the localized "no information" text, so the
     * logistics screen always receives a non-null string once details have loaded.
     */
    private String str_logistics_company;
    private String str_shipment_number;
    @BindView(R.id.liyuan)
    TextView liuyan;
    @BindView(R.id.li_orderaddress)
    LinearLayout liOrderaddress;
    @BindView(R.id.Im_location)
    ImageView imgLocation;
    @BindView(R.id.li_ordernumber)
    LinearLayout liOrdernumber;
    @BindView(R.id.wuliudanhao)
    LinearLayout wuliudanhao;
    @BindView(R.id.lin_more)
    LinearLayout linMore;
    private String userId = "";
    private double xindongzhi = 0;
    private String shopName = "";
    /**
     * Exchange rates kept as strings so they can seed BigDecimal values; they are read from holder
     * in initBundleData and used for every dollar and dirham figure.
     */
    private String USD_Huilv, ADE_huilv;
    @BindView(R.id.disbursements_pay3)
    TextView disbursementsPay3;
    @BindView(R.id.sure_pay3)
    TextView surePay3;
    @BindView(R.id.fee_pay)
    TextView fee_pay;

    @Override
    protected void init() {
        // Reads the extras that shape the screen before any network result exists; a missing extra
        // yields null, and every TextUtils.equals test below treats null as matching no code.
        status = getIntent().getStringExtra("status");
        shoperName = getIntent().getStringExtra("shoperName");
        payMent = getIntent().getStringExtra("payMent");
        itemsBean = (List<OrderListBean.DataBean.OrderItemsBean>) getIntent().getSerializableExtra("itemList");
        String wechat = (String) getResources().getText(R.string.wechat);
        String paybao = (String) getResources().getText(R.string.pay_treasure);
        String tachycardia = (String) getResources().getText(R.string.tachycardia);
        String offpayment = (String) getResources().getText(R.string.offline_payment);
        String unpaid = (String) getResources().getText(R.string.Unpaid);
        // Payment codes map "1" through "5" to labels, and any other value, including null, shows
        // the unpaid label.
        if (TextUtils.equals(payMent, "1")) {
            payment.setText(paybao);
        } else if (TextUtils.equals(payMent, "2")) {
            payment.setText(wechat);
        } else if (TextUtils.equals(payMent, "3")) {
            payment.setText("paypal");
        } else if (TextUtils.equals(payMent, "4")) {
            payment.setText(offpayment);
        } else if (TextUtils.equals(payMent, "5")) {
            payment.setText(tachycardia);
        } else {
            payment.setText(unpaid);
        }
        // The toolbar and the two action buttons are set from the intent state here; a detail
        // response with status "3" can later change the cancel button again.
        initToolBar(status);

        store.setText(shoperName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        classifyChildRecycler.setLayoutManager(layoutManager);
        // Nested scrolling is off and the size is fixed, so the list is laid out inside the page's
        // own scrolling rather than scrolling by itself.
        classifyChildRecycler.setNestedScrollingEnabled(false);//禁止滑动
        classifyChildRecycler.setHasFixedSize(true);
        // This replaces the LinearLayoutManager set above, so MyLinearLayoutManager is the one
        // that lays out the items.
        classifyChildRecycler.setLayoutManager(new MyLinearLayoutManager(OrderDetailsActivity.this));

    }

    @Override
    protected void initBundleData() {

        // The rates are stored as text via String.valueOf, so the BigDecimal built from them later
        // starts from their printed digits.
        orderId = getIntent().getStringExtra("orderId");
        USD_Huilv = String.valueOf(holder.dollarRate);
        ADE_huilv = String.valueOf(holder.aedRate);
        userId = holder.getMemberInfo().getId();
        countryName = getIntent().getStringExtra("countryName");
        // Starts the load chain: getXindong ends by calling getOrderDetail, so the order view
        // fills only after the first call answers.
        getXindong(userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume runs the full chain again, so the page shows fresh data after returning from
        // the pay, return or shop screens.
        getXindong(userId);
    }

    /**
     * The xindongzhi argument is not read in this body; only orderId is sent. Nothing on screen
     * changes unless the code is "000", and errors are only logged.
     */
    private void getOrderDetail(String orderId, double xindongzhi) {
        Map<String, String> map = new HashMap();
        map.put("orderId", orderId);
        LLog.e("map = " + map);
        RetrofitUtil.Api().getOrderDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((OrderDetailsBean bean) -> {
                    // Reads the first order item without a size check, so a success response must
                    // carry at least one item.
                    if (TextUtils.equals("000", bean.getCode())) {
                        dataBean = bean.getData();
                        // The first item's company and country ids feed the store click and the
                        // offline-payment check.
                        companyId = dataBean.getOrderItems().get(0).getCompanyId();
                        countryId = dataBean.getOrderItems().get(0).getCountryId();
                        ordernum.setText(dataBean.getOrderNum());
                        orderName.setText(dataBean.getShipName());
                        orderPhone.setText(dataBean.getShipTel());
                        orderAdress.setText(dataBean.getAddress());
                        disbursementsPay.setText("¥" + Utils.get3Double(dataBean.getTotalCost()));//人民币
                        // The total goes through string concatenation before BigDecimal, so 12.5
                        // becomes "12.5" exactly; with a dollar rate of 0.14 the product is 1.750,
                        // then formatted by get4Double after the "$" sign.
                        disbursementsPay2.setText("$" + Utils.get4Double(new BigDecimal(dataBean.getTotalCost() + "").multiply(new BigDecimal(USD_Huilv))));//美元
                        disbursementsPay3.setText("AED" + Utils.get4Double(new BigDecimal(dataBean.getTotalCost() + "").multiply(new BigDecimal(ADE_huilv))));//迪拉姆
                        // Freight is shown on one line in yuan, dollars and dirhams, each
                        // converted the same way as the total.
                        fee_pay.setText("¥" + Utils.get3Double(dataBean.getFreight() ) + " $" +
                                Utils.get4Double(new BigDecimal(dataBean.getFreight() + "").multiply(new BigDecimal(USD_Huilv)))
                                + " AED" +
                                Utils.get4Double(new BigDecimal(dataBean.getFreight() + "").multiply(new BigDecimal(ADE_huilv)))
                        );      //运费
                        yijiaPay2.setText("-" + Utils.get3Double(dataBean.getXiaofeiXindong()));
                        surePay.setText("¥" + Utils.get3Double(dataBean.getCostProtect()));//人民币
                        surePay2.setText("$" + Utils.get4Double(new BigDecimal(dataBean.getCostProtect()).multiply(new BigDecimal(USD_Huilv))));//美元
                        surePay3.setText("AED" + Utils.get4Double(new BigDecimal(dataBean.getCostProtect()).multiply(new BigDecimal(ADE_huilv))));//迪拉姆

                        // A null logistics name or number falls back to the localized
                        // no-information text, and the same string is kept for the logistics
                        // screen.
                        if (dataBean.getLogisticsName() == null) {
                            str_logistics_company = (String) getResources().getText(R.string.no_information);
                            logistics_company.setText(str_logistics_company);
                        } else {
                            str_logistics_company = dataBean.getLogisticsName();
                            logistics_company.setText(str_logistics_company);
                        }
                        if (dataBean.getLogisticsNum() == null) {
                            str_shipment_number = (String) getResources().getText(R.string.no_information);
                            shipment_number.setText(str_shipment_number);
                        } else {
                            str_shipment_number = dataBean.getLogisticsNum();
                            shipment_number.setText(str_shipment_number);
                        }
                        liuyan.setText(dataBean.getOrderMsg());
//数值   单位 货币
                        price = String.valueOf(dataBean.getTotalCost());
                        // The dollar and dirham totals passed to PayActivity are worked out the
                        // same way as the ones shown on screen, so both show the same figures.
                        dPrice = Utils.get4Double(new BigDecimal(dataBean.getTotalCost() + "").multiply(new BigDecimal(USD_Huilv)));
                        aPrice = Utils.get4Double(new BigDecimal(dataBean.getTotalCost() + "").multiply(new BigDecimal(ADE_huilv)));

                        orderNum = dataBean.getOrderNum();
                        costXindong = String.valueOf(dataBean.getCostxindong());
                        // The creation time is turned into text first because Utils.times takes a
                        // string.
                        tvTime.setText(Utils.times(dataBean.getCreatetime() + ""));
                        childList = dataBean.getOrderItems();
                        // Only a server status of "3" changes the cancel button here: a first item
                        // whose isQianggou is "0" shows it with the refund label, "1" hides it,
                        // and null leaves it as initToolBar set it.
                        if (TextUtils.equals("3", dataBean.getStatus())) {
                            if (childList.get(0).getIsQianggou() != null) {
                                if (childList.get(0).getIsQianggou().equals("0")) {
                                    cancelorder.setVisibility(View.VISIBLE);
                                    cancelorder.setText(R.string.Refunds);
                                } else {
                                    cancelorder.setVisibility(View.GONE);
                                }
                            }
                        }

                        // A new adapter is built on every load and gets the whole dataBean as well
                        // as the item list, so a reload from onResume replaces the old one.
                        orderDetailsAdpater = new OrderDetailsAdpater(OrderDetailsActivity.this, dataBean);
                        orderDetailsAdpater.setDataList(childList);
                        classifyChildRecycler.setAdapter(orderDetailsAdpater);
                        // The click position p indexes childList, which at this point is the item
                        // list of the response that built this adapter.
                        orderDetailsAdpater.setClassifyChildItemClickListern(new OrderDetailsAdpater.ClassifyChildItemClickListern() {
                            @Override
                            public void childItemClick(int p) {
                                // The three price factors are turned into strings for BigDecimal;
                                // ActivityPrice goes through Double.valueOf, so a value such as
                                // "1" becomes "1.0".
                                String dealPrice = String.valueOf(childList.get(p).getDealPrice());
                                String ActivityPrice = String.valueOf(Double.valueOf(childList.get(p).getActivityPrice()));
                                String CountryBili = String.valueOf(childList.get(p).getCountryBili());
//                                拼团价格计算规则
                                double bulkprice = 0;
                                // Group type "1" multiplies deal price, activity factor and
                                // country ratio: 100 × 0.8 × 1.5 = 120.0. Type "2" drops the
                                // activity factor: 100 × 1.5 = 150.0. Any other type leaves
                                // bulkprice at 0.
                                if (TextUtils.equals("1", childList.get(p).getGroupType())){//活动折扣
                                    bulkprice =  Double.valueOf(Utils.get4Double((new BigDecimal(dealPrice).multiply(new BigDecimal(ActivityPrice)).multiply(new BigDecimal(CountryBili)))));
                                }else if (TextUtils.equals("2", childList.get(p).getGroupType())){//固定金额
                                    bulkprice =  Double.valueOf(Utils.get4Double((new BigDecimal(dealPrice).multiply(new BigDecimal(CountryBili)))));
                                }
                                LLog.d("get4Double =1= " + dealPrice + ";" + ActivityPrice + ";" + CountryBili);
                                LLog.d("get4Double == " + Utils.get4Double((new BigDecimal(dealPrice).multiply(new BigDecimal(ActivityPrice)).multiply(new BigDecimal(CountryBili)))));

                                // Routing follows the item's flags. Both flags "0" opens the plain
                                // goods page. Pintuan "1" opens the group page with group size and
                                // price. Qianggou "1" opens the flash page. A null isQianggou
                                // matches neither "0" nor "1". A null isPintuan opens
                                // nothing.
                                if (childList.get(p).getIsPintuan() != null) {
                                    if (childList.get(p).getIsPintuan() != null) {
                                        if (childList.get(p).getIsPintuan().equals("0") && "0".equals(childList.get(p).getIsQianggou())) {
                                            Intent intent = new Intent(OrderDetailsActivity.this, GoodsInfoActivity.class);
                                            intent.putExtra("goodsId", childList.get(p).getGoodsId());
                                            startActivity(intent);
                                        } else if (childList.get(p).getIsPintuan().equals("1")) {
                                            Intent intent = new Intent(OrderDetailsActivity.this, GoodsInfoActivity.class);
                                            intent.putExtra("goodsId", childList.get(p).getGoodsId());
                                            intent.putExtra("group", true);
                                            intent.putExtra("groupNum", childList.get(p).getActivityPeopleNum());
                                            intent.putExtra("bulkprice", bulkprice);
                                            startActivity(intent);
                                        } else if ("1".equals(childList.get(p).getIsQianggou())) {
                                            Intent intent = new Intent(OrderDetailsActivity.this, GoodsInfoActivity.class);
                                            intent.putExtra("goodsId", childList.get(p).getGoodsId());
                                            intent.putExtra("isFlash", true);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                        });

                        // Reads the first return entry with no size check, so a success response
                        // must carry at least one; an empty returnType leaves the review row
                        // untouched.
                        returnType = dataBean.getOrderReturn().get(0).getReturnType();
                        cause = dataBean.getOrderReturn().get(0).getCause();
                        notCause = dataBean.getOrderReturn().get(0).getNotCause();
                        // Return type "1" shows the under-review label and "3" the passed label,
                        // and both hide the pay button and the reason row. Type "2" shows the
                        // not-passed label and the reason row.
                        if (!TextUtils.isEmpty(returnType)) {
                            if (TextUtils.equals("1", returnType)) {
                                Schedule.setText("审核中");
                                topay.setVisibility(View.GONE);
                                weitongguoyuanyin.setVisibility(View.GONE);
                            } else if (TextUtils.equals("2", returnType)) {
                                Schedule.setText("未通过");
                                if (dataBean.getOrderReturn() != null) {
                                    // After a rejection the pay button stays visible only while
                                    // the rejection count is under 3; at 3 or more it is hidden.
                                    if (dataBean.getOrderReturn().get(0).getCauseNum() >= 3) {
                                        topay.setVisibility(View.GONE);
                                    }
                                }
                                weitongguoyuanyin.setVisibility(View.VISIBLE);
                            } else if (TextUtils.equals("3", returnType)) {
                                Schedule.setText("已通过");
                                topay.setVisibility(View.GONE);
                                weitongguoyuanyin.setVisibility(View.GONE);
                            }
                        }
                    }
                }, e -> {
                    LLog.d(e.getMessage());
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_details;
    }

    /**
     * 根据 status动态改变 ToolBar
     *
     * @param status 订单状态
     */

    public void initToolBar(String status) {
        // Codes "1" to "7" each set the button visibility, the button labels and the title; any
        // other code leaves title at its last value, the empty string on first use.
        if (TextUtils.equals("1", status)) {
            cancelorder.setVisibility(View.VISIBLE);
            topay.setVisibility(View.VISIBLE);
            cancelorder.setText(R.string.cancel_order);
            topay.setText(R.string.To_pay);
            title = (String) getResources().getText(R.string.No_payment);
        } else if (TextUtils.equals("2", status)) {
            cancelorder.setVisibility(View.GONE);
            topay.setVisibility(View.GONE);
            topay.setText(R.string.cancel_order);
            title = (String) getResources().getText(R.string.No_delivery);
        } else if (TextUtils.equals("3", status)) {
            topay.setVisibility(View.VISIBLE);
            topay.setText(R.string.confirm_receiving);
            title = (String) getResources().getText(R.string.No_receiving);
        } else if (TextUtils.equals("4", status)) {
            cancelorder.setVisibility(View.GONE);
            topay.setVisibility(View.GONE);
            title = (String) getResources().getText(R.string.completed);
        } else if (TextUtils.equals("5", status)) {
            cancelorder.setVisibility(View.GONE);
            topay.setVisibility(View.GONE);
            title = (String) getResources().getText(R.string.no_evaluation);
        } else if (TextUtils.equals("6", status)) {
            cancelorder.setVisibility(View.GONE);
            topay.setVisibility(View.GONE);
            title = (String) getResources().getText(R.string.yiquxiao);
        } else if (TextUtils.equals("7", status)) {
            cancelorder.setVisibility(View.GONE);
            topay.setVisibility(View.VISIBLE);
            topay.setText((String) getResources().getText(R.string.Refunds));
            title = (String) getResources().getText(R.string.Refunds);
            tuihuo.setVisibility(View.VISIBLE);
        }
        // The shared toolbar is built with the chosen title; of the listener callbacks only the
        // back action does anything.
        initToolBar(1, title, new ToolBarClickListener() {
            @Override
            public void locationClick() {

            }

            @Override
            public void searchClick(EditText et) {

            }

            @Override
            public void richScan() {

            }

            // Back closes only this activity.
            @Override
            public void returnClick() {
                OrderDetailsActivity.this.finish();
            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void menuClick() {

            }
        });
    }

    @OnClick({R.id.cancelorder, R.id.topay, R.id.tuihuoyuanyin, R.id.weitongguoyuanyin, R.id.store, R.id.wuliudanhao, R.id.lin_more})
    public void onViewClicked(View view) {
        // Each button meaning depends on the intent state, so the same view starts different
        // requests in different states. The branches that read dataBean need a detail response to
        // have arrived first.
        switch (view.getId()) {
            case R.id.cancelorder:
                // In state "1" the cancel button sends a cancel request with the order number, in
                // state "2" a delete request with the server id, and in state "3" it opens the
                // return form.
                if (TextUtils.equals("1", status)) {
//                    取消订单
                    updateStatus(dataBean.getOrderNum());


                } else if (TextUtils.equals("2", status)) {
                    //删除订单
                    deleteOrder(dataBean.getId());
                } else if (TextUtils.equals("3", status)) {
                    Intent intent = new Intent(OrderDetailsActivity.this, OrderReturnActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
                break;
            case R.id.lin_more:
                Intent intent1 = new Intent(this, TakeOverAddressActivity.class);
                startActivity(intent1);
                break;
            case R.id.store:
                // The shop is opened with the company id taken from the first order item; before
                // details load this extra is null.
                Intent shopint = new Intent(this,ShopAcitivty.class);
                shopint.putExtra("companysId",companyId);
                startActivity(shopint);
                break;
            case R.id.topay:
                // In state "1" the pay intent is built but not started here; offlinePaymentSwitch
                // adds the server's "state" value and starts it only if that check succeeds.
                if (TextUtils.equals("1", status)) {
                    Intent intent = new Intent( new Intent(mContext, PayActivity.class));
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("price", price);
                    intent.putExtra("dPrice", dPrice);
                    intent.putExtra("aPrice", aPrice);
                    LLog.d("aPrice == " + aPrice);
                    intent.putExtra("orderNum", orderNum);
                    intent.putExtra("countryName", countryName);
                    offlinePaymentSwitch(companyId, countryId, intent);
                } else if (TextUtils.equals("2", status)) {
                   // In state "2" topay sends the same cancel request as the cancel button in
                   // state "1".
                   updateStatus(dataBean.getOrderNum());

                } else if (TextUtils.equals("3", status)) {
//                    确认收货
                    receiveGoods(dataBean.getId());

                } else if (TextUtils.equals("7", status)) {
                    // In state "7" the pay button opens the return screen with the intent's order
                    // id.
                    Intent intent2 = new Intent(mContext, OrderReturnActivity.class);
                    intent2.putExtra("orderId", orderId);
                    startActivity(intent2);
                }
                break;
            // Both reason rows open the same screen; the type "1" or "2" tells it whether the text
            // is the return cause or the rejection cause.
            case R.id.tuihuoyuanyin:
                Intent intent2 = new Intent(this, TuihuoYuanyinActivity.class);
                intent2.putExtra("type", "1");
                intent2.putExtra("cause", cause);
                startActivity(intent2);
                break;
            case R.id.weitongguoyuanyin:
                Intent intent3 = new Intent(this, TuihuoYuanyinActivity.class);
                intent3.putExtra("type", "2");
                intent3.putExtra("cause", notCause);
                startActivity(intent3);
                break;
            // The logistics screen gets the order number plus the company and tracking strings,
            // which are the no-information text when the server gave none.
            case R.id.wuliudanhao:
                Intent intent4 = new Intent(this, LogisticsActivity.class);
                intent4.putExtra("orderNum", orderNum);
                intent4.putExtra("str_logistics_company", str_logistics_company);
                intent4.putExtra("str_shipment_number", str_shipment_number);
                startActivity(intent4);
                break;
        }
    }

    /**
     * 线下支付开关
     */
    private void offlinePaymentSwitch(String companyId, String countryId, Intent intent) {
        // Asks the server whether offline payment is switched on for this company and country; the
        // result decides only the "state" extra on the pay intent.
        Map<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("countryId", countryId);
        RetrofitUtil.Api().offlinePaymentSwitch(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OfflinePaymentSwitchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OfflinePaymentSwitchBean bean) {
                        dismissProgressDialog();
                        // On a "000" code the server status is copied into the intent as "state"
                        // and the pay screen opens; any other code or an error shows a toast and
                        // nothing opens.
                        if (TextUtils.equals(bean.getCode(), "000")) {
                            String state = bean.getStatus();

                            LLog.e("state = " + state);
                            intent.putExtra("state", state);
                            startActivity(intent);//进行跳转
                        } else {
                            Utils.toastError(OrderDetailsActivity.this, "支付方式获取失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        LLog.d(e.getMessage());
                        Utils.toastError(OrderDetailsActivity.this, "支付方式获取失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void deleteOrder(String orderId) {
        Map<String, String> maps = new HashMap<>();
        // The server order id, not the order number, is sent under the key "orderId".
        maps.put("orderId", orderId);
        RetrofitUtil.Api().deleteOrder(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CommonBean bean) -> {
                    Log.d("11111111", "22222222");
                    Log.d("dataBeanList == 3333", bean.getCode());
                    // Only code "000" counts as deleted, and the screen then closes; any other
                    // code or a network error keeps it open with a failure toast.
                    if ("000".equals(bean.getCode())) {
                        Toast.makeText(getApplicationContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        OrderDetailsActivity.this.finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "删除失败！", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    LLog.d(e.getMessage());
                    Toast.makeText(getApplicationContext(), "删除失败！", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Fetches the user's advance value and then always asks for the order details, on a "000" code
     * or any other code. Only a network error ends the chain without loading the order.
     */
    public void getXindong(String userId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", userId);
        RetrofitUtil.Api().getXindong(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Advance advance) -> {
                    Log.d("dataBeanList == 3333", advance.getCode());
                    // On success xindongzhi is replaced by the new value; on any other code the
                    // value from an earlier load, or 0, is passed on.
                    if ("000".equals(advance.getCode())) {
                        xindongzhi = advance.getData().getAdvance();
                        getOrderDetail(orderId, xindongzhi);
                    } else {
                        Utils.toastError(OrderDetailsActivity.this, "心动值获取失败");
                        getOrderDetail(orderId, xindongzhi);
                    }
                }, e -> {
                    LLog.d(e.getMessage());
                });
    }


    /**
     * The parameter carries the order's server id and goes under the key "orderId".
     */
    public void receiveGoods(String orderdNum) {
        Map<String, String> maps = new HashMap<>();
        maps.put("orderId", orderdNum);
        RetrofitUtil.Api().receiveGoods(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CommonBean response) -> {
                    Log.d("11111111", "22222222");
                    Log.d("dataBeanList == 3333", response.getCode());
                    // A "000" reply shows a success toast and closes the screen so the caller's
                    // list can refresh; other codes and errors only show a failure toast.
                    if ("000".equals(response.getCode())) {
                        Toast.makeText(getApplicationContext(), "确认收货成功！", Toast.LENGTH_SHORT).show();
                        OrderDetailsActivity.this.finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "确认收货失败！", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    LLog.d(e.getMessage());
                    Toast.makeText(getApplicationContext(), "确认收货失败！", Toast.LENGTH_SHORT).show();
                });
    }
    /**
     * 订单取消申请
     */
    public void updateStatus(String orderNum) {
        // The order number is sent under the key "orderId", together with the current user id.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderNum);
        // Payment status "6" is the same code that initToolBar shows as cancelled with both action
        // buttons hidden.
        map.put("payStatus", "6");
        map.put("userId", userId);
        RetrofitUtil.Api().updateStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CommonBean response) -> {
                    Log.d("dataBeanList == 3333", response.getCode());
                    // Only "000" counts as cancelled and closes the screen; other codes and
                    // network errors leave it open with a failure toast.
                    if ("000".equals(response.getCode())) {
                        Toast.makeText(getApplicationContext(), "取消订单成功！", Toast.LENGTH_SHORT).show();
                        OrderDetailsActivity.this.finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "取消订单失败！", Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    LLog.d(e.getMessage());
                    Toast.makeText(getApplicationContext(), "取消订单失败！", Toast.LENGTH_SHORT).show();
                });
    }
}
