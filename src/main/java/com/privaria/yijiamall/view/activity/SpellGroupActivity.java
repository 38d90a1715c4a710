/*
 * Group-buy list screen. It loads pages of FlashBean items from flashList with sort "2" and the
 * current country, and shows them in an LRecyclerView with pull-to-refresh and load-more.
 * mCurrentPage, requestPageNum and sgList are shared between the two listeners and the response
 * handler. Refresh resets the page to 1, and load-more advances it only to fetch after a full
 * page. A reply appends to the list or replaces it, and a failure steps the page back. Tapping a
 * row opens GoodsInfoActivity with the group-buy extras of that item.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.OnItemClickListener;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.FlashBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.SpellGroupAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import butterknife.BindView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//拼团
public class SpellGroupActivity extends BaseActivity {
    @BindView(R.id.spellGroupLRecycler)
    LRecyclerView spellGroupLRecycler;

    private SpellGroupAdapter spellGroupAdapter;
    /**
     * Holds every loaded row in page order; the click handler indexes into it, and the adapter is
     * given this same list.
     */
    private List<FlashBean.DataBean> sgList;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * One-based page number sent as pageNum; load-more increments it, and empty pages or errors
     * step it back.
     */
    private int mCurrentPage = 1;
    /**
     * Page size sent as pageSize; a reply shorter than this counts as the last page.
     */
    private int rowCountPerPage = 10;
    /**
     * Row count of the last non-empty reply, starting at 0; load-more fetches again only when it
     * reached a full page.
     */
    private int requestPageNum;
    private double bulkprice;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_spell_group;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        // Of the toolbar callbacks only return does anything here, and it closes the screen.
        initToolBar(2, getResources().getString(R.string.Group), new ToolBarClickListener() {
            @Override
            public void menuClick() {

            }

            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void searchClick(EditText editText) {

            }

            @Override
            public void richScan() {

            }

            @Override
            public void locationClick() {

            }
        });
        initLrecyclerView();
    }

    private void initLrecyclerView() {
        sgList = new ArrayList<>();
        // 刷新动画样式
        spellGroupLRecycler.setRefreshProgressStyle(23);
        // Header and footer share one colour set: indicator, hint text and background.
        spellGroupLRecycler.setHeaderViewColor(R.color.black, R.color.tv_hintColor, android.R.color.white);
        spellGroupLRecycler.setFooterViewColor(R.color.black, R.color.tv_hintColor, android.R.color.white);
        spellGroupLRecycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        spellGroupLRecycler.setLayoutManager(mLayoutManager);
        // An adapter that already exists is reused rather than rebuilt.
        if (spellGroupAdapter == null) {
            spellGroupAdapter = new SpellGroupAdapter(mContext);
        }
        spellGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            //拼团item点击事件
            @Override
            public void onItemClick(int position) {
                // The position comes from the adapter and may not match sgList while a reload is
                // in progress, so an out-of-range tap is ignored.
                if (sgList.size() > position) {//防止越界
                    startActivity(new Intent(mContext, GoodsInfoActivity.class)
                            .putExtra("goodsId", sgList.get(position).getId())
                            .putExtra("group", true)//true为拼团状态
                            .putExtra("groupNum",sgList.get(position).getActivityPeopleNum())
                            .putExtra("bulkprice",sgList.get(position).getBulkprice()));
                }
            }
        });
        // LRecyclerViewAdapter wraps the real adapter to add the refresh header and the load-more
        // footer, so any data change must notify both.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(spellGroupAdapter);
        spellGroupLRecycler.setAdapter(mLRecyclerViewAdapter);
        spellGroupLRecycler.setPullRefreshEnabled(true);
        spellGroupLRecycler.setLoadMoreEnabled(true);
        spellGroupLRecycler.forceToRefresh();
        spellGroupLRecycler.setItemAnimator(new DefaultItemAnimator());
        // Example with a page size of 10: page 1 returns 10 rows, so requestPageNum is 10 and
        // load-more fetches page 2. If page 2 returns 4 rows, the next load-more sets the page to
        // 3 but only marks no-more, without a request.
        spellGroupLRecycler.setOnLoadMoreListener(() -> {
            mCurrentPage++;
            if (requestPageNum >= rowCountPerPage) {
                spellGroupList();
            } else {
                spellGroupLRecycler.setNoMore(true);
            }
        });
        spellGroupLRecycler.setOnRefreshListener(() -> {
            // Going back to page 1 makes the response clear sgList before adding, so a refresh
            // replaces the rows instead of appending.
            mCurrentPage = 1;
            spellGroupList();
        });
        spellGroupList();
    }

    //拼团列表
    private void spellGroupList() {
        // The dialog is dismissed in both onNext and onError; onComplete leaves it alone.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));
        map.put("sort","2");
        map.put("countryId", AppHolder.getCountryId());
        LLog.d(""+map);
        // bindToLifecycle ends the stream with the activity's lifecycle, so late replies are
        // dropped rather than touching destroyed views.
        RetrofitUtil.Api().flashList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new Observer<FlashBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FlashBean bean) {
                        dismissProgressDialog();
                        if (TextUtils.equals(bean.getCode(), "000")) {
                            List<FlashBean.DataBean> data = bean.getData();
                            if (data != null&&data.size()>0) {
                                if (mCurrentPage == 1) {
                                    sgList.clear();
                                }
                                // A short page means there is nothing after it, so the footer
                                // switches to its no-more state.
                                if (data.size() < rowCountPerPage) {
                                    spellGroupLRecycler.setNoMore(true);
                                }
                                // This ends the header or footer loading state; the count passed
                                // is the page size, not the number of rows received.
                                spellGroupLRecycler.refreshComplete(rowCountPerPage);
                                // This value is read by the load-more listener to decide whether
                                // another page may exist.
                                requestPageNum = data.size();
                                sgList.addAll(data);
                                spellGroupAdapter.setDataList(sgList);
                                spellGroupAdapter.notifyDataSetChanged();
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                            }else{
                                // For an empty page the page number steps back, so the next
                                // load-more asks for the same page; an empty page 1 empties the list.
                                if (mCurrentPage > 1) {
                                    mCurrentPage--;
                                } else {
                                    sgList.clear();
                                    spellGroupAdapter.setDataList(sgList);
                                    spellGroupAdapter.notifyDataSetChanged();
                                    mLRecyclerViewAdapter.notifyDataSetChanged();
                                }
                                spellGroupLRecycler.setNoMore(true);
                                spellGroupLRecycler.refreshComplete(rowCountPerPage);
                            }
                        }else{
                            // A non-"000" code only ends the loading state; the rows and the page
                            // number stay as they were.
                            if (spellGroupLRecycler != null) {
                                spellGroupLRecycler.refreshComplete(rowCountPerPage);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        spellGroupLRecycler.refreshComplete(rowCountPerPage);
                        // The failed page is given back, so the next load-more asks for the same
                        // page again; page 1 is never stepped below 1.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
