/*
 * Shows a sales commission screen with a date range, exchange rates and a commission list. Clicks
 * on the start and end date views open one shared date picker, and the chosen day, formatted by
 * getTime, is written both into the view and into startData or endData. initData starts a rate
 * request, stores its Disposable so onDestroy can cancel it, and wraps the commissions adapter for
 * the LRecyclerView. The view fields are assigned from outside, by SalesTotalFragment_ViewBinding.
 */
package com.privaria.yijiamall.view.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.model.HuilvBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.TimePicker.TimePickerView;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.SalesCommissionsAdpater;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SalesTotalFragment extends BaseFragment {
    TextView startTime;
    TextView endTime;
    TextView totalCny;
    TextView totalUsd;
    TextView totalAde;
    TextView salesCommissionCny;
    TextView salesCommissionUsd;
    TextView salesCommissionAde;
    LRecyclerView recycler;
    TextView inquiry;

    SalesCommissionsAdpater salesCommissionsAdpater;

    List<String> list;

    /**
     * One picker serves both date fields, so whichever field was clicked last owns its select
     * listener.
     */
    private TimePickerView pvTime;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * These stay empty strings until the user picks a date.
     */
    private String startData = "";
    private String endData = "";

    /**
     * These remain 0 unless a successful response carries the matching label.
     */
    private double USD_Huilv = 0;
    private double ADE_huilv = 0;
    private Disposable huilvDisposable;
    Unbinder unbinder;
    Unbinder unbinder1;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_sales_total;
    }

    @Override
    protected void initView(View view) {

        initTime();

    }

    /**
     * Starts the rate request first, then sets up the list. An existing commissions adapter is
     * kept across calls, but a fresh LRecyclerViewAdapter wrapper is made each time.
     */
    @Override
    protected void initData() throws NullPointerException {
        getHuilv();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(linearLayoutManager);

        if (salesCommissionsAdpater == null) {
            salesCommissionsAdpater = new SalesCommissionsAdpater(getContext());

        }
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(salesCommissionsAdpater);
        recycler.setAdapter(mLRecyclerViewAdapter);
        recycler.setPullRefreshEnabled(false);

        recycler.setLoadMoreEnabled(false);
        recycler.forceToRefresh();
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setOnLoadMoreListener(() -> {
            Utils.toastError(mContext, "加载更多");
        });
    }

    public void initTime() {
        pvTime = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
        // Preselects the current date when the picker opens.
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择日期");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);


    }


    /**
     * Each date click replaces the picker's listener, so a selection goes to the field clicked
     * most recently. Ids other than the two date views fall through the switch without action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.end_time:
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // getTime is called twice, once for display and once for the stored
                        // string; both calls give the same text for the same Date.
                        endTime.setText(getTime(date));
                        endData = getTime(date);

                    }
                });

                break;
            case R.id.start_time:

                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        startTime.setText(getTime(date));
                        startData = getTime(date);
                    }
                });


                break;

        }
    }

    /**
     * Builds a new formatter on each call, using the default locale and time zone. Months and days
     * are zero-padded to two digits.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Sends an empty parameter map. The request runs on the IO scheduler and the callback runs on
     * the main thread, so the rate fields are written on the UI thread.
     */
    public void getHuilv() {
        HashMap<String, String> map = new HashMap<>();
        huilvDisposable = RetrofitUtil.Api()
                .getHuilv(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HuilvBean>() {
                    @Override
                    public void accept(HuilvBean infor) throws Exception {

                        // Only code "000" counts as success; any other code leaves both rates
                        // unchanged.
                        if ("000".equals(infor.getCode())) {
                            // Labels other than the two checked are ignored, and if a label
                            // repeats, the last value wins.
                            for (int i = 0; i < infor.getData().size(); i++) {
                                if ("now_rate_dlm".equals(infor.getData().get(i).getLabel())) {
                                    // Double.valueOf throws on non-numeric text, and RxJava then
                                    // hands that exception to the error consumer below.
                                    ADE_huilv = Double.valueOf(infor.getData().get(i).getValue());
                                } else if ("now_rate_doc".equals(infor.getData().get(i).getLabel())) {
                                    USD_Huilv = Double.valueOf(infor.getData().get(i).getValue());
                                }
                            }
                        }


                    }


                }, e -> {
                    // Errors are only logged, so the rates keep whatever values they had.
                    LLog.d(e.getMessage());
                });
    }

    @Override
    public void onDestroy() {
        // The Disposable is null if initData never ran. Disposing it stops the callback from
        // writing rates after the fragment is destroyed.
        if (huilvDisposable != null) {
            huilvDisposable.dispose();
        }
        super.onDestroy();
    }
}
