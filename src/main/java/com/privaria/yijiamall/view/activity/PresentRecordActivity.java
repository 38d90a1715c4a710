/*
 * Shows a paged list of records for the signed-in member, from the tixianRecord API, in an
 * LRecyclerView with pull-to-refresh and load-more, under a title bar labelled with the
 * withdrawal_record string. initBundleData reads the member id and wires the list, then getHuilv
 * requests page mCurrentPage of rowCountPerPage rows. Each successful page is appended to list2,
 * which is handed whole to the adapter. The page counter, the last page's size
 * (parentRowCountPerPage) and list2 are shared between the refresh and load-more listeners and the
 * response callbacks. The page counter is advanced or reset before a request and stepped back when
 * a request fails or returns nothing.
 */
package com.privaria.yijiamall.view.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.base.BaseLinearLayoutManager;
import com.privaria.yijiamall.model.TixianjiluBean;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.PresentRecordAdpater;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.socialize.utils.ContextUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现记录页面
 */
public class PresentRecordActivity extends BaseActivity {


    /**
     * Injected by the view binding; its unbind sets this to null, which is why the response
     * callbacks check it before use.
     */
    @BindView(R.id.recycler)
    LRecyclerView recycler;
    /**
     * Inner adapter; it is always given the full accumulated list2 rather than only the newest
     * page.
     */
    PresentRecordAdpater presentRecordAdpater;
    @BindView(R.id.empty_layout)
    RelativeLayout empty_layout;
    /**
     * Rows of the most recent response only; replaced on every successful call.
     */
    List<TixianjiluBean.DataBean> list;
    /**
     * Rows from all pages loaded so far. It is cleared only when page 1 returns rows, so a refresh
     * replaces the list and a load-more extends it.
     */
    List<TixianjiluBean.DataBean> list2 = new ArrayList<>();
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    /**
     * Sent as the userId parameter; it must be set in initBundleData before the first getHuilv
     * call.
     */
    private String userid;
    /**
     * One-based page number sent as pageNum.
     */
    private int mCurrentPage = 1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private String title;


    /**
     * Both title-bar buttons route here, but only the left button acts, by closing the screen; a
     * right-button click does nothing.
     */
    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_left) {
            finish();
        }
    }

    @Override
    protected void init() {
        title = (String) getResources().getText(R.string.withdrawal_record);

        // The left button, title and right button are all made visible.
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText(title);
        btnRight.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initBundleData() {
        // Read before getHuilv runs below, since the request needs it.
        userid = holder.getMemberInfo().getId();
        presentRecordAdpater = new PresentRecordAdpater(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(layoutManager);

        // Replaces the manager set just above; this is the one the list lays out with.
        recycler.setLayoutManager(new BaseLinearLayoutManager(ContextUtil.getContext()));
        recycler.setRefreshProgressStyle(22);
        recycler.setHeaderViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);
        recycler.setFooterViewColor(R.color.black, R.color.text_gray, R.color.color_F2F2F2);
        // The wrapper adds the refresh header and load-more footer around the inner adapter, so
        // data changes are announced to both.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(presentRecordAdpater);
        recycler.setAdapter(mLRecyclerViewAdapter);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setHasFixedSize(true);
        // First load, for page 1.
        getHuilv();

        // Load-more advances the page first, then fetches only if the last page was full. For
        // example, if the last page returned 7 rows, 7 < 10 and the footer is set to no-more with
        // no request. The counter stays advanced in both cases. Because parentRowCountPerPage
        // starts at 0, load-more before any page has returned rows goes straight to no-more.
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mCurrentPage++;
                if (parentRowCountPerPage >= rowCountPerPage) {
                    getHuilv();

                } else {
                    recycler.setNoMore(true);
                }

            }
        });

        // Refresh restarts at page 1; old rows stay until page 1 comes back with rows.
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                getHuilv();

            }
        });
    }

    /**
     * Size of the last page that returned rows; 0 until one does.
     */
    private int parentRowCountPerPage;
    /**
     * Page size sent as pageSize and used to judge whether another page may exist.
     */
    private int rowCountPerPage = 10;

    /**
     * Runs the request on the io scheduler and handles the result on the main thread, composed
     * with the base activity's bindToLifecycle.
     */
    public void getHuilv() {

        // Dismissed at the start of onNext and onError; onComplete does nothing.
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userid);
        params.put("pageNum", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(rowCountPerPage));
        RetrofitUtil.Api().tixianRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<TixianjiluBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TixianjiluBean data) {
                        dismissProgressDialog();
                        // Other response codes step the page back and end the loading state.
                        if ("000".equals(data.getCode())) {
                            // Reset so a null data field leaves an empty list rather than the
                            // previous page.
                            list = new ArrayList<>();
                            if (data.getData() != null) {
                                list = data.getData();
                                if (list != null && list.size() > 0) {
                                    if (mCurrentPage == 1) {
                                        list2.clear();
                                    }
                                    // For pages of 10 rows or fewer, page 1 ends the refresh with
                                    // 10, and later pages clear the no-more state. A page with
                                    // more than 10 rows takes neither step.
                                    if (list.size() <= rowCountPerPage) {
                                        if (mCurrentPage == 1) {// 如果是第一页数量小于rowCountPerPage
                                            recycler.refreshComplete(rowCountPerPage);
                                        } else {// 如果不是第一页，不使用refreshComplete()，用setNoMore(false)
                                            recycler.setNoMore(false);
                                        }
                                    }
                                    // Read by the load-more listener to decide whether to fetch
                                    // the next page.
                                    parentRowCountPerPage = list.size();
                                    list2.addAll(list);
                                    presentRecordAdpater.setDataList(list2);
                                    presentRecordAdpater.notifyDataSetChanged();
                                    // The wrapping adapter is notified as well, so the header and
                                    // footer stay in step with the rows.
                                    mLRecyclerViewAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty page shows the empty layout and reports the rows
                                    // already shown; an empty later page also steps the page back
                                    // and sets no-more.
                                    recycler.setEmptyView(empty_layout);
                                    recycler.refreshComplete(list2.size());
                                    if (mCurrentPage > 1) {
                                        mCurrentPage--;
                                        recycler.setNoMore(true);
                                    }
                                }
                            } else {
                                // With no data field, the server message is shown as an error
                                // toast, and the page is stepped back as on failure.
                                recycler.setEmptyView(empty_layout);
                                Utils.toastError(ContextUtil.getContext(), data.getMessage());
                                if (recycler != null) {
                                    if (mCurrentPage > 1) {
                                        mCurrentPage--;
                                    }
                                    recycler.refreshComplete(rowCountPerPage);
                                }
                            }
                        } else if (recycler != null) {
                            // Any code other than "000" keeps the current rows and undoes the page
                            // advance.
                            if (mCurrentPage > 1) {
                                mCurrentPage--;
                            }
                            recycler.refreshComplete(rowCountPerPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failure: no message is shown; the page advance is
                        // undone and the refresh or load-more indicator is ended.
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

    /**
     * Supplies the layout whose views the view binding looks up.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_present_record;
    }
}
