/*
 * Shows the current user's already-reviewed goods as a paged list with pull-to-refresh and
 * load-more. getShoucang requests one page from getMyPingjia with type "1" for the page in
 * mCurrentPage. A page-1 answer replaces the rows in list2 and later pages are appended, and list2
 * backs both the adapter and item clicks. parentRowCountPerPage records the size of the last page
 * and decides whether scrolling asks for another. A tap opens GoodsInfoActivity, adding group or
 * flash extras according to the item's isPintuan and isQianggou flags.
 */
package com.privaria.yijiamall.view.fragment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.base.BaseLinearLayoutManager;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.GerenGoodsPingjiaBean;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.GoodsInfoActivity;
import com.privaria.yijiamall.view.adapter.GerenPingjiaAdpater;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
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

/**
 * 已评价  1
 */
public class AlreadyEvaluatdFragment extends BaseFragment {
    private int page = 0;
    private BaseActivity mActivity;
    /**
     * 1-based page number sent as pageNum. It is reset to 1 on refresh and when the tab becomes
     * visible, and stepped back by one after a failed request or a code other than "000".
     */
    private int mCurrentPage = 1;
    public LRecyclerView mRecyclerView;
    public GerenPingjiaAdpater mAdapter;
    public LRecyclerViewAdapter mViewAdapter;
    public LinearLayoutManager mLayoutManager;
    private int rowCountPerPage = 10;
    private int totalPage = -1;
    private boolean isRefresh = false;
    private String type = "goods";
    public View empty_layout;
    /**
     * Holds only the page from the latest response; it is replaced on every successful answer.
     */
    private List<GerenGoodsPingjiaBean.DataBean> list;
    private String userId;
    /**
     * Row count of the last page received; 0 after an empty page. Load-more only requests another
     * page when this reached rowCountPerPage. It starts at 0, so scrolling before any data arrives
     * just shows no more.
     */
    private int parentRowCountPerPage;
    private double ADE_huilv, USD_Huilv;
    /**
     * Every row received since the last page-1 load; it is the adapter's data list, and click
     * positions index into it.
     */
    private List<GerenGoodsPingjiaBean.DataBean> list2 = new ArrayList<>();

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_already_evaluatd;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the fragment is added and its view is shown, so this reload
        // only runs for a tab already on screen. It resets to page 1 and re-enables the footer
        // before fetching; the first load comes from initData.
        if (isVisibleToUser && isVisible()) {
            mCurrentPage = 1;
            mRecyclerView.setNoMore(false);
            getShoucang();
        }
    }

    @Override
    protected void initView(View view) {
        empty_layout.setVisibility(View.GONE);
        mAdapter = new GerenPingjiaAdpater(mContext, "1");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //recyclerview样式可以改变;
        mRecyclerView.setLayoutManager(new BaseLinearLayoutManager(getContext()));
        mRecyclerView.setRefreshProgressStyle(22);
        //自定义头部颜色
        mRecyclerView.setHeaderViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);
        mRecyclerView.setFooterViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);
        mViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(mViewAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        // The page counter goes up before the size check. If the last page was short, the counter
        // stays raised, but the next refresh or tab switch sets it back to 1. Example: a full page
        // of 10 rows means page 2 is requested; a page of 7 rows means the footer shows no more.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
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
        // The click position is used directly as an index into list2.
        mViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Three routes exist: both flags "0" opens plain details, isPintuan "1" opens
                // group details, and isQianggou "1" opens flash details. Any other combination,
                // such as isPintuan "0" with isQianggou null, opens nothing.
                if (("0".equals(list2.get(position).getIsPintuan())) & ("0".equals(list2.get(position).getIsQianggou()))) {
                    Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                    intent.putExtra("goodsId", list2.get(position).getGoodsId());
                    startActivity(intent);
                } else if ("1".equals(list2.get(position).getIsPintuan())) {
                    // Each factor becomes a BigDecimal from its decimal string, so 0.8 stays
                    // exactly 0.8 instead of its binary double expansion. Example: dealPrice 10.0,
                    // activityPrice 0.8 and countryBili 2.0 multiply to 16.000 before
                    // Utils.get4Double formats it.
                    String dealPrice = String.valueOf(list2.get(position).getDealPrice());
                    String activityPrice = String.valueOf(Double.valueOf(list2.get(position).getActivityPrice()));
                    String countryBili = String.valueOf(list2.get(position).getCountryBili());
                    BigDecimal t3 = new BigDecimal(dealPrice);
                    BigDecimal t4 = new BigDecimal(activityPrice);
                    BigDecimal t5 = new BigDecimal(countryBili);
                    BigDecimal t6 = t3.multiply(t4).multiply(t5);
                    double bulkprice = Double.valueOf(Utils.get4Double(t6));
                    Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                    intent.putExtra("goodsId", list2.get(position).getGoodsId());
                    intent.putExtra("group", true);
                    intent.putExtra("groupNum", list2.get(position).getActivityPeopleNum());
                    intent.putExtra("bulkprice", bulkprice);
                    startActivity(intent);
                } else if ("1".equals(list2.get(position).getIsQianggou())) {
                    Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                    intent.putExtra("goodsId", list2.get(position).getGoodsId());
                    intent.putExtra("isFlash", true);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() throws NullPointerException {
        // The member info result is dereferenced directly, so a missing member ends in a
        // NullPointerException. userId must be set here before any request, because getShoucang
        // puts it in the map.
        userId = AppHolder.getInstance().getMemberInfo().getId();
        getShoucang();
    }

    /**
     * Sends userId, type "1", the page number, the page size and the country id. The call runs on
     * the io scheduler, results are handled on the main thread, and the subscription is tied to
     * the fragment lifecycle.
     */
    public void getShoucang() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", "1");
        // The int is turned into a string by concatenation; page 2 is sent as "2".
        map.put("pageNum", String.valueOf("" + mCurrentPage));
        map.put("pageSize", String.valueOf("" + rowCountPerPage));
        map.put("countryId", AppHolder.getCountryId());
        RetrofitUtil.Api().getMyPingjia(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<GerenGoodsPingjiaBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GerenGoodsPingjiaBean bean) {
                        // Responses with any other code leave the list as is, step the page back
                        // and end the loading indicator.
                        if ("000".equals(bean.getCode())) {
                            list = new ArrayList<>();
                            if (bean != null) {
                                if (bean.getData() != null) {
                                    list = bean.getData();
                                    if (list.size() > 0) {
                                        // list2 is cleared only once a non-empty first page has
                                        // arrived, so a refresh keeps the old rows on screen until
                                        // the new ones replace them.
                                        if (mCurrentPage == 1) {
                                            list2.clear();
                                        }
                                        // On page 1 this ends the header refresh, and on later
                                        // pages it keeps the footer able to load. A page larger
                                        // than rowCountPerPage skips both calls.
                                        if (list.size() <= rowCountPerPage) {
                                            if (mCurrentPage == 1) {
                                                mRecyclerView.refreshComplete(rowCountPerPage);
                                            } else {
                                                mRecyclerView.setNoMore(false);
                                            }
                                        }
                                        // This count is what the next onLoadMore compares with
                                        // rowCountPerPage.
                                        parentRowCountPerPage = list.size();
                                        list2.addAll(list);
                                        // The whole accumulated list is handed over each time, and
                                        // both the inner adapter and the header/footer wrapper are
                                        // notified.
                                        mAdapter.setDataList(list2);
                                        mAdapter.notifyDataSetChanged();
                                        mViewAdapter.notifyDataSetChanged();
                                    } else {
                                        // An empty page ends the refresh with the current row
                                        // count, stops load-more by zeroing the count, and
                                        // attaches the empty view. list2 is not cleared here, so a
                                        // page-1 refresh that returns no rows keeps the rows
                                        // already shown.
                                        mRecyclerView.refreshComplete(list2.size());
                                        parentRowCountPerPage = 0;
                                        mRecyclerView.setEmptyView(empty_layout);
                                    }

                                }
                            } else {
                                mRecyclerView.setEmptyView(empty_layout);
                                if (mRecyclerView != null) {
                                    if (mCurrentPage > 1)
                                        mCurrentPage--;
                                    mRecyclerView.refreshComplete(rowCountPerPage);
                                }
                            }

                        } else if (mRecyclerView != null) {
                            // Stepping back means the next load-more asks for the same page again.
                            // Example: page 3 fails, the counter returns to 2, and scrolling
                            // requests 3 again.
                            if (mCurrentPage > 1)
                                mCurrentPage--;
                            mRecyclerView.refreshComplete(rowCountPerPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures follow the same rule: page 1 stays at 1, and
                        // later pages step back so they can be retried.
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
}
