/*
 * Builds this month's sales-commission list in initData, with pull-to-refresh and load-more
 * disabled, and uses the same structure as the last-month fragment but a different layout.
 * getHuilv fills ADE_huilv and USD_Huilv from the rate list when the response code is "000", and
 * both stay 0.0 otherwise. The request's Disposable is kept in huilvDisposable so that onDestroy
 * can cancel it.
 */
package com.privaria.yijiamall.view.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.model.HuilvBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.SalesCommissionsAdpater;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesThisMonthFragment extends BaseFragment {
    SalesCommissionsAdpater salesCommissionsAdpater;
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
    @BindView(R.id.recycler)
    LRecyclerView recycler;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private double USD_Huilv = 0.0;
    private double ADE_huilv= 0.0;
    private Disposable huilvDisposable;
    List<String> list;
    Unbinder unbinder;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_sales_thismonth;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() throws NullPointerException {


        //0.设置layoutManage
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(manager);

        //1.初始化适配器
        if (salesCommissionsAdpater == null) {
            salesCommissionsAdpater = new SalesCommissionsAdpater(getContext());
        }

        //2.设置带有上下拉刷新的适配器
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(salesCommissionsAdpater);
        recycler.setAdapter(mLRecyclerViewAdapter);

        // With both gestures off, the list changes only when code feeds the adapter.
        recycler.setPullRefreshEnabled(false);
        recycler.setLoadMoreEnabled(false);
        recycler.forceToRefresh();

        //7.设置更多事件
        recycler.setOnLoadMoreListener(() -> Utils.toastError(mContext, "加载更多"));
        recycler.setItemAnimator(new DefaultItemAnimator());


    }


    /**
     * 获取汇率
     */
    public void getHuilv() {
        // The empty map means the rate request sends no parameters.
        Map<String, String> map = new HashMap<>();
        huilvDisposable = RetrofitUtil.Api().getHuilv(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HuilvBean>() {
                               @Override
                               public void accept(HuilvBean huilvBean) throws Exception {
                                   // Matching labels overwrite their rate, so a later duplicate
                                   // wins and unmatched labels are ignored. A non-numeric value
                                   // makes Double.valueOf throw, and the error lambda only logs
                                   // it.
                                   if ("000".equals(huilvBean.getCode())) {
                                       for (int i = 0; i < huilvBean.getData().size(); i++) {
                                           if ("now_rate_dlm".equals(huilvBean.getData().get(i).getLabel())) {
                                               ADE_huilv = Double.valueOf(huilvBean.getData().get(i).getValue());
                                           } else if ("now_rate_doc".equals(huilvBean.getData().get(i).getLabel())) {
                                               USD_Huilv = Double.valueOf(huilvBean.getData().get(i).getValue());
                                           }
                                       }
                                   }

                               }
                           }, e -> LLog.d(e.getMessage())
                );

    }

    @Override
    public void onDestroy() {
        // This request has no lifecycle binding, so it is disposed here to stop a late response
        // from landing in a destroyed fragment.
        if (huilvDisposable != null) {
            huilvDisposable.dispose();
        }
        super.onDestroy();
    }
}
