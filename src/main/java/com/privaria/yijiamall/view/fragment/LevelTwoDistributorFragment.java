/*
 * Shows a paged, searchable list of member rows from the server, plus five count labels, and
 * refills it on first setup, on becoming visible, on pull-to-refresh, on load-more and on the
 * inquiry button. Each path sets mCurrentPage, and name where needed, then calls getFenxiaoshang.
 * Its callback appends the page to list2, gives list2 to the adapter and ends the recycler's
 * refresh state. Page 1 replaces the rows already shown, while later pages add to them.
 * parentRowCountPerPage carries the last page's size from the callback to the load-more listener,
 * which decides whether another page is requested.
 */
package com.privaria.yijiamall.view.fragment;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.base.BaseLinearLayoutManager;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.FenxiaoshangLiebiaoBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.DistributorAdpater;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelTwoDistributorFragment extends BaseFragment {

    /**
     * The view fields from here to empty_layout are assigned by
     * LevelTwoDistributorFragment_ViewBinding and set back to null by its unbind, so they are null
     * once the view is released.
     */
    LRecyclerView recycler;
    EditText searchEdit;
    TextView inquiry;
    TextView yesterday;
    TextView today;
    TextView week;
    TextView month;
    TextView all;
    RelativeLayout empty_layout;
    DistributorAdpater distributorAdpater;
    /**
     * Read from AppHolder in initData and sent with every request.
     */
    String userId = "";
    /**
     * Search text sent with every request; only the inquiry button changes it, so refresh and
     * load-more keep the last search.
     */
    String name = "";
    /**
     * Rows of the latest response only; list2 gathers every page shown so far and is the list the
     * adapter displays.
     */
    List<FenxiaoshangLiebiaoBean.DataBean.QlMembersListBean> list;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    List<FenxiaoshangLiebiaoBean.DataBean.QlMembersListBean> list2 = new ArrayList<>();
    /**
     * Sent as pageNum, starting at 1. Load-more raises it before requesting, and failed responses
     * lower it again (never below 1) so the next try asks for the same page.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as pageSize and compared with the last page's size to tell whether more pages may
     * exist.
     */
    private int rowCountPerPage = 20;
    /**
     * Row count of the most recent page (0 after an empty page). Load-more asks for the next page
     * only while this is at least rowCountPerPage.
     */
    private int parentRowCountPerPage;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_level_two_distributor;
    }

    @Override
    protected void initView(View view) {
        // Closes any open keyboard and sets the activity window so the keyboard starts hidden when
        // this page opens.
        hideSoftInput();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the fragment's view is shown, so the first load comes from
        // initData; returning to this page later reloads page 1.
        if (isVisibleToUser && isVisible()) {
            mCurrentPage = 1;
            getFenxiaoshang();
        }
    }

    @Override
    protected void initData() throws NullPointerException {
        distributorAdpater=new DistributorAdpater(getContext());
        // getMemberInfo() is used directly, so a member must already be stored in AppHolder before
        // this runs.
        userId = AppHolder.getInstance().getMemberInfo().getId();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(linearLayoutManager);
        // This second call replaces the first, so the BaseLinearLayoutManager is the one in use.
        recycler.setLayoutManager(new BaseLinearLayoutManager(getContext()));


        recycler.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);

        recycler.setHeaderViewColor(R.color.red, R.color.text_gray, R.color.color_F2F2F2);

        recycler.setFooterViewColor(R.color.red, R.color.text_gray, R.color.color_F2F2F2);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(distributorAdpater);
        recycler.setAdapter(mLRecyclerViewAdapter);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setHasFixedSize(true);
        // Requests page 1; the result arrives later on the main thread, after the listeners below
        // are attached.
        getFenxiaoshang();

        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentPage++;

                // Example with 20 per page: page 1 returned 20 rows, so this requests page 2. If
                // page 2 returned 7, the next scroll raises mCurrentPage to 3 but only marks the
                // list as finished. A refresh or search resets the page to 1.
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
                // The callback clears list2 on page 1, so a refresh replaces the rows instead of
                // adding to them.
                mCurrentPage = 1;
                getFenxiaoshang();
            }
        });
    }
    /**
     * Acts only when some view in the activity has focus and is attached to a window, since its
     * window token is needed to hide the keyboard.
     */
    protected void hideSoftInput() {
        View localView = getActivity().getCurrentFocus();
        if (localView != null && localView.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm.isActive())
                imm.hideSoftInputFromWindow(localView.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    public void getFenxiaoshang() {
        // Every outcome of the response and error callbacks below dismisses this dialog.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));
        map.put("name", name);
        map.put("typeo", "2");
        // The request runs on the io scheduler and both callbacks run on the main thread, so the
        // view updates in them happen on the UI thread.
        RetrofitUtil.Api().getFenxiaoshang(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FenxiaoshangLiebiaoBean>() {
                    @Override
                    public void accept(FenxiaoshangLiebiaoBean fenxiaoshangLiebiaoBean) throws Exception {
                        // Only code "000" updates the list and labels; any other code steps a
                        // load-more page back and ends the refresh.
                        if ("000".equals(fenxiaoshangLiebiaoBean.getCode())) {
                            dismissProgressDialog();
                            list = new ArrayList<>();
                            if (fenxiaoshangLiebiaoBean != null) {
                                // Fills the five count labels from the response data before the
                                // row list is handled.
                                yesterday.setText(fenxiaoshangLiebiaoBean.getData().getOneVipCountOneDay());
                                today.setText(fenxiaoshangLiebiaoBean.getData().getOneVipCountTwoDay());
                                week.setText(fenxiaoshangLiebiaoBean.getData().getOneVipCountweekDay());
                                month.setText(fenxiaoshangLiebiaoBean.getData().getOneVipCountmonthDay());
                                all.setText(fenxiaoshangLiebiaoBean.getData().getOneVipCount());
                                yesterday.setText(fenxiaoshangLiebiaoBean.getData().getOneVipCountOneDay());
                                today.setText(fenxiaoshangLiebiaoBean.getData().getOneVipCountTwoDay());
                                week.setText(fenxiaoshangLiebiaoBean.getData().getOneVipCountweekDay());
                                month.setText(fenxiaoshangLiebiaoBean.getData().getOneVipCountmonthDay());
                                all.setText(fenxiaoshangLiebiaoBean.getData().getOneVipCount());
                                list = fenxiaoshangLiebiaoBean.getData().getQlMembersList();
                                if (  list != null && list.size() > 0) {
                                    if (mCurrentPage==1) {
                                        list2.clear();
                                    }
                                    // A page of at most 20 rows ends the refresh when it is page
                                    // 1, or re-enables load-more on later pages; a larger page
                                    // leaves the refresh state as it is.
                                    if (list.size()<=rowCountPerPage){
                                       if (mCurrentPage == 1) {
                                            recycler.refreshComplete(rowCountPerPage);

                                       } else {
                                            recycler.setNoMore(false);
                                        }
                                   }

                                    // Read by the load-more listener: a full page of 20 allows
                                    // another request, and anything smaller ends paging.
                                    parentRowCountPerPage = list.size();
                                    list2.addAll(list);
                                    // The adapter receives list2 itself, and both the inner
                                    // adapter and the wrapping LRecyclerViewAdapter are notified
                                    // of the change.
                                    distributorAdpater.setDataList(list2);
                                    distributorAdpater.notifyDataSetChanged();
                                    mLRecyclerViewAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty page shows empty_layout. An empty page 1 clears
                                    // list2 first, so refreshComplete gets 0.
                                    if (mCurrentPage == 1) {
                                        list2.clear();
                                        distributorAdpater.setDataList(list2);
                                        mLRecyclerViewAdapter.notifyDataSetChanged();
                                    }
                                    recycler.setEmptyView(empty_layout);
                                    recycler.refreshComplete(list2.size());
                                    // Zero makes the next load-more stop without sending a
                                    // request.
                                    parentRowCountPerPage = 0;
                                    if (mCurrentPage > 1) {
                                        recycler.setNoMore(true);
                                    }
                                }
                            } else {
                                // For a null response object, the empty view is shown and a
                                // load-more page is stepped back, as in the other failure
                                // branches.
                                recycler.setEmptyView(empty_layout);
                                if (recycler != null) {
                                    if (mCurrentPage > 1) {
                                        mCurrentPage--;
                                    }
                                    recycler.refreshComplete(rowCountPerPage);
                                }
                            }
                        } else {
                            dismissProgressDialog();
                            if (mCurrentPage > 1) {
                                mCurrentPage--;
                            }
                            recycler.refreshComplete(rowCountPerPage);
                        }
                    }
                }, e -> {
                    // On a network or parsing error, a load-more page is stepped back. The handler
                    // stops early if unbind has already cleared recycler, and shows the toast only
                    // while the fragment still has a Context.
                    LLog.d(e.getMessage());
                    dismissProgressDialog();
                    if (mCurrentPage > 1) {
                        mCurrentPage--;
                    }
                    if (recycler == null) {
                        return;
                    }
                    recycler.refreshComplete(rowCountPerPage);
                    if (getContext() != null) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.inquiry) {
            // The trimmed search text is stored in name, and the list restarts from page 1 with
            // it.
            name = searchEdit.getText().toString().trim();
            mCurrentPage = 1;
            getFenxiaoshang();
        }
    }
}
