/*
 * Shows a paged list of members for the user id held in AppHolder's member info, plus five count
 * fields, all taken from the getFenxiaoshang request with typeo sent as "1". initData sets up the
 * LRecyclerView and loads page 1. Pull-to-refresh, the search button and becoming visible all
 * restart at page 1, while load-more advances mCurrentPage and fetches only if the last page was
 * full. Each response appends its rows to list2, which is the list the adapter shows, and stores
 * the page's size in parentRowCountPerPage for the next load-more check. Errors and non-"000"
 * codes step mCurrentPage back so that the same page is requested again.
 */
package com.privaria.yijiamall.view.fragment;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.base.BaseLinearLayoutManager;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.FenxiaoshangLiebiaoBean;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.DistributorAdpater;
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

public class LevelOneDistributorFragment extends BaseFragment {
    LRecyclerView recycler;
    Unbinder unbinder;
    DistributorAdpater distributorAdpater;
    EditText searchEdit;
    TextView inquiry;
    TextView yesterday;
    TextView today;
    TextView week;
    TextView month;
    TextView all;
    /**
     * Rows of the latest response, replaced on every "000" reply.
     */
    List<FenxiaoshangLiebiaoBean.DataBean.QlMembersListBean> list;
    /**
     * Sent as userId on every request and set in initData before the first request.
     */
    String userId = "";
    /**
     * Search text sent as name. It stays empty until the inquiry button copies the trimmed edit
     * text into it.
     */
    String name = "";
    RelativeLayout empty_layout;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * 1-based page number sent as pageNum. Every refresh path resets it to 1.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize, and also the row count a page must reach to count as full.
     */
    private int rowCountPerPage = 10;
    /**
     * Row count of the last non-empty page, or 0 before any load and after an empty page.
     * Load-more fetches only while this is at least rowCountPerPage.
     */
    private int parentRowCountPerPage;
    /**
     * All rows loaded so far across pages. This is the list the adapter displays.
     */
    List<FenxiaoshangLiebiaoBean.DataBean.QlMembersListBean> list2 = new ArrayList<>();

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_level_one_distributor;
    }

    @Override
    protected void initView(View view) {
        hideSoftInput();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 each time the fragment becomes user-visible, but only while
        // isVisible() also holds, so nothing is requested before the fragment is added and shown.
        if (isVisibleToUser && isVisible()) {
            onRefresh();
        }
    }

    @Override
    protected void initData() throws NullPointerException {
        distributorAdpater = new DistributorAdpater(getContext());
        userId = AppHolder.getInstance().getMemberInfo().getId();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(manager);

        // This BaseLinearLayoutManager replaces the LinearLayoutManager set just above and is the
        // one in effect.
        recycler.setLayoutManager(new BaseLinearLayoutManager(getContext()));
        recycler.setRefreshProgressStyle(22);
        recycler.setHeaderViewColor(R.color.red, R.color.text_gray, R.color.color_F2F2F2);
        recycler.setFooterViewColor(R.color.red, R.color.text_gray, R.color.color_F2F2F2);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(distributorAdpater);
        recycler.setAdapter(mLRecyclerViewAdapter);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setHasFixedSize(true);
        // Starts the first-page request, whose reply is handled later on the main thread.
        getFenxiaoshang();
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentPage++;
                // Example: after a full page of 10 rows, the next page is fetched; after a page of
                // 7 rows, no request is made and the footer is set to no more data.
                if (parentRowCountPerPage >= rowCountPerPage) {
                    getFenxiaoshang();
                } else {
                    recycler.setNoMore(true);
                }
            }
        });
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Restarting at page 1 makes the reply clear list2 before adding rows, as the
                // private onRefresh does.
                mCurrentPage = 1;

                getFenxiaoshang();
            }
        });
    }

    /**
     * Fragment中edittext隐藏虚拟键盘
     */
    protected void hideSoftInput() {
        // Needs the focused view's window token, so nothing happens when no view has focus, the
        // view has no token, or the input method is not active.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            if (view.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

    }

    /**
     * Requests page mCurrentPage while a progress dialog shows, which onNext and onError both
     * dismiss. The reply updates mCurrentPage, list2 and parentRowCountPerPage, which the
     * load-more and refresh listeners read.
     */
    public void getFenxiaoshang() {

        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));
        map.put("name", name);
        map.put("typeo", "1");

        // The request runs on the io scheduler, and its callbacks run on the main thread, where
        // the views may be touched.
        RetrofitUtil.Api()
                .getFenxiaoshang(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())

                .subscribe(new Observer<FenxiaoshangLiebiaoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FenxiaoshangLiebiaoBean data) {
                        dismissProgressDialog();
                        // Only code "000" updates the screen; any other code only ends the refresh
                        // and steps the page back.
                        if ("000".equals(data.getCode())) {
                            list = new ArrayList<>();
                            if (data != null) {
                                // The five counts are set before the row list is checked, so they
                                // update even when the page is empty.
                                yesterday.setText(data.getData().getOneVipCountOneDay());
                                today.setText(data.getData().getOneVipCountTwoDay());
                                week.setText(data.getData().getOneVipCountweekDay());
                                month.setText(data.getData().getOneVipCountmonthDay());
                                all.setText(data.getData().getOneVipCount());
                                list = data.getData().getQlMembersList();

                                if (list != null && list.size() > 0) {
                                    // A first page replaces earlier rows, and later pages append
                                    // to them.
                                    if (mCurrentPage == 1) {
                                        list2.clear();
                                    }
                                    // For a page of at most rowCountPerPage rows, page 1 ends the
                                    // pull-refresh animation and later pages reset the footer's
                                    // no-more state.
                                    if (list.size() <= rowCountPerPage) {
                                        if (mCurrentPage == 1) {
                                            recycler.refreshComplete(rowCountPerPage);
                                        } else {
                                            recycler.setNoMore(false);
                                        }
                                    }
                                    // Example: page 1 returns 10 rows and page 2 returns 4, so
                                    // list2 holds 14 rows, parentRowCountPerPage is 4, and the
                                    // next load-more stops with setNoMore(true).
                                    parentRowCountPerPage = list.size();
                                    list2.addAll(list);

                                    // The inner adapter and the LRecyclerViewAdapter wrapping it
                                    // are both notified.
                                    distributorAdpater.setDataList(list2);
                                    distributorAdpater.notifyDataSetChanged();
                                    mLRecyclerViewAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty first page clears the rows; any empty page ends the
                                    // refresh and attaches the empty layout.
                                    if (mCurrentPage == 1) {
                                        list2.clear();
                                        distributorAdpater.setDataList(list2);
                                        mLRecyclerViewAdapter.notifyDataSetChanged();
                                    }
                                    // Zero makes the next load-more call setNoMore(true) instead
                                    // of requesting.
                                    parentRowCountPerPage = 0;
                                    recycler.refreshComplete(list2.size());
                                    recycler.setEmptyView(empty_layout);
                                }
                            } else {
                                recycler.setEmptyView(empty_layout);
                                if (recycler != null) {
                                    //请求失败时回退页码
                                    if (mCurrentPage > 1) {
                                        mCurrentPage--;
                                    }
                                    recycler.refreshComplete(rowCountPerPage);
                                }
                                Utils.toastError(getContext(), "暂无数据!!!");
                            }


                        } else {
                            //请求失败时回退页码
                            if (mCurrentPage > 1) {
                                mCurrentPage--;
                            }
                            recycler.refreshComplete(rowCountPerPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // recycler is set to null when the view binding is unbound, so a failure
                        // that arrives after that skips the list updates.
                        if (recycler != null) {
                            //请求失败时回退页码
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


    /**
     * Called by the view binding's click listener. Only the inquiry button is handled: it takes
     * the trimmed search text as the name filter and reloads from page 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inquiry:
                name = searchEdit.getText().toString().trim();
                onRefresh();
                break;
        }
    }

    /**
     * Shared by setUserVisibleHint and the search button.
     */
    private void onRefresh() {
        //刷新时请求页重置为1
        mCurrentPage = 1;
        getFenxiaoshang();
    }


}
