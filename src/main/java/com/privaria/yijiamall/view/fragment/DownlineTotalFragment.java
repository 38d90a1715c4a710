/*
 * Shows a member's downline sales figures and a paged list for a date range the user can choose.
 * Fields are bound through ButterKnife annotations. The constructor stores id and sort in the
 * arguments, and initView reads them back and prepares the date picker. The start and end fields
 * fill startData and endData through that picker, and inquiry reloads page 1. getOneLevel sends
 * type "0" with those dates, and refresh, load-more and visibility changes all go through it,
 * sharing mCurrentPage, parentRowCountPerPage and list2. Responses are handled on the main thread
 * and tied to the fragment lifecycle.
 */
package com.privaria.yijiamall.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.base.BaseLinearLayoutManager;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.XiaxianTongjiBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.TimePicker.TimePickerView;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.SalesCommissionsAdpater;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownlineTotalFragment extends BaseFragment {


    /**
     * Date fields and the query button; all three clicks go to onViewClicked.
     */
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.inquiry)
    TextView inquiry;

    /**
     * Summary views filled by the response handler in getOneLevel.
     */
    @BindView(R.id.total_cny)
    TextView totalCny;
    @BindView(R.id.total_usd)
    TextView totalUsd;
    @BindView(R.id.total_ade)
    TextView totalAde;
    @BindView(R.id.sales_commission_cny)
    TextView salesCommissionCny;
    @BindView(R.id.sales_commission_usd)
    TextView salesCommissionUsd;
    @BindView(R.id.sales_commission_ade)
    TextView salesCommissionAde;
    @BindView(R.id.xiaoliang)
    TextView xiaoliang;
    @BindView(R.id.recycler)
    LRecyclerView recycler;
    @BindView(R.id.empty_layout)
    RelativeLayout empty_layout;


    /**
     * Rates from AppHolder, set in initData; the response handler multiplies the ¥ total by them.
     */
    private BigDecimal USD_Huilv;
    private BigDecimal ADE_huilv;


    /**
     * One picker serves both date fields. Each click replaces its select listener, so a picked
     * date goes to whichever field opened the picker last.
     */
    private TimePickerView pvTime;


    /**
     * Keeps id and sort in fields and in the argument Bundle; initView restores them from the
     * Bundle.
     */
    public DownlineTotalFragment(String id, String sort) {
        this.id = id;
        this.sort = sort;
        LLog.d("sortsortsort toal == " + sort);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("sort", sort);
        setArguments(bundle);
    }

    /**
     * Used when the system restores the page; id and sort come back from the arguments in
     * initView.
     */
    public DownlineTotalFragment() {
    }


    private List<XiaxianTongjiBean.DataBean.QlOrderxinxiBean> levelOneList;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_downline_total;
    }

    @Override
    protected void initView(View view) {
        // initTime has to run here, before any click, because onViewClicked calls pvTime.show()
        // without a null check.
        id = getArguments().getString("id");
        sort = getArguments().getString("sort");
        initTime();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 when the user switches to this fragment, but only while its view is shown.
        if (isVisibleToUser && isVisible()) {
            mCurrentPage = 1;
            getOneLevel();
        }
    }

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    List<XiaxianTongjiBean.DataBean.QlOrderxinxiBean> list;
    private SalesCommissionsAdpater salesCommissionsAdpater;

    @Override
    protected void initData() throws NullPointerException {


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(layoutManager);
        USD_Huilv = AppHolder.getInstance().getDollarRateB();
        ADE_huilv = AppHolder.getInstance().getAedRateB();
        // The adapter is reused if initData runs again; the wrappers below are rebuilt each time.
        if (salesCommissionsAdpater == null) {
            salesCommissionsAdpater = new SalesCommissionsAdpater(getContext());
        }
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(salesCommissionsAdpater);

        // This second wrapper replaces the one above, and only this instance is given to the
        // recycler.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(salesCommissionsAdpater);

        // Replaces the LinearLayoutManager set at the top of the method.
        recycler.setLayoutManager(new BaseLinearLayoutManager(getContext()));
        recycler.setRefreshProgressStyle(22);
        recycler.setHeaderViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);

        recycler.setFooterViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);


        recycler.setAdapter(mLRecyclerViewAdapter);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setHasFixedSize(true);
        // The first load goes out with empty startTime and endTime, since no date has been picked
        // yet.
        getOneLevel();
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                getOneLevel();
            }
        });
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request so pageNum advances; the response handler steps it
                // back on an error or a code other than "000".
                mCurrentPage ++;
                // only a full previous page means more rows may follow
                if(parentRowCountPerPage >= rowCountPerPage){
                    getOneLevel();
                }else {
                    recycler.setNoMore(true);
                }
            }
        });
    }
    /**
     * Rows from every loaded page of the current query. Page 1 clears it, so a new inquiry or
     * refresh replaces the rows.
     */
    List<XiaxianTongjiBean.DataBean.QlOrderxinxiBean> list2 = new ArrayList<>();
    /**
     * Empty until a date is picked, and sent as-is, so an unset bound goes out as an empty string.
     * Set values have getTime's yyyy-MM-dd form.
     */
    private String startData = "";
    private String endData = "";
    public void initTime() {
        // The picker opens on the current date with year, month and day columns, does not wrap
        // values around, and can be dismissed.
        pvTime = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择日期");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);

    }


    @OnClick({R.id.start_time, R.id.end_time, R.id.inquiry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time:
                        pvTime.show();
                // Setting the listener on this click sends the chosen date to the start field
                // only.
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The label and startData both come from getTime on the same Date, so the
                        // shown text always matches what is sent.
                        startTime.setText(getTime(date));
                        startData = getTime(date);

                    }
                });
                break;
            case R.id.end_time:
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The label and endData both come from getTime on the same Date, so they
                        // always match.
                        endTime.setText(getTime(date));
                        endData = getTime(date);

                    }
                });
                break;
            // Inquiry restarts at page 1, so its rows replace list2.
            case R.id.inquiry:

                LLog.d("startData = " + startData + endData);

                mCurrentPage = 1;
                getOneLevel();


                break;
        }
    }

    /**
     * A new SimpleDateFormat is made on each call and uses the device's default time zone and
     * locale; the pattern gives a four-digit year, then a zero-padded month and day joined by
     * hyphens.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private String id = "";
    private String sort = "";
    private int mCurrentPage = 1;
    /**
     * Sent as pageSize. Load-more requests another page only if the last page reached this count.
     */
    private int rowCountPerPage = 20;
    /**
     * Row count of the latest page, reset to 0 by an empty one; starting at 0 stops load-more
     * before the first rows arrive.
     */
    private int parentRowCountPerPage = 0;

    public void getOneLevel() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userId", id);
        // Unlike type "1" in DownlineThisMonthFragment, this fragment sends type "0" with the
        // picked dates, which may be empty.
        map.put("type", "0");
        map.put("startTime", startData);
        map.put("endTime", endData);
        map.put("sort", sort);
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));
        // The request runs on the io scheduler and the callbacks on the main thread;
        // bindToLifecycle ties the subscription to the fragment lifecycle.
        RetrofitUtil.Api().getXiaxianTongjiList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<XiaxianTongjiBean>bindToLifecycle())
                .subscribe(new Observer<XiaxianTongjiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(XiaxianTongjiBean xiaxianTongjiBean) {
                        dismissProgressDialog();
                        // Only code "000" updates the views. Any other code steps a load-more page
                        // back and ends the refresh.
                        if ("000".equals(xiaxianTongjiBean.getCode())) {
                            list = new ArrayList<>();

                            if (xiaxianTongjiBean != null) {
                                //销售量
                                xiaoliang.setText(xiaxianTongjiBean.getData().getOrderNumber());
                                //总金额
                                if (xiaxianTongjiBean.getData().getXiaofeiPrice() != null) {
                                    // The ¥ text comes from a double through get3Double. The other
                                    // two multiply a BigDecimal of the same string by the rate, so
                                    // "250" at a rate of 0.2 gives 50.0 before get4Double formats
                                    // it.
                                    totalCny.setText("¥" + Utils.get3Double(Double.parseDouble(xiaxianTongjiBean.getData().getXiaofeiPrice())));
                                    totalUsd.setText("$" + Utils.get4Double(new BigDecimal(xiaxianTongjiBean.getData().getXiaofeiPrice()).multiply(USD_Huilv)));
                                    totalAde.setText("ADE" + Utils.get4Double(new BigDecimal(xiaxianTongjiBean.getData().getXiaofeiPrice()).multiply(ADE_huilv)));
                                }

                                //销售佣金
                                if (xiaxianTongjiBean.getData().getTicheng() != null) {
                                    salesCommissionCny.setText("¥" + Utils.get3Double(Double.parseDouble(xiaxianTongjiBean.getData().getTicheng())));
                                }

                                if (xiaxianTongjiBean.getData().getQlOrderxinxi() != null) {
                                    list = xiaxianTongjiBean.getData().getQlOrderxinxi();
                                    if(list != null && list.size() > 0){

                                        // A page-1 result starts the list again, which is how a
                                        // new inquiry replaces old rows.
                                        if (mCurrentPage == 1) {
                                            list2.clear();
                                        }
                                        if (list.size() <= rowCountPerPage) {
                                            if (mCurrentPage == 1) {
                                                recycler.refreshComplete(rowCountPerPage);
                                            } else {
                                                recycler.setNoMore(false);
                                            }
                                        }
                                        // For example, 20 rows let the next load-more request a
                                        // page, while 5 rows make it call setNoMore(true).
                                        parentRowCountPerPage = list.size();

                                        list2.addAll(list);

                                        // list2 is passed as the same instance each time, and both
                                        // adapters are notified because LRecyclerViewAdapter wraps
                                        // salesCommissionsAdpater.
                                        salesCommissionsAdpater.setDataList(list2);
                                        salesCommissionsAdpater.notifyDataSetChanged();

                                        mLRecyclerViewAdapter.notifyDataSetChanged();
                                    }else {
                                        // An empty page ends the refresh with the current total
                                        // and shows empty_layout. An empty page 1 clears list2.
                                        if (mCurrentPage == 1) {
                                            list2.clear();
                                            salesCommissionsAdpater.setDataList(list2);
                                            salesCommissionsAdpater.notifyDataSetChanged();
                                            mLRecyclerViewAdapter.notifyDataSetChanged();
                                        }
                                        // Zero stops further load-more requests until page 1 is
                                        // loaded again.
                                        parentRowCountPerPage = 0;
                                        recycler.refreshComplete(list2.size());
                                        recycler.setEmptyView(empty_layout);
                                    }

                                }else {
                                    // No list for page 1 (a new inquiry or a refresh) drops the
                                    // rows of the previous query, as an empty page 1 does.
                                    if (mCurrentPage == 1) {
                                        list2.clear();
                                        salesCommissionsAdpater.setDataList(list2);
                                        salesCommissionsAdpater.notifyDataSetChanged();
                                        mLRecyclerViewAdapter.notifyDataSetChanged();
                                    }
                                    recycler.setEmptyView(empty_layout);
                                    if (recycler != null) {
                                        // On a later page, this undoes onLoadMore's increment so
                                        // the same page is asked for again.
                                        if(mCurrentPage > 1){
                                            mCurrentPage--;
                                        }
                                        recycler.refreshComplete(rowCountPerPage);
                                    }
                                    // The toast shows only for a missing list, not for an empty
                                    // one.
                                    Utils.toastError(getContext(), "暂无数据!!!");
                                }

                            }
                        } else if (recycler != null) {
                            // A code other than "000" rolls back like an error. For example, a
                            // failed page 4 leaves mCurrentPage at 3, so the next load-more
                            // retries page 4.
                            if(mCurrentPage > 1){
                                mCurrentPage--;
                            }
                            recycler.refreshComplete(rowCountPerPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        if (recycler != null) {
                            // The guard keeps mCurrentPage at 1 or more after a failure.
                            if(mCurrentPage > 1){
                                mCurrentPage--;
                            }
                            recycler.refreshComplete(rowCountPerPage);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
