/*
 * Shows one member's downline sales figures and a paged list of their rows. The constructor stores
 * id and sort in the fragment arguments, and initView reads them back, so the values also come
 * back when the system restores the page through the empty constructor. initData builds the list
 * and loads page 1. The refresh, load-more and visibility hooks all call getOneLevel, and they
 * share mCurrentPage, parentRowCountPerPage and list2, which holds every row loaded so far. Each
 * request sends type "1" with empty start and end times, and its result is handled on the main
 * thread, tied to the fragment lifecycle.
 */
package com.privaria.yijiamall.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.base.BaseLinearLayoutManager;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.XiaxianTongjiBean;
import com.privaria.yijiamall.utils.LLog;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownlineThisMonthFragment extends BaseFragment {

    /**
     * Summary views, assigned by DownlineThisMonthFragment_ViewBinding and set back to null by its
     * unbind.
     */
    TextView totalCny;
    TextView totalUsd;
    TextView totalAde;
    TextView salesCommissionCny;
    TextView salesCommissionUsd;
    TextView salesCommissionAde;
    TextView xiaoliang;
    LRecyclerView recycler;
    RelativeLayout empty_layout;

    /**
     * Sent as userId and sort on every request; initView replaces these defaults with the argument
     * values.
     */
    String id = "";
    String sort = "";
    /**
     * Keeps id and sort both in fields and in the argument Bundle; initView reads the Bundle copy,
     * which is the one still there after the fragment is recreated.
     */
    public DownlineThisMonthFragment(String id, String sort) {
        this.id = id;
        this.sort = sort;
        LLog.d("sortsortsort this == " + sort);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("sort", sort);
        setArguments(bundle);
    }

    /**
     * Used when the system restores the page; id and sort come back from the arguments in
     * initView.
     */
    public DownlineThisMonthFragment() {
    }

    /**
     * Exchange rates read from AppHolder in initData; the response handler multiplies the ¥ total
     * by them, so initData must run before a response is handled.
     */
    private BigDecimal USD_Huilv;
    private BigDecimal ADE_huilv;
    private List<XiaxianTongjiBean.DataBean.QlOrderxinxiBean> levelOneList;

    /**
     * Reloads page 1 each time the user switches to this fragment. isVisible() stops the
     * call when the fragment has no shown view to fill.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisible()) {
            mCurrentPage = 1;
            getOneLevel();
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_downline_thismonth;
    }
    List<XiaxianTongjiBean.DataBean.QlOrderxinxiBean> list;

    SalesCommissionsAdpater salesCommissionsAdpater;

    @Override
    protected void initView(View view) {
        // Reading from the arguments rather than the fields keeps id and sort right when only the
        // empty constructor ran.
        id = getArguments().getString("id");
        sort = getArguments().getString("sort");
    }
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    @Override
    protected void initData() throws NullPointerException {
        // BaseLinearLayoutManager, set a few lines below, replaces this manager; the later call is
        // the one in effect.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(layoutManager);
        USD_Huilv = AppHolder.getInstance().getDollarRateB();
        ADE_huilv = AppHolder.getInstance().getAedRateB();
        // The adapter is reused if initData runs again, but a new LRecyclerViewAdapter wrapper is
        // built each time.
        if (salesCommissionsAdpater == null) {
            salesCommissionsAdpater = new SalesCommissionsAdpater(getContext());
        }
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(salesCommissionsAdpater);

        recycler.setLayoutManager(new BaseLinearLayoutManager(getContext()));
        recycler.setRefreshProgressStyle(22);
        recycler.setHeaderViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);

        recycler.setFooterViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);

        recycler.setAdapter(mLRecyclerViewAdapter);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setHasFixedSize(true);
        // Page 1 is requested before the listeners are attached, so the first load does not depend
        // on a pull-to-refresh.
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
                // Raised first so getOneLevel sends the next page number. The response handler
                // steps it back on an error or a code other than "000".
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
    private int mCurrentPage = 1;
    /**
     * Sent as pageSize, and also the bar that load-more compares parentRowCountPerPage against.
     * For example, after a 20-row page, page 3 is requested after page 2; after a 13-row page,
     * setNoMore(true) is called instead.
     */
    private int rowCountPerPage = 20;
    /**
     * This is the row count of the most recent page (0 after an empty page). It stays 0 until rows
     * arrive, so load-more asks for nothing before the first page.
     */
    private int parentRowCountPerPage = 0;
    /**
     * Rows from all loaded pages, handed to the adapter as one list; page 1 clears it first, so a
     * refresh replaces rows rather than appending them.
     */
    List<XiaxianTongjiBean.DataBean.QlOrderxinxiBean> list2 = new ArrayList<>();
    public void getOneLevel() {
        // onNext and onError dismiss the dialog; onSubscribe and onComplete leave it as it is.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        // All parameters are strings. Only pageNum changes between calls, while type "1" and the
        // empty start and end times are fixed here.
        map.put("userId", id);
        map.put("type", "1");
        map.put("startTime", "");
        map.put("endTime", "");
        map.put("sort", sort);
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));
        // The request runs on the io scheduler and the callbacks on the main thread, so the
        // handler can update views; bindToLifecycle ties the subscription to the fragment
        // lifecycle.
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
                                    // The ¥ figure parses the string as a double for get3Double.
                                    // The USD and AED figures multiply a BigDecimal of the same
                                    // string by the rate, so "100" at a rate of 0.14 gives 14.00
                                    // before get4Double formats it.
                                    totalCny.setText("¥" + Utils.get3Double(Double.parseDouble(xiaxianTongjiBean.getData().getXiaofeiPrice())));
                                    totalUsd.setText("$" + Utils.get4Double(new BigDecimal(xiaxianTongjiBean.getData().getXiaofeiPrice()).multiply(USD_Huilv)));
                                    totalAde.setText("AED" + Utils.get4Double(new BigDecimal(xiaxianTongjiBean.getData().getXiaofeiPrice()).multiply(ADE_huilv)));
                                }

                                //销售佣金
                                if (xiaxianTongjiBean.getData().getTicheng() != null) {
                                    salesCommissionCny.setText("¥" + Utils.get3Double(Double.parseDouble(xiaxianTongjiBean.getData().getTicheng())));
                                }

                                if (xiaxianTongjiBean.getData().getQlOrderxinxi() != null) {
                                    list = xiaxianTongjiBean.getData().getQlOrderxinxi();
                                    if(list != null && list.size() > 0){

                                        // Page 1 marks a fresh load, so earlier rows are dropped
                                        // before this page is added.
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
                                        // Saved for the next load-more: 20 rows allow another
                                        // request, while 7 rows end paging.
                                        parentRowCountPerPage = list.size();

                                        list2.addAll(list);

                                        // The same list2 instance goes to the adapter each time,
                                        // and both adapters are notified because
                                        // LRecyclerViewAdapter wraps salesCommissionsAdpater.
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
                                        // Zero makes the next load-more call setNoMore(true)
                                        // instead of sending a request.
                                        parentRowCountPerPage = 0;
                                        recycler.refreshComplete(list2.size());
                                        recycler.setEmptyView(empty_layout);
                                    }

                                }else {
                                    // With no list in the data, the empty view is set, and on a
                                    // later page the increment from onLoadMore is undone, so the
                                    // same page is asked for next time.
                                    recycler.setEmptyView(empty_layout);
                                    if (recycler != null) {
                                        if(mCurrentPage > 1){
                                            mCurrentPage--;
                                        }
                                        recycler.refreshComplete(rowCountPerPage);
                                    }
                                }
                            }
                        } else if (recycler != null) {
                            // A code other than "000" is handled like an error. For example, if
                            // page 3 fails, mCurrentPage goes back to 2, so the next load-more
                            // asks for page 3 again.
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
                            // The guard keeps mCurrentPage at 1 or more; page 1 is never stepped
                            // back.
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
