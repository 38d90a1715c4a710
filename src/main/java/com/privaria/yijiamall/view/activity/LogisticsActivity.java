/*
 * Shows shipment tracking for one order. The order number, logistics company and shipment number
 * arrive as intent extras and are shown in the header text views. The order number is also sent to
 * the getCourier API, and the returned tracking entries go to LogisticsAdpater. That adapter is
 * wrapped by an LRecyclerViewAdapter and shown in recycler with pull-to-refresh and load-more
 * turned off. initBundleData uses recycler and the text views directly, so
 * LogisticsActivity_ViewBinding must have filled them first. Depending on the response status,
 * empty_layout becomes the recycler's empty view with either a server message or a fixed string.
 */
package com.privaria.yijiamall.view.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.base.BaseLinearLayoutManager;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.LogisticsBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.LogisticsAdpater;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsActivity extends BaseActivity {
    TextView orderNumber;
    TextView wuliugongsi;
    TextView wuliubianhao;
    TextView message;
    LRecyclerView recycler;
    RelativeLayout empty_layout;
    LogisticsAdpater logisticsAdpater;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Replaced by each successful response that carries a non-null list; the adapter receives this
     * same list instance.
     */
    private List<LogisticsBean.DataBeanX.DataBean> list;
    private String orderNum;
    private String str_shipment_number;
    private String str_logistics_company;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void init() {
        // Only the return button is handled, and it closes the screen; the other toolbar callbacks
        // have empty bodies.
        initToolBar(1, "物流详情", new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void locationClick() {

            }

            @Override
            public void menuClick() {

            }

            @Override
            public void searchClick(EditText search_text) {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void richScan() {

            }
        });
    }

    @Override
    protected void initBundleData() {
        logisticsAdpater = new LogisticsAdpater(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setLayoutManager(new BaseLinearLayoutManager(this));
        recycler.setRefreshProgressStyle(22);
        recycler.setHeaderViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);
        recycler.setFooterViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);
        // LRecyclerViewAdapter wraps logisticsAdpater so LRecyclerView can display it, which is
        // why both adapters are notified after data arrives.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(logisticsAdpater);
        recycler.setAdapter(mLRecyclerViewAdapter);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setHasFixedSize(true);
        // With load-more and pull-refresh disabled, the list is filled only once, by the
        // getCourier call below.
        recycler.setLoadMoreEnabled(false);
        recycler.setPullRefreshEnabled(false);
        // getStringExtra returns null for a missing extra, and TextView.setText shows null as
        // empty text.
        orderNum = getIntent().getStringExtra("orderNum");
        str_shipment_number = getIntent().getStringExtra("str_shipment_number");
        str_logistics_company = getIntent().getStringExtra("str_logistics_company");
        // The request is asynchronous, so the header text below is set before any response
        // arrives.
        getCourier(orderNum);
        orderNumber.setText(orderNum);
        wuliugongsi.setText(str_logistics_company);
        wuliubianhao.setText(str_shipment_number);
    }

    /**
     * Sends orderNumber under the key orderNum. The call runs on the io scheduler and the result
     * is handled on the main thread so views can be updated. Errors are only logged, leaving the
     * list and the empty view as they were.
     */
    public void getCourier(String orderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNumber);
        RetrofitUtil.Api().getCourier(map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<LogisticsBean>() {
                    @Override
                    public void accept(LogisticsBean logisticsBean) {
                        // Comparing against the constant first makes a null code a plain
                        // non-match; any code other than "000" is ignored with no feedback.
                        if ("000".equals(logisticsBean.getCode())) {
                            list = new ArrayList<>();
                            // When the inner data list is null, the adapter keeps whatever it
                            // showed before.
                            if (logisticsBean.getData().getData() != null) {
                                list = logisticsBean.getData().getData();
                                logisticsAdpater.setDataList(list);
                                logisticsAdpater.notifyDataSetChanged();
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                                LLog.d("LIST.SIZE == " + list.size());
                            }
                            // Status "2" puts the server's message in the empty view and "0" puts
                            // the no_information string there; any other status leaves the empty
                            // view unset. For example, status "2" with an empty list registers
                            // empty_layout with getMessage() as its text.
                            if (logisticsBean.getData().getStatus().equals("2")) {
                                recycler.setEmptyView(empty_layout);
                                message.setText(logisticsBean.getData().getMessage());
                            } else if (logisticsBean.getData().getStatus().equals("0")) {
                                recycler.setEmptyView(empty_layout);
                                message.setText(getResources().getText(R.string.no_information));
                            }

                        }
                    }
                }, e -> LLog.d(e.getMessage()));
    }
}
