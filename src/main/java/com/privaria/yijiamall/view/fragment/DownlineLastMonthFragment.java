/*
 * Shows order statistics for one user id: summary text views for order count, ¥ total with $ and
 * AED conversions, and ¥ commission, above a paged LRecyclerView of QlOrderxinxiBean rows with
 * pull-to-refresh and load-more. Every fetch goes through getOneLevel. It sends id and sort along
 * with the shared mCurrentPage and rowCountPerPage, then, on the main thread, rewrites the summary
 * and merges the page's rows into list2. Load-more raises mCurrentPage first and requests only
 * when the last page, remembered in parentRowCountPerPage, was full. Refresh and becoming visible
 * restart at page 1.
 */
package com.privaria.yijiamall.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.base.BaseLinearLayoutManager;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.XiaxianTongjiBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.SalesCommissionsAdpater;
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

public class DownlineLastMonthFragment extends BaseFragment {


    LRecyclerView recycler;

    /**
     * Created only while null, so the same adapter survives a rebuilt view.
     */
    SalesCommissionsAdpater salesCommissionsAdpater;


    RelativeLayout empty_layout;
    List<XiaxianTongjiBean.DataBean.QlOrderxinxiBean> list;
    /**
     * Rows of every page loaded since the last page-1 reply; never reassigned, so the adapter
     * always gets this same list.
     */
    List<XiaxianTongjiBean.DataBean.QlOrderxinxiBean> list2 = new ArrayList<>();
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * Sent as userId; the empty default is replaced by the constructor and again by initView.
     */
    String id = "";
    TextView totalCny;
    TextView totalUsd;
    TextView totalAde;
    /**
     * Passed through to the request as sort without change.
     */
    String sort ="";
    TextView salesCommissionCny;
    TextView salesCommissionUsd;
    TextView salesCommissionAde;
    TextView xiaoliang;
    /**
     * Multipliers applied to the ¥ total for the $ and AED lines, read from AppHolder in initData.
     */
    private BigDecimal            USD_Huilv;
    private BigDecimal            ADE_huilv;
    private List<XiaxianTongjiBean.DataBean.QlOrderxinxiBean> levelOneList;



    /**
     * 1-based page to fetch: raised by load-more, reset by refresh and visibility, and lowered
     * again when a later page fails or brings no row list.
     */
    private int       mCurrentPage          = 1;
    /**
     * Rows asked for per request; a page must reach this count before load-more requests the next
     * one.
     */
    private int       rowCountPerPage       = 20;     //每一页需要显示的数量

    /**
     * Row count of the last non-empty page, 0 after an empty one. Example: page 1 returns 20 rows,
     * so load-more fetches page 2; page 2 returns 12, so the next load-more calls setNoMore(true).
     */
    private int parentRowCountPerPage = 0;

    /**
     * Keeps id and sort in the arguments Bundle as well as in the fields, so initView can restore
     * them after the fragment is recreated.
     */
    public DownlineLastMonthFragment(String id, String sort) {

        this.id = id;
        this.sort = sort;

        LLog.d("sortsortsort last == " + sort);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("sort", sort);
        setArguments(bundle);
    }

    /**
     * Used when the system restores the page; id and sort come back from the arguments in
     * initView.
     */
    public DownlineLastMonthFragment() {
    }


    /**
     * Reloads page 1 each time the tab becomes visible; isVisible() skips the call until the
     * fragment's view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisible()) {
            mCurrentPage = 1;
            getOneLevel();
        }
    }

    @Override
    protected void initView(View view) {
        id = getArguments().getString("id");
        sort = getArguments().getString("sort");

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_downline_lastmonth;
    }

    @Override
    protected void initData() throws NullPointerException {

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(mLinearLayoutManager);

        // Rates are read once here; a later change in AppHolder is not used until initData runs
        // again.
        USD_Huilv = AppHolder.getInstance().getDollarRateB();
        ADE_huilv = AppHolder.getInstance().getAedRateB();

        if (salesCommissionsAdpater == null) {
            salesCommissionsAdpater = new SalesCommissionsAdpater(getContext());

        }


        mLRecyclerViewAdapter = new LRecyclerViewAdapter(salesCommissionsAdpater);
        // Replaces the LinearLayoutManager set at the top of this method.
        recycler.setLayoutManager(new BaseLinearLayoutManager(getContext()));
        recycler.setRefreshProgressStyle(22);
        recycler.setHeaderViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);
        recycler.setFooterViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);

        recycler.setAdapter(mLRecyclerViewAdapter);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setHasFixedSize(true);

        // First load, at page 1 on a new fragment.
        getOneLevel();


        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                getOneLevel();


            }
        });
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Raised before the size check, so a load-more that only calls setNoMore still
                // leaves the page one higher.
                mCurrentPage++;

                if (parentRowCountPerPage >= rowCountPerPage) {
                    getOneLevel();
                } else {
                    recycler.setNoMore(true);

                }
            }
        });


    }

    public void getOneLevel() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();

        map.put("userId", id);
        // Fixed parameters: type "2" with empty startTime and endTime on every call.
        map.put("type", "2");
        map.put("startTime", "");
        map.put("endTime", "");
        map.put("sort", sort);
        // Example: the third page sends pageNum "3" and pageSize "20".
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));

        // Work runs on the io scheduler and the callbacks on the main thread, which lets onNext
        // set text views directly.
        RetrofitUtil.Api().getXiaxianTongjiList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<XiaxianTongjiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(XiaxianTongjiBean bean) {
                        dismissProgressDialog();
                        if ("000".equals(bean.getCode())) {
                            list = new ArrayList<>();
                            if (bean != null) {
                                // The summary views are rewritten on every "000" reply, whichever
                                // page it answers.
                                xiaoliang.setText(bean.getData().getOrderNumber());

                                if (bean.getData().getXiaofeiPrice() != null){

                                    // A non-null spend string is parsed as a double for the ¥ line
                                    // and as a BigDecimal times each rate for the $ and AED lines.
                                    // Example: "200" with a rate of 0.5 gives 100 before
                                    // get4Double formats it.
                                    totalCny.setText("¥" + Utils.get3Double(Double.parseDouble((bean.getData().getXiaofeiPrice()))));
                                    totalUsd.setText("$" + Utils.get4Double(new BigDecimal(bean.getData().getXiaofeiPrice()).multiply(USD_Huilv)));
                                    totalAde.setText("AED" + Utils.get4Double(new BigDecimal(bean.getData().getXiaofeiPrice()).multiply(ADE_huilv)));

                                }


                                // When getTicheng() is null, the previous commission text stays.
                                if (bean.getData().getTicheng() != null){

                                    salesCommissionCny.setText("¥" + Utils.get3Double(Double.parseDouble((bean.getData().getTicheng()))));
                                }



                                if (bean.getData().getQlOrderxinxi() != null) {

                                    list = bean.getData().getQlOrderxinxi();

                                    if (list != null && list.size() > 0) {

                                        // Page 1 replaces the accumulated rows; later pages append
                                        // to them.
                                        if (mCurrentPage == 1) {
                                            list2.clear();
                                        }

                                        // A page of at most rowCountPerPage rows ends the loading
                                        // state: refreshComplete for page 1, setNoMore(false) for
                                        // later pages so load-more stays enabled.
                                        if (list.size() <= rowCountPerPage) {
                                            if (mCurrentPage == 1) {
                                                recycler.refreshComplete(rowCountPerPage);

                                            } else {
                                                recycler.setNoMore(false);

                                            }
                                        }

                                        parentRowCountPerPage = list.size();


                                        list2.addAll(list);
                                        // The adapter gets list2 itself, then both it and the
                                        // header/footer wrapper are notified.
                                        salesCommissionsAdpater.setDataList(list2);
                                        salesCommissionsAdpater.notifyDataSetChanged();
                                        mLRecyclerViewAdapter.notifyDataSetChanged();


                                    } else {
                                        // An empty page stops the refresh indicator and shows the
                                        // empty layout. An empty first page also clears list2.
                                        if (mCurrentPage == 1) {
                                            list2.clear();
                                            salesCommissionsAdpater.setDataList(list2);
                                            salesCommissionsAdpater.notifyDataSetChanged();
                                            mLRecyclerViewAdapter.notifyDataSetChanged();
                                        }
                                        parentRowCountPerPage = 0;
                                        recycler.refreshComplete(list2.size());
                                        recycler.setEmptyView(empty_layout);
                                    }

                                } else {
                                    // A reply without a row list shows the empty layout and undoes
                                    // the load-more increment, so the next load-more requests the
                                    // same page.
                                    recycler.setEmptyView(empty_layout);
                                    if (recycler != null) {
                                        if (mCurrentPage > 1) {
                                            mCurrentPage--;

                                        }
                                        recycler.refreshComplete(rowCountPerPage);

                                    }
                                }


                            }

                        } else if (recycler != null) {
                            // A code other than "000" is handled like a failure: the page number
                            // steps back and the indicator stops.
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
                            // Errors also step back one page, e.g. a failed page 4 leaves
                            // mCurrentPage at 3; page 1 is never lowered.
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
