/*
 * Shows the signed-in user's favourite shops in a paged pull-to-refresh list. It fetches pages of
 * rowCountPerPage rows from the favourites API and lets the user open a shop or remove it from
 * favourites. Rows build up in list2, which feeds the adapter and is indexed by both click
 * listeners. mCurrentPage picks the page to request, and parentRowCountPerPage, set from each
 * reply, decides whether load-more asks again. getShoucang updates mRecyclerView and the adapters,
 * so initView must have created them before any fetch.
 */
package com.privaria.yijiamall.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.StoreShoucangBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.ShopAcitivty;
import com.privaria.yijiamall.view.adapter.StoreShoucangAdpater;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreFragment extends BaseFragment {
    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver localReceiver;
    private IntentFilter intentFilter;
    //广播  本地广播，在自己app中使用
    public static final String LOCAL_BROADCAST = "com.xfhy.casualweather.LOCAL_BROADCAST";
    private double USD_Huilv;
    private double ADE_huilv;
    private int page = 0;
    private int totalPage = -1;
    private boolean isRefresh = false;

    @BindView(R.id.recyclerView)
    public LRecyclerView mRecyclerView;

    @BindView(R.id.empty_layout)
    public View mEmpty;
    private BaseActivity mActivity;
    /**
     * 1-based page number sent as pageNum; raised before a load-more request and lowered by one
     * when that page fails or comes back empty, so the next load-more retries the same page.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as pageSize and compared with parentRowCountPerPage; a page with fewer rows than this
     * marks the end of paging.
     */
    private int rowCountPerPage = 10;
    /**
     * Row count of the last page received (0 after an empty later page). Load-more asks for another page only while
     * this is at least rowCountPerPage, so a short page ends paging.
     */
    private int parentRowCountPerPage;

    public StoreShoucangAdpater mAdapter;

    public LinearLayoutManager mLayoutManager;
    private String userId;
    /**
     * Sent as the type parameter of the favourites query.
     */
    private String type = "shop";
    /**
     * Every row received since the last page-1 reply; click positions index into it, so it must
     * stay in step with the adapter's data.
     */
    private List<StoreShoucangBean.DataBean> list2 = new ArrayList<>();
    public LRecyclerViewAdapter mViewAdapter;
    /**
     * Rows of the most recent reply only; appended to list2 when not empty.
     */
    private List<StoreShoucangBean.DataBean> list;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 whenever the fragment becomes visible while already shown;
        // isVisible() keeps out hint calls made before the view is attached.
        if (isVisibleToUser && isVisible()) {
            mCurrentPage = 1;
            getShoucang();
        }
    }

    @Override
    protected void initView(View view) {
        mLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new StoreShoucangAdpater(getContext());
        // Wraps the list adapter to add the refresh header and load-more footer; positions it
        // reports to the click listener are used directly as indexes into list2.
        mViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mViewAdapter);
        mRecyclerView.forceToRefresh();
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadMoreEnabled(true);
        //点击事件
        mViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the shop page, passing the clicked row's shopId under the key companysId.
                Intent intent = new Intent(getContext(), ShopAcitivty.class);
                intent.putExtra("companysId", list2.get(position).getShopId());
                mContext.startActivity(intent);
            }
        });

        mAdapter.setItemClickListern(new StoreShoucangAdpater.onItemClickListern() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onBtnClick(int position) {
                //点击取消收藏店铺
                String shopId = list2.get(position).getShopId();
                // On success setColltion reloads page 1, so the removed shop drops out of list2.
                setColltion(userId, shopId);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the check, so after paging ends it stays one past the
                // last page until a refresh resets it. Example: with pageSize 10, a first page of
                // 10 rows lets page 2 be requested; if page 2 brings 4 rows, the next load-more
                // sets page 3, sees 4 < 10 and shows no-more instead.
                mCurrentPage++;
                if (parentRowCountPerPage >= rowCountPerPage) {
                    getShoucang();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                getShoucang();
            }
        });
    }

    @Override
    protected void initData() throws NullPointerException {
        // userId is read once here and reused by every later fetch and removal request.
        userId = AppHolder.getInstance().getMemberInfo().getId();
        getShoucang();
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        localReceiver = new LocalReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(LOCAL_BROADCAST);
        // Paired with the unregister in onDestroyView.
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);

    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before initData registered the receiver.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
        super.onDestroyView();
    }

    /**
     * Receives LOCAL_BROADCAST intents sent inside the app; onReceive checks the action and reads
     * the query_city flag.
     */
    private class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent1) {
            if (!(intent1.getAction().equals(LOCAL_BROADCAST))) {
                return;
            }
            boolean queryCity = intent1.getBooleanExtra("query_city", false);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_collection_store;
    }

    /**
     * Requests page mCurrentPage of the user's favourite shops behind a progress dialog. The reply
     * is handled on the main thread, and bindToLifecycle ends the subscription with the fragment.
     * Each outcome dismisses the dialog and ends the refresh or load-more indicator so the list
     * can be pulled again.
     */
    public void getShoucang() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("userId", userId);
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));
        map.put("countryId", AppHolder.getCountryId());

        RetrofitUtil.Api().getStoreShoucang(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<StoreShoucangBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(StoreShoucangBean storeShoucangBean) {
                        dismissProgressDialog();
                        // Only code "000" counts as success. Any other code leaves the shown rows,
                        // steps a load-more page back and ends the refresh.
                        if ("000".equals(storeShoucangBean.getCode())) {
                            list = new ArrayList<>();
                            if (storeShoucangBean != null) {
                                if (storeShoucangBean.getData() != null) {
                                    list = storeShoucangBean.getData();
                                    // A page with rows: page 1 replaces list2, while a later page
                                    // is appended to it.
                                    if (list.size() > 0) {
                                        if (mCurrentPage == 1) {
                                            list2.clear();
                                            mRecyclerView.refreshComplete(rowCountPerPage);
                                        }
                                        if (list.size() <= rowCountPerPage) {
                                            if (mCurrentPage == 1) {
                                                mRecyclerView.refreshComplete(rowCountPerPage);
                                            } else {
                                                mRecyclerView.setNoMore(false);
                                            }
                                        }
                                        // This size drives load-more. For example, 10 rows lets
                                        // the next page be fetched, while 7 rows makes the next
                                        // load-more show no-more.
                                        parentRowCountPerPage = list.size();
                                        list2.addAll(list);
                                        mAdapter.setDataList(list2);
                                        mAdapter.notifyDataSetChanged();
                                        mViewAdapter.notifyDataSetChanged();
                                    } else {
                                        // An empty page 1 means no favourites are left, so the
                                        // list is emptied and the empty view shown. An empty later
                                        // page lowers the page and zeroes parentRowCountPerPage so
                                        // load-more stops.
                                        if (mCurrentPage == 1) {
                                            list2.clear();
                                        } else {
                                            mCurrentPage--;
                                            parentRowCountPerPage = 0;
                                        }
                                        mAdapter.setDataList(list2);
                                        mAdapter.notifyDataSetChanged();
                                        mViewAdapter.notifyDataSetChanged();
                                        mRecyclerView.refreshComplete(list2.size());
                                        mRecyclerView.setEmptyView(mEmpty);

                                    }
                                } else {
                                    // A reply without a data list empties the list on page 1; on a
                                    // later page the rows and the page number are kept.
                                    if (mCurrentPage == 1) {
                                        list2.clear();
                                    }
                                    mAdapter.setDataList(list2);
                                    mAdapter.notifyDataSetChanged();
                                    mViewAdapter.notifyDataSetChanged();
                                    mRecyclerView.refreshComplete(list2.size());
                                    mRecyclerView.setEmptyView(mEmpty);
                                }
                            } else {
                                if (mCurrentPage == 1) {
                                    list2.clear();
                                }
                                mAdapter.setDataList(list2);
                                mAdapter.notifyDataSetChanged();
                                mViewAdapter.notifyDataSetChanged();
                                mRecyclerView.setEmptyView(mEmpty);
                                if (mRecyclerView != null) {
                                    if (mCurrentPage > 1)
                                        mCurrentPage--;
                                    mRecyclerView.refreshComplete(rowCountPerPage);
                                }
                            }
                        } else if (mRecyclerView != null) {
                            if (mCurrentPage > 1)
                                mCurrentPage--;
                            mRecyclerView.refreshComplete(rowCountPerPage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request lowers a load-more page, e.g. a failed page 3 leaves
                        // mCurrentPage at 2 so the next load-more asks for page 3 again; page 1
                        // stays at 1.
                        dismissProgressDialog();
                        if (mRecyclerView != null) {
                            if (mCurrentPage > 1)
                                mCurrentPage--;
                            mRecyclerView.refreshComplete(rowCountPerPage);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Sends a remove-from-favourites request (type "2", IsShopGood "shop") for one shop, and
     * bindUntilEvent drops the reply once the view is destroyed. On code "000" it shows a success
     * toast and reloads from page 1. Any other code shows a failure toast, and a request error is
     * only logged.
     */
    public void setColltion(String userId, String shopId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId", shopId);
        map.put("type", "2");
        map.put("IsShopGood", "shop");
        map.put("countryId", AppHolder.getCountryId());
        RetrofitUtil.Api().putShopColltion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(shopColltion -> {
                    if ("000".equals(shopColltion.getCode())) {
                        Utils.toastError(mContext, "取消成功！");
                        // Clearing no-more lets load-more work again after the reload.
                        mRecyclerView.setNoMore(false);
                        mCurrentPage = 1;
                        getShoucang();
                    } else {
                        Utils.toastError(mContext, "取消失败！");
                    }

                }, throwable -> {
                    LLog.d(throwable.getMessage());
                });
    }

}
