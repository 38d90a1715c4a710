/*
 * Shows a paged list of YujitichengBean.DataBean rows for one onlyId in an LRecyclerView with
 * pull-to-refresh and load-more. Every fetch goes through getYujiOrderList. It sends onlyId with
 * the shared sort, mCurrentPage and rowCountPerPage values and handles the reply on the main
 * thread. Refresh and becoming visible restart at page 1, while load-more raises mCurrentPage
 * before asking. Each reply's rows are merged into list2, which the adapter displays.
 * parentRowCountPerPage carries the size of the last page into the next load-more decision.
 */
package com.privaria.yijiamall.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.RelativeLayout;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.base.BaseLinearLayoutManager;
import com.privaria.yijiamall.model.YujitichengBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.ExpectedCompletionAdpater;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownLineForecastFragment extends BaseFragment {


    /**
     * Assigned from R.id.recycler by DownLineForecastFragment_ViewBinding and set back to null by
     * its unbind.
     */
    LRecyclerView recycler;

    /**
     * Passed to setEmptyView when a reply has no rows or no data list; bound from
     * R.id.empty_layout.
     */
    RelativeLayout            empty_layout;

    /**
     * Kept across initData calls: it is created only while null, so a rebuilt view reuses the same
     * adapter.
     */
    ExpectedCompletionAdpater adpater;
    /**
     * Holds only the rows of the most recent reply; reassigned on every "000" reply, while list2
     * keeps the accumulated pages.
     */
    List<YujitichengBean.DataBean> list;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Sent unchanged as the sort request parameter; nothing in this class changes it.
     */
    private String sort = "2";
    /**
     * 1-based page requested next. Load-more raises it before the request, and a failed or
     * rejected reply lowers it again so the same page is asked for next time; it is never lowered
     * below 1.
     */
    private int       mCurrentPage          = 1;
    private int       rowCountPerPage       = 10;     //每一页需要显示的数量

    /**
     * Row count of the last page received (0 after an empty page). With 10 per page, a page of 10
     * allows a load-more request and a page of 7 ends paging.
     */
    private int parentRowCountPerPage;
    /**
     * All rows shown so far, in page order. This list is never reassigned, so the adapter receives
     * the same instance every time; page 1 clears it before adding.
     */
    List<YujitichengBean.DataBean> list2         = new ArrayList<>();
    private String onlyId;



    /**
     * Stores onlyId both in the field and in the arguments Bundle so initView can read it back
     * after the system recreates the fragment through the no-arg constructor.
     */
    public DownLineForecastFragment(String onlyId) {
        this.onlyId = onlyId;

        LLog.d("onlyId == " + onlyId);
        Bundle bundle = new Bundle();
        bundle.putString("onlyId", onlyId);
        setArguments(bundle);
    }

    /**
     * Used when the system restores the page; onlyId comes back from the arguments in initView.
     */
    public DownLineForecastFragment() {
    }


    /**
     * Reloads page 1 each time the tab becomes visible. isVisible() skips the call until the
     * fragment's view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser&&isVisible()){
            mCurrentPage=1;
            getYujiOrderList();
        }
    }

    @Override
    protected void initView(View view) {
        // Replaces the field with the value kept in the arguments; getYujiOrderList sends this
        // value.
        onlyId = getArguments().getString("onlyId");

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_downlin_forecast;
    }

    @Override
    protected void initData() throws NullPointerException {
        if (adpater == null) {
            adpater = new ExpectedCompletionAdpater(getContext());
        }
        
        
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycler.setLayoutManager(mLinearLayoutManager);
        
        

        // This BaseLinearLayoutManager replaces the LinearLayoutManager set just above, so it is
        // the one the recycler keeps.
        recycler.setLayoutManager(new BaseLinearLayoutManager(getContext()));
        recycler.setRefreshProgressStyle(22);
        recycler.setHeaderViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);
        recycler.setFooterViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);
        
        // The wrapper adds the refresh header and load-more footer around the row adapter; after
        // each data change both adapters are notified.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adpater);
        recycler.setAdapter(mLRecyclerViewAdapter);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setHasFixedSize(true);


        // First load uses mCurrentPage as it stands, which is 1 on a new fragment.
        getYujiOrderList();


        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Example: after a full page 2 this makes mCurrentPage 3 and requests page 3;
                // after a short page it still becomes 3, but no request is sent.
                mCurrentPage++;

                if (parentRowCountPerPage >= rowCountPerPage){
                    getYujiOrderList();
                }else {
                    recycler.setNoMore(true);

                }



            }
        });


        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the reply clear list2 before adding rows, so no page
                // is shown twice.
                mCurrentPage=1;

                getYujiOrderList();

            }
        });
    }

    public void getYujiOrderList() {
        // The dialog is closed at the start of onNext and of onError.
        showProgressDialog();

        Map<String, String> map = new HashMap<>();

        LLog.d("onlyId22 == " + onlyId);

        map.put("onlyId", onlyId);
        map.put("sort", sort);
        // Paging values go as strings, e.g. page 3 sends pageNum "3" and pageSize "10".
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));


        // The request runs on the io scheduler and the callbacks run on the Android main thread,
        // so they can update views directly.
        RetrofitUtil.Api().getYujiOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<YujitichengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YujitichengBean bean) {
                        dismissProgressDialog();

                        // Only code "000" changes the list. Any other code steps a load-more page
                        // back and ends the refresh.
                        if ("000".equals(bean.getCode())) {
                            // Reset first so list is non-null even when the reply carries no data.
                            list = new ArrayList<>();
                            if (bean.getData() != null) {

                                LLog.d("DownLineForecastFragment == 111");

                                list = bean.getData();


                                LLog.d("DownLineForecastFragment == " + list.size());

                                if (list.size() > 0) {
                                    LLog.d("DownLineForecastFragment == 444");
                                    
                                    if (mCurrentPage==1){
                                        list2.clear();
                                    }

                                    // A page of at most rowCountPerPage rows ends the loading
                                    // state: page 1 calls refreshComplete, and later pages call
                                    // setNoMore(false) so the footer can load again.
                                    if (list.size()<=rowCountPerPage){
                                        if (mCurrentPage==1){
                                            recycler.refreshComplete(rowCountPerPage);

                                        }else {
                                            recycler.setNoMore(false);

                                        }
                                    }

                                    parentRowCountPerPage = list.size();



                                    list2.addAll(list);
                                    // The adapter is handed list2 itself, then both the row
                                    // adapter and the wrapper are told to redraw.
                                    adpater.setDataList(list2);
                                    adpater.notifyDataSetChanged();
                                    mLRecyclerViewAdapter.notifyDataSetChanged();

                                } else {

                                    LLog.d("DownLineForecastFragment == 222");
                                    // An empty page stops the refresh indicator at the current row
                                    // count and shows the empty layout. An empty page 1 clears list2.
                                    if (mCurrentPage==1){
                                        list2.clear();
                                        adpater.setDataList(list2);
                                        adpater.notifyDataSetChanged();
                                        mLRecyclerViewAdapter.notifyDataSetChanged();
                                    }
                                    parentRowCountPerPage = 0;
                                    recycler.refreshComplete(list2.size());
                                    recycler.setEmptyView(empty_layout);
                                }

                            } else {

                                LLog.d("DownLineForecastFragment == 333");

                                recycler.setEmptyView(empty_layout);
                                if (recycler!= null){
                                    // A reply with no data list undoes the load-more increment, so
                                    // the next load-more asks for the same page; page 1 stays at
                                    // 1.
                                    if (mCurrentPage>1){
                                        mCurrentPage--;

                                    }
                                    recycler.refreshComplete(rowCountPerPage);

                                }
                            }


                        } else if (recycler!= null){
                            if (mCurrentPage>1){
                                mCurrentPage--;
                            }
                            recycler.refreshComplete(rowCountPerPage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        if (recycler!= null){
                            // Errors step back the same way, e.g. a failed page 3 returns
                            // mCurrentPage to 2 before the indicator is stopped.
                            if (mCurrentPage>1){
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
