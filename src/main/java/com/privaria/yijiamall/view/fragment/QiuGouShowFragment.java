/*
 * Shows a list of entries from the wantBuy request for one of four modes picked by the int "flag"
 * argument, with pull-to-refresh, load-more and a click that opens a detail screen. initData reads
 * flag and catId and calls one first-page loader. A successful reply with rows builds a new
 * adapter and calls initListener, which registers that mode's refresh and load-more handlers and
 * the item click. Refresh reruns the first-page loader, while load-more raises pageNum and calls
 * the matching loader, which appends to the existing adapter. The modes differ only in the fields
 * they send and the screen a click opens.
 */
package com.privaria.yijiamall.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.model.QiuGouData;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.AmuseDeatilActivity;
import com.privaria.yijiamall.view.activity.QiuGouDetailActivity;
import com.privaria.yijiamall.view.adapter.QiuGouShowAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QiuGouShowFragment extends BaseFragment {
    /**
     * Mode as a string: "1" or "2" send catId as catId, "3" sends it as fromCountryId, "4" sends
     * no id; any other value loads nothing.
     */
    private String flag;
    private String catId;
    RecyclerView qiugou_rv_show;
    SmartRefreshLayout refreshLayout;
    private RelativeLayout empty_layout;
    /**
     * Page shared by the refresh and load-more handlers; refresh sets it to 1 and load-more adds
     * 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Created anew by each successful first-page load and appended to by load-more; initListener
     * uses it, so it must be set before that call.
     */
    private QiuGouShowAdapter qiuGouShowAdapter;

    /**
     * Sets no arguments; the caller has to supply a Bundle with an int "flag" and a String
     * "catId", or getArguments() is null in initData.
     */
    public static QiuGouShowFragment newInstance() {
        return new QiuGouShowFragment();
    }

    @Override
    protected void initView(View view) {
        // Views are looked up by id here rather than through field bindings.
        qiugou_rv_show = view.findViewById(R.id.qiugou_rv_show);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        empty_layout = view.findViewById(R.id.empty_layout);
    }

    @Override
    protected void initData() throws NullPointerException {
        // Bundle.getInt gives 0 when "flag" is absent, so flag becomes "0" and none of the loaders
        // below run.
        flag = String.valueOf(getArguments().getInt("flag"));
        catId = getArguments().getString("catId");
        // Example: flag 3 with catId c sends fromCountryId=c, type=3, pageNum=1 and pageSize=10.
        if (flag.equals("1") || flag.equals("2")) {
            loadQiuGouData();
        }
        if (flag.equals("3")) {
            loadCountryData();
        }
        if (flag.equals("4")) {
            loadYuLeData();
        }

    }

    /**
     * First-page loader for flag "4": only type and the paging fields are sent.
     */
    private void loadYuLeData() {
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("type", flag);
        httpParams.put("pageNum", String.valueOf(pageNum));
        httpParams.put("pageSize", String.valueOf(pageSize));
        LLog.d(httpParams + "httpParams");
        RetrofitUtil.Api().wantBuy(httpParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // An unsuccessful reply leaves the screen as it is, and a failed request is
                    // only logged.
                    if (data.isSuccess()) {
                        List<QiuGouData.DataBean> data1 = data.getData();
                        if (data1 != null && data1.size() != 0) {
                            // The adapter gets "4" here, while the other two loaders pass "1" for
                            // flags 1, 2 and 3 alike.
                            qiuGouShowAdapter = new QiuGouShowAdapter(R.layout.item_qiugou, data1, "4");
                            qiugou_rv_show.setAdapter(qiuGouShowAdapter);
                            // Because each first-page load builds a new adapter, a refresh drops
                            // the pages appended before it and shows page 1 only.
                            qiugou_rv_show.setLayoutManager(new LinearLayoutManager(getContext()));
                            initListener();
                        } else {
                            // An empty first page hides the whole refresh layout and shows
                            // empty_layout, and neither view is switched back later.
                            refreshLayout.setVisibility(View.GONE);
                            empty_layout.setVisibility(View.VISIBLE);
                        }

                    }

                }, throwable -> LLog.d("wantBuy failed: " + throwable));
    }

    /**
     * First-page loader for flag "3": catId is sent as fromCountryId.
     */
    private void loadCountryData() {
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("fromCountryId", catId);
        httpParams.put("type", flag);
        httpParams.put("pageNum", String.valueOf(pageNum));
        httpParams.put("pageSize", String.valueOf(pageSize));
        RetrofitUtil.Api().wantBuy(httpParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.isSuccess()) {
                        List<QiuGouData.DataBean> data1 = data.getData();
                        if (data1 != null && data1.size() != 0) {
                            qiuGouShowAdapter = new QiuGouShowAdapter(R.layout.item_qiugou, data1, "1");
                            qiugou_rv_show.setAdapter(qiuGouShowAdapter);
                            qiugou_rv_show.setLayoutManager(new LinearLayoutManager(getContext()));
                            initListener();
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            empty_layout.setVisibility(View.VISIBLE);
                        }

                    }

                }, throwable -> LLog.d("wantBuy failed: " + throwable));
    }

    /**
     * First-page loader for flags "1" and "2": catId is sent under its own key.
     */
    private void loadQiuGouData() {
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("catId", catId);
        httpParams.put("type", flag);
        httpParams.put("pageNum", String.valueOf(pageNum));
        httpParams.put("pageSize", String.valueOf(pageSize));
        LLog.d("httpParams" + httpParams);
        RetrofitUtil.Api().wantBuy(httpParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.isSuccess()) {
                        List<QiuGouData.DataBean> data1 = data.getData();
                        if (data1 != null && data1.size() != 0) {
                            qiuGouShowAdapter = new QiuGouShowAdapter(R.layout.item_qiugou, data1, "1");
                            qiugou_rv_show.setAdapter(qiuGouShowAdapter);
                            qiugou_rv_show.setLayoutManager(new LinearLayoutManager(getContext()));
                            initListener();
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            empty_layout.setVisibility(View.VISIBLE);
                        }

                    }

                }, throwable -> LLog.d("wantBuy failed: " + throwable));
    }

    /**
     * Called after each successful load, so the handlers for the current flag and the item click
     * are set again each time.
     */
    private void initListener() {
        if (flag.equals("1") || flag.equals("2")) {
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNum = 1;
                loadQiuGouData();
                // The indicator is closed as soon as the request is sent, not when its reply
                // arrives.
                refreshLayout.finishRefresh();
            });
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // pageNum stays raised even when the page comes back empty or the request fails,
                // so the next load-more asks for the page after it.
                pageNum += 1;
                loadMoreQiuGouData(pageNum, pageSize);
                refreshLayout.finishLoadMore();
            });
        }

        if (flag.equals("3")) {
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNum = 1;
                loadCountryData();
                refreshLayout.finishRefresh();
            });
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                pageNum += 1;
                loadMoreCountryData(pageNum, pageSize);
                refreshLayout.finishLoadMore();
            });
        }
        if (flag.equals("4")) {
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNum = 1;
                loadYuLeData();
                refreshLayout.finishRefresh();
            });
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                pageNum += 1;
                loadMoreYuLeData(pageNum, pageSize);
                refreshLayout.finishLoadMore();
            });
        }
        // The position indexes the adapter's own data, which holds every page appended so far.
        qiuGouShowAdapter.setOnItemClickListener((adapter, view, position) -> {
            String id = ((QiuGouData.DataBean) adapter.getData().get(position)).getId();
            // Flag "4" opens AmuseDeatilActivity with only wantBuyId; flags "1" to "3" open
            // QiuGouDetailActivity with a title, the flag as an int dFlag and wantBuyId.
            if (TextUtils.equals(flag, "4")) {
                startActivity(new Intent(mContext, AmuseDeatilActivity.class).putExtra("wantBuyId", id));
            } else {
                Intent intent = new Intent(getContext(), QiuGouDetailActivity.class);
                switch (flag) {
                    case "1":
                        intent.putExtra("title", "求购详情");
                        intent.putExtra("dFlag", 1);
                        intent.putExtra("wantBuyId", id);
                        break;
                    case "2":
                        intent.putExtra("title", "二手商品详情");
                        intent.putExtra("dFlag", 2);
                        intent.putExtra("wantBuyId", id);
                        break;
                    case "3":
                        intent.putExtra("title", "拼箱详情");
                        intent.putExtra("dFlag", 3);
                        intent.putExtra("wantBuyId", id);
                        break;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Load-more for flag "4"; the pageNum parameter hides the field and carries the value already
     * raised by the handler.
     */
    private void loadMoreYuLeData(int pageNum, int pageSize) {
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("type", flag);
        httpParams.put("pageNum", String.valueOf(pageNum));
        httpParams.put("pageSize", String.valueOf(pageSize));

        RetrofitUtil.Api().wantBuy(httpParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.isSuccess()) {
                        // Rows are appended only when the page has any; an empty page adds
                        // nothing.
                        if (data.getData() != null && data.getData().size() != 0)
                            qiuGouShowAdapter.addData(data.getData());
                        // Registers all handlers and the item click again after each successful
                        // load-more.
                        initListener();
                    }

                }, throwable -> LLog.d("wantBuy failed: " + throwable));
    }

    /**
     * Load-more for flag "3", with catId sent as fromCountryId.
     */
    private void loadMoreCountryData(int pageNum, int pageSize) {
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("fromCountryId", catId);
        httpParams.put("type", flag);
        httpParams.put("pageNum", String.valueOf(pageNum));
        httpParams.put("pageSize", String.valueOf(pageSize));

        RetrofitUtil.Api().wantBuy(httpParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.isSuccess()) {
                        if (data.getData() != null && data.getData().size() != 0)
                            qiuGouShowAdapter.addData(data.getData());
                        initListener();
                    }

                }, throwable -> LLog.d("wantBuy failed: " + throwable));
    }

    /**
     * Load-more for flags "1" and "2", with catId sent under its own key.
     */
    private void loadMoreQiuGouData(int pageNum, int pageSize) {
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("catId", catId);
        httpParams.put("type", flag);
        httpParams.put("pageNum", String.valueOf(pageNum));
        httpParams.put("pageSize", String.valueOf(pageSize));

        RetrofitUtil.Api().wantBuy(httpParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.isSuccess()) {
                        if (data.getData() != null && data.getData().size() != 0)
                            qiuGouShowAdapter.addData(data.getData());
                        initListener();
                    }

                }, throwable -> LLog.d("wantBuy failed: " + throwable));
    }

    @Override
    protected int attachLayoutId() {
        // This layout must hold qiugou_rv_show, refreshLayout and empty_layout, which initView
        // looks up.
        return R.layout.fragment_qiugou_show;
    }

}
