/*
 * Shows a paged list of expected-commission orders for one onlyId in an LRecyclerView with
 * pull-to-refresh and load-more. initData sets up the adapter and sends the first request. The
 * refresh and load-more listeners, and the fragment becoming visible, only change mCurrentPage
 * before they call getYujiOrderList. That method sends onlyId, sort, page number and page size and
 * handles the reply on the main thread. The page counter, the size of the last non-empty page in
 * parentRowCountPerPage and the accumulated rows in list2 are shared by all these paths, so each
 * reply is judged against mCurrentPage as it stands when the reply arrives.
 */
package com.privaria.yijiamall.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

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

public class GerenshouyiFragment extends BaseFragment {
    @BindView(R.id.recycler)
    LRecyclerView recycler;
    ExpectedCompletionAdpater adpater;
    @BindView(R.id.empty_layout)
    RelativeLayout empty_layout;
    /**
     * Sent unchanged as the sort parameter on every request.
     */
    private    String      sort                       = "0";
    private    LRecyclerViewAdapter mLRecyclerViewAdapter;
    //设置当前页数
    private    int         mCurrentPage               = 1;
    //每页显示几条
    private    int         rowCountPerPage            = 10;
    //上一次加载的数据条数
    private    int         parentRowCountPerPage;
    /**
     * Holds the rows of the most recent reply only; they are appended to list2, which is what the
     * adapter keeps.
     */
    List<YujitichengBean.DataBean> list;
    /**
     * Holds every page loaded so far and is what the adapter shows. It is cleared only when page 1
     * comes back.
     */
    List<YujitichengBean.DataBean> list2 = new ArrayList<>();

    private String onlyId;

    /**
     * Stores onlyId both in the field and in the arguments bundle, so initView can read it back
     * after the fragment is recreated.
     */
    public GerenshouyiFragment(String onlyId) {
        this.onlyId = onlyId;
        LLog.d("onlyId == " + onlyId);
        Bundle bundle = new Bundle();
        bundle.putString("onlyId", onlyId);
        setArguments(bundle);
    }

    /**
     * Used when the system restores the page; onlyId comes back from the arguments in initView.
     */
    public GerenshouyiFragment() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 each time the fragment becomes the visible page while its view is
        // shown; the isVisible check keeps it from requesting before the view is added and
        // visible.
        if (isVisibleToUser && isVisible()) {
            mCurrentPage = 1;
            getYujiOrderList();
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_downlin_forecast;
    }

    @Override
    protected void initView(View view) {
        // Overwrites onlyId with the value from the arguments bundle set by the one-argument
        // constructor.
        onlyId = getArguments().getString("onlyId");

    }

    @Override
    protected void initData() throws NullPointerException {
        // The adapter is created once and reused if initData runs again on the same fragment
        // instance.
        if (adpater == null) {
            adpater = new ExpectedCompletionAdpater(getContext());
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        // This replaces the LinearLayoutManager set just above, so BaseLinearLayoutManager is the
        // manager in use.
        recycler.setLayoutManager(new BaseLinearLayoutManager(getContext()));
        recycler.setRefreshProgressStyle(22);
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
                // The page is advanced first, and more is requested only if the last non-empty
                // reply filled a whole page. With rowCountPerPage at 10, a reply of 10 rows lets
                // page 2 be fetched. A reply of 7 rows, or an empty reply that set
                // parentRowCountPerPage to 0, marks the list as having no more.
                mCurrentPage++;
                if (parentRowCountPerPage >= rowCountPerPage) {// 判断 当页数小于 上一页的数时 设置无更多数据
                    getYujiOrderList();
                } else {
                    recycler.setNoMore(true);
                }
            }
        });
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1. The old rows are replaced once page 1 comes
                // back.
                mCurrentPage = 1;
                getYujiOrderList();
            }
        });
    }

    /**
     * 分页请求预计收益订单列表
     */
    public void getYujiOrderList() {
        // The progress dialog is dismissed in onNext and onError, the two paths that handle a
        // finished request.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        LLog.d("onlyId22 == " + onlyId);
        map.put("onlyId", onlyId);
        map.put("sort", sort);
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // bound to the fragment's lifecycle so delivery stops when that lifecycle ends.
        RetrofitUtil.Api().getYujiOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<YujitichengBean>bindToLifecycle())
                .subscribe(new Observer<YujitichengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YujitichengBean bean) {
                        dismissProgressDialog();
                        // Only code "000" updates the list. Any other code steps a load-more page
                        // back and ends the refresh.
                        if ("000".equals(bean.getCode())) {
                            list = new ArrayList<>();
                            if (bean.getData() != null) {
                                LLog.d("DownLineForecastFragment == 111");
                                list = bean.getData();
                                LLog.d("DownLineForecastFragment == " + list.size());
                                if (list.size() > 0) {
                                    LLog.d("DownLineForecastFragment == 444");
                                    // Page 1 means a first load or a refresh, so the old rows are
                                    // discarded before the new ones are appended.
                                    if (mCurrentPage == 1) {
                                        list2.clear();
                                    }
                                    // A reply of at most one page ends the refresh indicator when
                                    // it is page 1; on later pages it turns load-more back on with
                                    // setNoMore(false).
                                    if (list.size() <= rowCountPerPage) {
                                        if (mCurrentPage == 1) {
                                            recycler.refreshComplete(rowCountPerPage);
                                        } else {
                                            recycler.setNoMore(false);
                                        }

                                    }
                                    // Remembered so the next load-more can tell whether this page
                                    // was full.
                                    parentRowCountPerPage = list.size();
                                    list2.addAll(list);
                                    // The same list2 is handed to the adapter after every append,
                                    // and both the inner adapter and its LRecyclerViewAdapter
                                    // wrapper are notified.
                                    adpater.setDataList(list2);
                                    adpater.notifyDataSetChanged();
                                    mLRecyclerViewAdapter.notifyDataSetChanged();
                                } else {
                                    LLog.d("DownLineForecastFragment == 222");
                                    // An empty page 1 clears the shown rows, while an empty later
                                    // page keeps the rows already loaded.
                                    if (mCurrentPage == 1) {
                                        list2.clear();
                                        adpater.setDataList(list2);
                                        adpater.notifyDataSetChanged();
                                        mLRecyclerViewAdapter.notifyDataSetChanged();
                                    }
                                    // Zero makes the next load-more call setNoMore(true) instead
                                    // of sending a request.
                                    parentRowCountPerPage = 0;
                                    recycler.refreshComplete(list2.size());
                                    recycler.setEmptyView(empty_layout);
                                }
                            } else {
                                LLog.d("DownLineForecastFragment == 333");
                                recycler.setEmptyView(empty_layout);
                                if (recycler != null) {
                                    // Stepping the page back makes the next load-more ask for the
                                    // same page again: a failed page 3 leaves mCurrentPage at 2,
                                    // and onLoadMore moves it back to 3.
                                    if (mCurrentPage > 1) mCurrentPage -= 1;
                                    recycler.refreshComplete(rowCountPerPage);
                                }
                            }
                        } else if (recycler != null) {
                            if (mCurrentPage > 1) mCurrentPage -= 1;
                            recycler.refreshComplete(rowCountPerPage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures take the same path as a reply whose code is
                        // not "000": the dialog is closed, the page is stepped back and the
                        // refresh indicator is stopped.
                        dismissProgressDialog();
                        if (recycler != null) {
                            if (mCurrentPage > 1) mCurrentPage -= 1;
                            recycler.refreshComplete(rowCountPerPage);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
