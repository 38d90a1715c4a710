/*
 * Shows a paged list fetched by getYujiOrderList for one onlyId, 10 rows at a time. It reloads
 * page 1 on setup, on becoming visible and on pull-to-refresh, and fetches the next page on
 * load-more. The response handler appends each page to list2, gives list2 to the adapter and ends
 * the recycler's refresh state. parentRowCountPerPage passes the last page size to the load-more
 * listener. onlyId travels through the fragment arguments and is read back in initView, so it is
 * set before any request goes out.
 */
package com.privaria.yijiamall.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.base.BaseLinearLayoutManager;
import com.privaria.yijiamall.model.YujitichengBean;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.ExpectedCompletionAdpater;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyExpectedFragment extends BaseFragment {


    /**
     * recycler and empty_layout are assigned by MyExpectedFragment_ViewBinding and set back to
     * null by its unbind.
     */
    LRecyclerView recycler;
    ExpectedCompletionAdpater adpater;
    /**
     * Rows of the latest page only; list2 holds every row shown so far and is what the adapter
     * displays.
     */
    List<YujitichengBean.DataBean> list;
    List<YujitichengBean.DataBean> list2 =new ArrayList<>();
    RelativeLayout empty_layout;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Row count of the most recent page (0 after an empty page), used by the load-more check.
     */
    private int parentRowCountPerPage;
    /**
     * Sent unchanged as the sort parameter with every request.
     */
    private String sort = "1";
    private int mCurrentPage = 1;
    /**
     * Page size sent to the server, and the threshold for load-more: a page of 10 rows allows the
     * next request.
     */
    private int rowCountPerPage = 10;
    private String onlyId;

    /**
     * Stores onlyId both in the field and in the arguments bundle, so the value survives the
     * fragment being recreated from its arguments.
     */
    public MyExpectedFragment(String onlyId) {
        this.onlyId = onlyId;
        Bundle bundle = new Bundle();
        bundle.putString("onlyId", onlyId);
        setArguments(bundle);
    }

    /**
     * Used when the system restores the page; onlyId comes back from the arguments in initView.
     */
    public MyExpectedFragment() {
    }


    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_my_expected;
    }

    @Override
    protected void initView(View view) {
        // Overwrites the field from the arguments, so arguments holding onlyId must be set, as the
        // one-argument constructor does.
        onlyId = getArguments().getString("onlyId");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 only once the view is shown; the first load comes from initData.
        if (isVisibleToUser && isVisible()) {
            mCurrentPage = 1;
            getYujiOrderList();

        }
    }

    @Override
    protected void initData() throws NullPointerException {
        // The adapter is kept if initData runs again on the same instance, though a new
        // LRecyclerViewAdapter wraps it each time.
        if (adpater==null){
            adpater = new ExpectedCompletionAdpater(getContext());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setLayoutManager(new BaseLinearLayoutManager(getContext()));
        recycler.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);

        recycler.setHeaderViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);

        recycler.setFooterViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adpater);
        recycler.setAdapter(mLRecyclerViewAdapter);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setHasFixedSize(true);
        getYujiOrderList();

        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentPage++;

                // Example with 10 per page: page 1 of 10 rows allows page 2. If page 2 returns 3
                // rows, the next scroll raises mCurrentPage to 3 and marks the list finished
                // without a request.
                if (parentRowCountPerPage >= rowCountPerPage) {
                    getYujiOrderList();
                } else {
                    recycler.setNoMore(true);
                }
            }
        });
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                getYujiOrderList();
            }
        });
    }
    public void getYujiOrderList() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("onlyId", onlyId);
        map.put("sort", sort);
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));
        RetrofitUtil.Api().getYujiOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<YujitichengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YujitichengBean yujitichengBean) {
                        // The dialog is dismissed before the code is checked, so every response
                        // closes it; onError does the same for failures.
                        dismissProgressDialog();
                        if ("000".equals(yujitichengBean.getCode())) {
                            list = new ArrayList<>();
                            if (yujitichengBean.getData() != null) {
                                list = yujitichengBean.getData();
                                if (  list != null && list.size() > 0) {
                                    if (mCurrentPage==1) {
                                        list2.clear();
                                    }
                                    // A page of at most 10 rows ends the refresh when it is page
                                    // 1, or re-enables load-more on later pages.
                                    if (list.size()<=rowCountPerPage){
                                        if (mCurrentPage == 1) {
                                            recycler.refreshComplete(rowCountPerPage);

                                        } else {
                                            recycler.setNoMore(false);
                                        }
                                    }

                                    // Read by the load-more listener to decide whether to request
                                    // another page.
                                    parentRowCountPerPage = list.size();
                                    list2.addAll(list);
                                    adpater.setDataList(list2);
                                    adpater.notifyDataSetChanged();
                                    mLRecyclerViewAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty page shows empty_layout and reports list2.size();
                                    // an empty page 1 clears list2 first.
                                    if (mCurrentPage == 1) {
                                        list2.clear();
                                        adpater.setDataList(list2);
                                        adpater.notifyDataSetChanged();
                                        mLRecyclerViewAdapter.notifyDataSetChanged();
                                    }
                                    // An empty page stops load-more from sending another request.
                                    parentRowCountPerPage = 0;
                                    recycler.setEmptyView(empty_layout);
                                    recycler.refreshComplete(list2.size());
                                }
                            } else {
                                // Null data shows the empty view and steps a load-more page back,
                                // so the same page is requested again next time.
                                recycler.setEmptyView(empty_layout);
                                if (recycler != null) {
                                    if (mCurrentPage > 1) {
                                        mCurrentPage--;
                                    }
                                    recycler.refreshComplete(rowCountPerPage);
                                }
                            }
                        } else if (recycler != null) {
                            if (mCurrentPage > 1) {
                                mCurrentPage--;
                            }
                            recycler.refreshComplete(rowCountPerPage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        if (recycler != null) {
                            if (mCurrentPage > 1) {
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
