/*
 * Shows the flash-sale goods as a paged, pull-to-refresh LRecyclerView and opens the goods detail
 * screen for a tapped row. init sets up the toolbar and then the list. Pull-to-refresh resets the
 * page to 1 and load-more advances it, and both go through flashList. flashList posts the page
 * number, page size, a sort value and the holder's country id, then merges the reply into sgList.
 * When a load-more page comes back empty, rejected or failed and the page is above 1, mCurrentPage
 * is stepped back so the next load-more asks for that page again.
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
import com.privaria.yijiamall.view.adapter.AFlashAdapter;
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

public class FlashActivity extends BaseActivity {
    @BindView(R.id.flashLRecycler)
    LRecyclerView flashLRecycler;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Sent as pageNum; starts at 1 and goes back to 1 on every pull-to-refresh.
     */
    private int mCurrentPage = 1;
    private int rowCountPerPage = 10;//每页显示的行
    /**
     * Row count of the last non-empty page, 0 until one arrives; load-more only sends a request
     * while this is at least the page size.
     */
    private int requestPageNum;
    /**
     * Rows of every loaded page in order; cleared only when page 1 comes back, so the adapter is
     * always handed the whole list.
     */
    private List<FlashBean.DataBean> sgList;
    private AFlashAdapter aFlashAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_flash;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        // Only the back action does anything here; it closes the screen.
        initToolBar(2, String.valueOf(getResources().getString(R.string.flash)), new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void richScan() {

            }

            @Override
            public void searchClick(EditText tv_search) {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void menuClick() {

            }

            @Override
            public void locationClick() {

            }
        });
        initLrecyclerView();
    }

    /**
     * 初始化闪购列表
     */
    private void initLrecyclerView() {
        sgList = new ArrayList<>();
        flashLRecycler.setRefreshProgressStyle(23);
        flashLRecycler.setHeaderViewColor(R.color.red, R.color.tv_hintColor, android.R.color.white);
        flashLRecycler.setFooterViewColor(R.color.red, R.color.tv_hintColor, android.R.color.white);
        flashLRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        flashLRecycler.setLayoutManager(layoutManager);
        // Guarded so a repeated call keeps the existing adapter instead of building a new one.
        if (aFlashAdapter == null) {
            aFlashAdapter = new AFlashAdapter(mContext);
        }
        aFlashAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes sgList directly, which lines up with the rows because the
                // adapter is fed sgList after each change; the row's id goes out as goodsId
                // together with the isFlash flag.
                startActivity(new Intent(mContext, GoodsInfoActivity.class).putExtra("goodsId", sgList.get(position).getId()).putExtra("isFlash", true));
            }
        });
        // The wrapper is what LRecyclerView displays, so it must be notified along with
        // aFlashAdapter after data changes.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(aFlashAdapter);
        flashLRecycler.setAdapter(mLRecyclerViewAdapter);
        flashLRecycler.setPullRefreshEnabled(true);
        flashLRecycler.setLoadMoreEnabled(true);
        flashLRecycler.forceToRefresh();//打开界面自动加载数据
        flashLRecycler.setItemAnimator(new DefaultItemAnimator());//item动画效果
        flashLRecycler.setOnLoadMoreListener(() -> {
            // 加载更多
            mCurrentPage++;
            // With 10 rows per page, a last page of 10 asks for the next page, while a last page
            // of 6 marks the list finished without a request.
            if (requestPageNum >= rowCountPerPage) {
                flashList();
            } else {
                flashLRecycler.setNoMore(true);//设置不能加载更多
            }
        });

        // A refresh starts over from page 1; the page-1 reply then replaces sgList instead of
        // appending to it.
        flashLRecycler.setOnRefreshListener(() -> {
            mCurrentPage = 1;
            flashList();
        });
        flashList();
    }

    /**
     * 闪购商品列表
     */

    private void flashList() {
        // The dialog is dismissed in onNext and onError.
        showProgressDialog();

        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(rowCountPerPage));
        map.put("sort", "1");
        map.put("countryId", holder.getCountryId());
        LLog.d("" + map);
        // The request runs on the io scheduler and its result is handled on the main thread;
        // bindToLifecycle ties the subscription to this activity's lifecycle.
        RetrofitUtil.Api().flashList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<FlashBean>bindToLifecycle()).subscribe(new Observer<FlashBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(FlashBean bean) {
                dismissProgressDialog();
                // "000" is the success code; any other code is handled like a failure.
                if (TextUtils.equals(bean.getCode(), "000")) {
                    List<FlashBean.DataBean> helpBeanList = bean.getData();
                    if (helpBeanList != null && helpBeanList.size() > 0) {
                        // Page 1 replaces earlier rows, later pages append to them.
                        if (mCurrentPage == 1) {
                            sgList.clear();
                        }
                        // A short page, e.g. 4 rows when 10 were asked for, is treated as the last
                        // one.
                        if (helpBeanList.size() < rowCountPerPage) {
                            flashLRecycler.setNoMore(true);//设置不能加载更多
                        }
                        // Ends the refresh header or load-more footer, whichever started this
                        // request.
                        flashLRecycler.refreshComplete(rowCountPerPage);
                        requestPageNum = helpBeanList.size();
                        sgList.addAll(helpBeanList);

                        aFlashAdapter.setDataList(sgList);
                        aFlashAdapter.notifyDataSetChanged();
                        // 注意调用该方法
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page steps the counter back so the page number does not move
                        // past the data; it never goes below 1. An empty page 1 clears the rows.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        } else {
                            sgList.clear();
                            aFlashAdapter.setDataList(sgList);
                            aFlashAdapter.notifyDataSetChanged();
                            mLRecyclerViewAdapter.notifyDataSetChanged();
                        }
                        flashLRecycler.refreshComplete(rowCountPerPage);
                        flashLRecycler.setNoMore(true);//设置不能加载更多
                    }
                } else {
                    // A rejected load-more page steps the counter back, so the next load-more
                    // requests the same page; page 1 stays at 1.
                    if (mCurrentPage > 1) {
                        mCurrentPage--;
                    }
                    if (flashLRecycler != null)
                        flashLRecycler.refreshComplete(rowCountPerPage);

                }

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed request also ends the spinner and rolls the page back, so a later
                // load-more retries the same page.
                flashLRecycler.refreshComplete(rowCountPerPage);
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
