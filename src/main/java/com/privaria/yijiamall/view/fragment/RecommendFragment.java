/*
 * Shows the user's saved goods in a paged LRecyclerView with pull-to-refresh and load-more,
 * loading each page from RetrofitUtil.Api().getShoucang. initView wires the adapters and
 * listeners, and initData reads the user id, requests page 1 and registers a local broadcast
 * receiver that onDestroy unregisters. Every page response is merged into list2, which backs both
 * the adapter and the click handlers, while mCurrentPage holds the page to request and steps back
 * when a page fails or comes back empty. Tapping a row opens GoodsInfoActivity with extras picked
 * from the row's flags, and the row button calls setColltion, which reloads from page 1 when the
 * server reports success.
 */
package com.privaria.yijiamall.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.base.BaseLinearLayoutManager;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.BaseModel;
import com.privaria.yijiamall.model.GoodsShoucangBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.GoodsInfoActivity;
import com.privaria.yijiamall.view.adapter.GoodsShoucangAdpater;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public LRecyclerView mRecyclerView;
    public GoodsShoucangAdpater mAdapter;
    public LRecyclerViewAdapter mViewAdapter;
    @BindView(R.id.empty_layout)
    public View mEmpty;
    public LinearLayoutManager mLayoutManager;
    private BaseActivity mActivity;
    /**
     * Only the fields that getShoucang and the listeners read drive paging: mCurrentPage,
     * rowCountPerPage and parentRowCountPerPage.
     */
    private int page = 0;
    private int totalPage = -1;
    private boolean isRefresh = false;
    private String type = "goods";
    private String userId;
    /**
     * Holds only the most recent page from the server, while list2 keeps the rows gathered across
     * all pages.
     */
    private List<GoodsShoucangBean.DataBean> list;
    /**
     * Accumulated rows across pages and the list the adapter displays; click positions index
     * straight into it, so it must stay in step with mAdapter's data.
     */
    private List<GoodsShoucangBean.DataBean> list2 = new ArrayList<>();
    /**
     * One-based page number sent as pageNum; the load-more listener moves it forward and the
     * response handlers move it back on failure.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize, and also the threshold that decides whether another page may
     * exist.
     */
    private int rowCountPerPage = 10;
    private IntentFilter intentFilter;
    private RecommendFragment.LocalReceiver localReceiver;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Size of the last non-empty page; load-more asks for another page only while this is at least
     * rowCountPerPage.
     */
    private int parentRowCountPerPage;
    private double USD_Huilv = 0.0;
    private double ADE_huilv = 0.0;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView(View view) {
        mAdapter = new GoodsShoucangAdpater(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setLayoutManager(new BaseLinearLayoutManager(getContext()));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setHeaderViewColor(R.color.black, R.color.text_gray,
                R.color.color_F2F2F2);
        mRecyclerView.setFooterViewColor(R.color.black, R.color.text_gray,
                R.color.color_F2F2F2);
        // The LRecyclerViewAdapter wraps mAdapter and provides the refresh header and load-more
        // footer, so both adapters are notified after each data change.
        mViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(mViewAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        //设置普通布局监听事件
        mViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both flags "0" means an ordinary item, so only the goods id is passed; a row
                // with is_group "1" goes to the group branch even if it is also a flash sale.
                if (list2.get(position).getIs_group().equals("0")&list2.get(position).getIs_flash_sale().equals("0")) {
                    Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                    intent.putExtra("goodsId", list2.get(position).getId());
                    startActivity(intent);
                } else if (list2.get(position).getIs_group().equals("1")) {

                    // The group price is PRICE × activityPrice × countryBili, computed in
                    // BigDecimal through string forms and then passed through Utils.get4Double;
                    // for example 100 × 0.8 × 1.5 gives 120.
                    String price = String.valueOf(list2.get(position).getPRICE());
                    // activityPrice is parsed with Double.valueOf first, so a non-numeric value
                    // throws NumberFormatException here.
                    String activityPrice=String.valueOf(Double.valueOf(list2.get(position).getActivityPrice()));
                    String billi=String.valueOf(list2.get(position).getCountryBili());
                    double bulkprice = Double.valueOf(Utils.get4Double(new BigDecimal(price).multiply(new BigDecimal(activityPrice)).multiply(new BigDecimal(billi))));
                    Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                    intent.putExtra("goodsId", list2.get(position).getId());
                    intent.putExtra("group", true);
                    // Integer.valueOf throws NumberFormatException if the people count is not a
                    // whole number.
                    intent.putExtra("groupNum", Integer.valueOf(list2.get(position).getActivityPeopleNum()));
                    intent.putExtra("bulkprice", bulkprice);

                    startActivity(intent);
                } else if (list2.get(position).getIs_flash_sale().equals("1")) {
                    Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                    intent.putExtra("goodsId", list2.get(position).getId());
                    intent.putExtra("isFlash", true);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemClickListener(new GoodsShoucangAdpater.OnItemClickListener() {
            @Override
            public void onBtnClick(int position) {
                // The row's goods id is sent as the shopId parameter of the request.
                setColltion(userId, list2.get(position).getId());
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {


                // The page is advanced first so that getShoucang asks for the next page, and a
                // failed or empty response steps it back.
                mCurrentPage += 1;
                // A full last page means more rows may follow; a short one ends paging. With a
                // size of 10, a page of 10 loads page 2, but a page of 7 sets no-more.
                if (parentRowCountPerPage >= rowCountPerPage) {
                    getShoucang();
                } else {
                    mRecyclerView.setNoMore(true);
                }
                LLog.d("parentRowCountPerPage == " + parentRowCountPerPage);
            }
        });
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes onNext clear list2, so the refresh replaces the rows
                // rather than appending them.
                mCurrentPage = 1;
                getShoucang();
            }
        });
    }

    @Override
    protected void initData() throws NullPointerException {
        // userId must be set before getShoucang runs because it is sent with every request; if
        // member info is null this line throws the declared NullPointerException.
        userId = AppHolder.getInstance().getMemberInfo().getId();
        getShoucang();
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        localReceiver = new RecommendFragment.LocalReceiver();
        intentFilter = new IntentFilter();
        // The receiver only gets intents carrying this exact action.
        intentFilter.addAction("com.xfhy.casualweather.LOCAL_BROADCAST");
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any action other than the one registered in initData is ignored.
            if (!action.equals("com.xfhy.casualweather.LOCAL_BROADCAST")) {
                return;
            }
            intent.getBooleanExtra("query_city", false);
        }
    }

    /**
     * Requests page mCurrentPage of the user's saved goods and merges the result into list2. The
     * progress dialog shown here is dismissed in both onNext and onError, and bindToLifecycle ends
     * the subscription with the fragment's lifecycle.
     */
    public void getShoucang() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("userId", userId);
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));
        map.put("countryId", AppHolder.getCountryId());
        RetrofitUtil.Api().getShoucang(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<GoodsShoucangBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GoodsShoucangBean s) {

                        dismissProgressDialog();
                        // Only code "000" updates the list. Any other code steps the page back
                        // and ends the refresh.
                        if ("000".equals(s.getCode())) {
                            list = new ArrayList<>();
                            if (s != null) {
                                if (s.getData() != null) {

                                    list = s.getData();
                                    if (list.size() > 0) {

                                        // On page 1, list2 is cleared before the new rows are
                                        // added, so a refresh or reload replaces the rows and does
                                        // not duplicate them.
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
                                        // The page size is recorded here so that the load-more
                                        // listener can tell whether another page may exist.
                                        parentRowCountPerPage = list.size();
                                        // New rows are appended, then both the inner adapter and
                                        // the wrapping adapter are notified so the header and
                                        // footer positions stay consistent.
                                        list2.addAll(list);
                                        mAdapter.setDataList(list2);
                                        mAdapter.notifyDataSetChanged();
                                        mViewAdapter.notifyDataSetChanged();
                                    } else {
                                        // An empty page 1 clears everything and shows the empty
                                        // view. An empty later page keeps the existing rows, steps
                                        // back and marks no-more; for example, an empty page 3
                                        // sets mCurrentPage back to 2.
                                        if (mCurrentPage == 1) {
                                            list.clear();
                                            list2.clear();
                                        }
                                        mAdapter.setDataList(list2);
                                        mAdapter.notifyDataSetChanged();
                                        mViewAdapter.notifyDataSetChanged();
                                        mRecyclerView.refreshComplete(list2.size());
                                        mRecyclerView.setEmptyView(mEmpty);
                                        if (mCurrentPage > 1) {
                                            mCurrentPage -= 1;
                                            mRecyclerView.setNoMore(true);
                                        }

                                    }
                                } else {
                                    // Null data is handled like an empty page, except that
                                    // mCurrentPage is not stepped back.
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
                                    if (mCurrentPage > 1) {
                                        mCurrentPage -= 1;
                                    }
                                    mRecyclerView.refreshComplete(rowCountPerPage);
                                }
                            }
                        } else if (mRecyclerView != null) {
                            if (mCurrentPage > 1) {
                                mCurrentPage -= 1;
                            }
                            mRecyclerView.refreshComplete(rowCountPerPage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure undoes the earlier advance so that a retry asks for the same
                        // page again; for example, if page 2 fails, mCurrentPage returns to 1, and
                        // the next load-more requests 2.
                        dismissProgressDialog();
                        if (mRecyclerView != null) {
                            if (mCurrentPage > 1) {
                                mCurrentPage -= 1;
                            }
                            mRecyclerView.refreshComplete(rowCountPerPage);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends a request for the given goods id with type "2" and IsShopGood "goods". The
     * subscription ends at DESTROY_VIEW so the callback never touches views that no longer exist.
     * On the success code the list reloads from page 1; any other code only shows a toast, and
     * errors are only logged.
     */
    public void setColltion(String userId, String shopId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId", shopId);
        map.put("type", "2");
        map.put("IsShopGood", "goods");
        map.put("countryId", AppHolder.getCountryId());
        RetrofitUtil.Api().putShopColltion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseModel>() {
                               @Override
                               public void accept(BaseModel baseModel) throws Exception {
                                   if ("000".equals(baseModel.getCode())) {
                                       Utils.toastError(mContext, "取消成功！！");
                                       // No-more is cleared and paging restarts at page 1 so that
                                       // the reloaded list can page again from the start.
                                       mRecyclerView.setNoMore(false);
                                       mCurrentPage = 1;
                                       getShoucang();
                                   } else {
                                       Utils.toastError(mContext, "取消失败！！");
                                   }
                               }
                           }, e -> LLog.d(e.getMessage())
                );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a fragment destroyed before initData created the manager and
        // receiver.
        if (localBroadcastManager != null && localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
    }

}
