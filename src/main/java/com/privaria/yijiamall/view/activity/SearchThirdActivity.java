/*
 * Shows a goods search screen with a horizontal category strip above a paged goods list, filtered
 * by category, keyword, price range, city and sort order. init reads the exchange rates and wires
 * up the toolbar search box, the filter dialog and the category strip. It then calls
 * verticalStyle, which builds the list and sends the first goods request, and loads the strip from
 * one of two endpoints depending on the "type" extra. Every filter, category or sort change resets
 * pager to 1 and calls initData, which builds the request from the shared fields and merges the
 * reply into goodsList; pull-to-refresh and load-more drive the same method. init reads fields
 * that only initBundleData sets, so initBundleData has to run first, and every request is
 * registered through addSubscribe so onDestroy can cancel it.
 */
package com.privaria.yijiamall.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.OnItemClickListener;
import com.privaria.yijiamall.listener.SearchInitListener;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.SearchGoodsBean;
import com.privaria.yijiamall.model.ThirdGoodsBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.SearchGoods2Adapter;
import com.privaria.yijiamall.view.adapter.SearchThirdAdapter;
import com.privaria.yijiamall.view.dialog.GoodsSelectDialog;
import com.privaria.yijiamall.view.widget.StartSnapHelper;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchThirdActivity extends BaseActivity {

    @BindView(R.id.seachThirdRecycler)
    RecyclerView seachThirdRecycler;
    @BindView(R.id.searchGoodsStyleImg)
    ImageView searchGoodsStyleImg;
    @BindView(R.id.SearchGoodsScreenTv)
    TextView SearchGoodsScreenTv;

    @BindView(R.id.searchGoodsSalesTv)
    TextView searchGoodsSalesTv;
    @BindView(R.id.searchGoodsBestMatchTv)
    TextView searchGoodsBestMatchTv;
    @BindView(R.id.searchGoodsPriceTv)
    TextView searchGoodsPriceTv;
    @BindView(R.id.searchThirdLrecycler)
    LRecyclerView searchThirdLrecycler;


    /**
     * Backing list of the category strip, handed to searchThirdAdapter by reference; both strip
     * loaders clear and refill it, and strip clicks index into it by adapter position.
     */
    private List<ThirdGoodsBean.DataBean> thirdGoodsList;
    /**
     * catId is the category sent with each goods request and forwarded to SearchGoodsActivity; it
     * starts as the intent extra and is replaced by a strip click. sort is only sent to the strip
     * request, and from picks which strip endpoint is used.
     */
    private String catId, sort, pid, classifyType, from;
    /**
     * 0 means a one-column list and 1 means a two-column grid; only the style icon changes it.
     */
    private int style = 0;
    private GridLayoutManager mGridLayoutManager;
    private SearchThirdAdapter searchThirdAdapter;
    private SearchGoods2Adapter searchGoodsAdapter;
    /**
     * Goods accumulated over all loaded pages; page 1 replaces it, later pages append, and item
     * clicks read it by position.
     */
    private List<SearchGoodsBean.DataBean> goodsList;
    private ArrayList<String> lists = new ArrayList<>();
    private String mKeyWord = "";
    /**
     * 1-based page number sent as pageNum; load-more increments it before requesting, and initData
     * rolls it back when a later page comes back empty or fails.
     */
    private int pager = 1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Item count of the last non-empty page, or 0 after an empty page. Load-more stops once this
     * drops below 10.
     */
    private int pageSize;
    /**
     * Filter values from the dialog, kept in the units the user entered them in; an empty string
     * means the bound or city is not applied.
     */
    private String start = "", end = "", city = "";
    private GoodsSelectDialog mGoodsSelectDialog;
    /**
     * Currency of start and end, read by initData's switch; defaults to "r", and a null from the
     * dialog also falls back to "r".
     */
    private String type = "r";
    /**
     * Sort code sent to the server: "0" for best match, "1" for sales, and "2" or "3" from the
     * alternating price label.
     */
    private String mSort = "0";
    private boolean isHomeSearch;

    /**
     * Flips on every tap of the price label: while false the next tap sends "2" with the up arrow,
     * while true it sends "3" with the down arrow.
     */
    private boolean isJzu = false;
    /**
     * Taken once in init; initData divides the price bounds by these when the dialog's currency is
     * "m" or "a".
     */
    private BigDecimal mUsd_huilv;
    private BigDecimal mAde_huilv;


    @Override
    protected void init() {
        mUsd_huilv = holder.getDollarRateB();
        mAde_huilv = holder.getAedRateB();

        // initEdit attaches its touch and search handlers to whatever EditText the base class
        // passes through this callback.
        setSearchInitListener(new SearchInitListener() {
            @Override
            public void initSearch(EditText goods_edit) {
                initEdit(goods_edit);
            }
        });
        // Only the back action does anything here; the other toolbar callbacks are left empty.
        initToolBar(3, "", new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void menuClick() {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void searchClick(EditText goods_edit) {

            }

            @Override
            public void locationClick() {

            }

            @Override
            public void richScan() {

            }
        });

        // Greys all three sort labels, then best match is highlighted to match the initial mSort
        // of "0".
        resetText();

        searchGoodsBestMatchTv.setTextColor(0xFF000000);
        mGoodsSelectDialog = new GoodsSelectDialog(mContext);
        // The dialog commit replaces only the price range, city and currency, mapping nulls to
        // their defaults; catId, keyword and sort are kept, and the list reloads from page 1.
        mGoodsSelectDialog.setOnClickListener(new GoodsSelectDialog.OnDialogClickListener() {
            @Override
            public void commit(String startTime, String endTime, String city, String type) {
                SearchThirdActivity.this.start = startTime == null ? "" : startTime;
                SearchThirdActivity.this.end = endTime == null ? "" : endTime;
                SearchThirdActivity.this.city = city == null ? "" : city;
                SearchThirdActivity.this.type = type == null ? "r" : type;
                pager = 1;
                initData();
            }
        });
        goodsList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        seachThirdRecycler.setLayoutManager(manager);
        SnapHelper snapHelper = new StartSnapHelper();
        snapHelper.attachToRecyclerView(seachThirdRecycler);

        thirdGoodsList = new ArrayList<>();
        searchThirdAdapter = new SearchThirdAdapter(mContext);
        // A strip tap starts a fresh query for that category: price range, city and keyword are
        // cleared, sort returns to "0" and pager to 1. The currency type is kept.
        searchThirdAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                start = "";
                end = "";
                mKeyWord = "";
                pager = 1;
                city = "";
                mSort = "0";
                catId = thirdGoodsList.get(position).getId();
                // Load-more may have been switched off by a short page in the previous category,
                // so it is turned back on before reloading.
                searchThirdLrecycler.setNoMore(false);
                initData();
            }
        });

        seachThirdRecycler.setAdapter(searchThirdAdapter);

        // verticalStyle ends with initData, so the first goods request goes out in parallel with
        // the category strip request below.
        verticalStyle();
        // A null or empty "type" extra loads the strip by pid plus an optional sort; any other
        // value uses the second endpoint with pid only.
        if (TextUtils.isEmpty(from)) {
            threeGoodsCatList();
        } else {
            twoGoodsCatList();
        }
    }


    /**
     * Both handlers open SearchGoodsActivity with classifyType "0" and the current catId, leaving
     * this screen's list unchanged.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initEdit(EditText goods_edit) {
        goods_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 0 of getCompoundDrawables is the left drawable; with no left icon the
                // touch is passed on untouched.
                Drawable drawable = goods_edit.getCompoundDrawables()[0];
                LLog.e("drawable = " + drawable);
                if (drawable == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    LLog.e("111111111111111111");
                    return false;
                }
                // A press counts as an icon tap when it lands within the left padding plus the
                // icon width, e.g. padding 20 px and icon 40 px: x=50 opens the search, x=70 does
                // not.
                if (event.getX() < goods_edit.getPaddingLeft() + drawable.getIntrinsicWidth()) {
                    LLog.e("2222222222222222222");
                    startActivity(new Intent(mContext, SearchGoodsActivity.class)
                            .putExtra("keyWord", goods_edit.getText().toString().trim())
                            .putExtra("classifyType", "0")
                            .putExtra("catId", catId));
                }
                LLog.e("3333333333333333333");
                // Returning false on every path lets the EditText still handle the touch for focus
                // and cursor placement.
                return false;
            }
        });
        // Only the IME search action is handled: the keyboard is hidden, blank text is ignored
        // (returns false), and otherwise the search opens and the event is consumed.
        goods_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyWord;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 按下的如果是搜索键
                    ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    keyWord = goods_edit.getText().toString().trim();
                    if (keyWord.equals("")) {
                        return false;
                    }
                    startActivity(new Intent(mContext, SearchGoodsActivity.class)
                            .putExtra("keyWord", keyWord)
                            .putExtra("classifyType", "0")
                            .putExtra("catId", catId));
                    return true; // 消耗事件
                }
                return false;
            }
        });
    }

    /**
     * Sets up the one-column list, creates the adapter only on the first call and reuses it, wraps
     * it in a new LRecyclerViewAdapter, enables refresh and load-more, and finally sends a
     * page-1-style request with the current pager.
     */
    private void verticalStyle() {
        // Kept in a field because the style toggle changes this manager's span count instead of
        // replacing the layout manager.
        mGridLayoutManager = new GridLayoutManager(mContext, 1);
        searchThirdLrecycler.setLayoutManager(mGridLayoutManager);
        if (searchGoodsAdapter == null) {
            searchGoodsAdapter = new SearchGoods2Adapter();
        }
        searchGoodsAdapter.setType(0 + "");
        // Positions here index goodsList directly, so the adapter must be showing that same list.
        searchGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivity(new Intent(mContext, GoodsInfoActivity.class)
                        .putExtra("goodsId", goodsList.get(position).getId()));
            }
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(searchGoodsAdapter);
        searchThirdLrecycler.setAdapter(mLRecyclerViewAdapter);
        searchThirdLrecycler.setPullRefreshEnabled(true);
        searchThirdLrecycler.setLoadMoreEnabled(true);
        searchThirdLrecycler.forceToRefresh();
        searchThirdLrecycler.setItemAnimator(new DefaultItemAnimator());
        searchThirdLrecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pager = 1;
                initData();
            }
        });

        // pager is incremented before the check, so with pages of 10, 10 and 4 the fourth
        // load-more sets pager to 4, sends nothing and shows no more; the next refresh or filter
        // change resets pager to 1.
        searchThirdLrecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pager++;
                // 10 matches the pageSize sent in every request, so only a full last page suggests
                // another may exist.
                if (pageSize >= 10) {
                    initData();
                } else {
                    searchThirdLrecycler.setNoMore(true);
                }
            }
        });
        initData();
    }

    private void crossStyle() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        searchThirdLrecycler.setLayoutManager(manager);
        if (searchGoodsAdapter == null) {
            searchGoodsAdapter = new SearchGoods2Adapter();
        }
        searchGoodsAdapter.setType(1 + "");
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(searchGoodsAdapter);
        searchThirdLrecycler.setAdapter(mLRecyclerViewAdapter);
        searchThirdLrecycler.setPullRefreshEnabled(false);
        searchThirdLrecycler.setLoadMoreEnabled(false);
        searchThirdLrecycler.forceToRefresh();
        searchThirdLrecycler.setItemAnimator(new DefaultItemAnimator());
        searchThirdLrecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Utils.toastError(mContext, "加载更多");
            }
        });
    }


    /**
     * Any of these extras may be null; the "type" extra goes into from, and classifyType is a
     * separate extra sent as the request's "type".
     */
    @Override
    protected void initBundleData() {
        pid = getIntent().getStringExtra("pid");
        catId = getIntent().getStringExtra("catId");
        sort = getIntent().getStringExtra("sort");
        classifyType = getIntent().getStringExtra("classifyType");
        from = getIntent().getStringExtra("type");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_third;
    }


    /**
     * Each tap either changes the layout, opens the filter dialog, or changes mSort and reloads
     * from page 1.
     */
    @OnClick({R.id.searchGoodsStyleImg, R.id.SearchGoodsScreenTv, R.id.searchGoodsSalesTv,
            R.id.searchGoodsBestMatchTv, R.id.searchGoodsPriceTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchGoodsStyleImg:
                // Only the span count and the adapter's item type change; the loaded goods stay
                // and no request is made.
                if (style == 0) {
                    style = 1;
                    mGridLayoutManager.setSpanCount(2);
                    searchGoodsAdapter.setType(style + "");
                    searchGoodsStyleImg.setImageResource(R.drawable.arrange_list);
                } else if (style == 1) {
                    style = 0;
                    mGridLayoutManager.setSpanCount(1);
                    searchGoodsAdapter.setType(style + "");
                    searchGoodsStyleImg.setImageResource(R.drawable.arrange_img);
                }
                break;
            case R.id.SearchGoodsScreenTv:
                //筛选条件
                mGoodsSelectDialog.show();
                // The dialog is filled with the current values after show, so it opens with the
                // last committed filter.
                mGoodsSelectDialog.setText(start, end, city, type);
                break;
            case R.id.searchGoodsSalesTv:
                resetText();
                searchGoodsSalesTv.setTextColor(0xFF000000);
                mSort = "1";
                pager = 1;
                initData();
                break;
            case R.id.searchGoodsBestMatchTv:
                resetText();
                searchGoodsBestMatchTv.setTextColor(0xFF000000);
                mSort = "0";
                pager = 1;
                initData();
                break;
            // Price taps alternate "2" (up arrow) and "3" (down arrow). isJzu is not reset by the
            // other sort labels, so returning to price continues the alternation.
            case R.id.searchGoodsPriceTv:
                resetText();

                if (isJzu) {
                    searchGoodsPriceTv.setTextColor(0xFF000000);
                    Drawable drawable = getResources().getDrawable(R.drawable.arrows_down);
                    searchGoodsPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    mSort = "3";
                } else {
                    searchGoodsPriceTv.setTextColor(0xFF000000);
                    Drawable drawable = getResources().getDrawable(R.drawable.arrows_up);
                    searchGoodsPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    mSort = "2";
                }
                isJzu = !isJzu;
                pager = 1;
                initData();
                break;
        }
    }

    /**
     * Greys all three sort labels and resets the price arrow to up; callers then highlight the
     * label they chose.
     */
    private void resetText() {
        searchGoodsBestMatchTv.setTextColor(0xFF666666);
        searchGoodsPriceTv.setTextColor(0xFF666666);
        searchGoodsSalesTv.setTextColor(0xFF666666);
        Drawable drawable = getResources().getDrawable(R.drawable.arrows_up);
        searchGoodsPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }


    /**
     * Sends one page request built from the shared filter fields and merges the reply into
     * goodsList, so callers set pager and the filters first.
     */
    private void initData() {

        String start1 = "";
        String end1 = "";
        // "r" sends the bounds as entered. "m" and "a" divide them by the dollar or AED rate and
        // round to two decimals, e.g. rate 0.15 and "15" give "100.00". Any other type sends empty
        // bounds.
        switch (type) {
            case "r":
                start1 = start;
                end1 = end;
                //人民币
                break;
            case "m":
                //美元
                start1 = TextUtils.isEmpty(start) ? "" : String.format("%.2f", new BigDecimal(start).divide(mUsd_huilv, 2, RoundingMode.HALF_UP));
                end1 = TextUtils.isEmpty(end) ? "" : String.format("%.2f", new BigDecimal(end).divide(mUsd_huilv, 2, RoundingMode.HALF_UP));
                break;
            case "a":
                //阿联酋
                start1 = TextUtils.isEmpty(start) ? "" : String.format("%.2f", new BigDecimal(start).divide(mAde_huilv, 2, RoundingMode.HALF_UP));
                end1 = TextUtils.isEmpty(end) ? "" : String.format("%.2f", new BigDecimal(end).divide(mAde_huilv, 2, RoundingMode.HALF_UP));
                break;
        }

        // The progress dialog is dismissed in both the success and the error callback.
        showProgressDialog();
        String userId = holder.getMemberInfo().getId();

        Map<String, String> map = new HashMap<>();
        // catId and type are left out when empty; every other key is always sent, as an empty
        // string if unset.
        if (!TextUtils.isEmpty(catId)) map.put("catId", catId);
        if (!TextUtils.isEmpty(classifyType)) map.put("type", classifyType);

        map.put("countryId", AppHolder.getCountryId());
        map.put("name", mKeyWord);
        map.put("pageNum", pager + "");
        map.put("pageSize", "10");
        map.put("startPrice", start1);
        map.put("endPrice", end1);
        map.put("chengshi", city);
        map.put("sort", mSort);
        if (isHomeSearch) {
            map.put("userId", userId);
        }
        LLog.e("map = " + map);
        // The Disposable from subscribe is registered so onDestroy can cancel a request still in
        // flight.
        addSubscribe(RetrofitUtil.Api().searchGoodsBean(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissProgressDialog();
                    // A page counts only with code "000" and a non-empty data list. For example,
                    // pages of 10, 10 and 4 leave goodsList at 24 items and pageSize at 4.
                    if (TextUtils.equals("000", bean.getCode()) && bean.getData() != null && bean.getData().size() > 0) {
                        if (pager == 1) {
                            goodsList.clear();
                        }

                        pageSize = bean.getData().size();
                        goodsList.addAll(bean.getData());
                    } else {
                        // Empty or failed page: later pages undo the pager increment so the next
                        // load-more asks for the same page. On page 1 the list is emptied. Either
                        // way pageSize becomes 0.
                        if (pager > 1)
                            pager--;
                        else
                            goodsList.clear();
                        pageSize = 0;
                    }
                    LLog.e(">>>>>>>>>>>>>>> " + goodsList.size());
                    // The whole accumulated list is rebound on every reply, so the adapter always
                    // shows goodsList in full.
                    searchGoodsAdapter.setDataList(goodsList);
                    searchGoodsAdapter.notifyDataSetChanged();
                    // Gets the size of this page, or 0 when it is empty.
                    searchThirdLrecycler.refreshComplete(pageSize);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }, e -> {
                    // On a failed request a later page rolls pager back as in the empty case, but
                    // goodsList and pageSize stay unchanged.
                    dismissProgressDialog();
                    if (pager > 1)
                        pager--;
                    searchThirdLrecycler.refreshComplete(10);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }));
    }


    /**
     * Empties the strip before the request, so a failed or non-"000" reply leaves the strip blank.
     */
    private void threeGoodsCatList() {
        thirdGoodsList.clear();

        Map<String, String> map = new HashMap<>();
        // pid is put even when the extra is null, while sort is only added when non-empty.
        map.put("pid", pid);
        LLog.e("pid = " + pid);
        if (!TextUtils.isEmpty(sort)) {
            map.put("sort", sort);
        }
        map.put("countryId", AppHolder.getCountryId());
        LLog.e("sort = " + sort);
        LLog.d(map + "");
        // The Disposable is registered in onSubscribe, before any result, so onDestroy can cancel
        // the request while it is still pending.
        RetrofitUtil.Api().threeGoodsCatList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ThirdGoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(ThirdGoodsBean thirdGoodsBean) {
                        // Data is appended to the list cleared at the start of this method, so the
                        // strip shows only this reply.
                        if (TextUtils.equals(thirdGoodsBean.getCode(), "000")) {

                            thirdGoodsList.addAll(thirdGoodsBean.getData());
                            searchThirdAdapter.setDataList(thirdGoodsList);
                            searchThirdAdapter.notifyDataSetChanged();

                        }
                    }

                    // Nothing else is done on error; the strip stays empty.
                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow and reply handling as threeGoodsCatList, but a different endpoint.
     */
    private void twoGoodsCatList() {
        thirdGoodsList.clear();

        Map<String, String> map = new HashMap<>();
        // Only pid is sent here, with no sort or countryId.
        map.put("pid", pid);
        RetrofitUtil.Api().twoGoodsCatList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ThirdGoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(ThirdGoodsBean thirdGoodsBean) {
                        if (TextUtils.equals(thirdGoodsBean.getCode(), "000")) {

                            thirdGoodsList.addAll(thirdGoodsBean.getData());
                            searchThirdAdapter.setDataList(thirdGoodsList);
                            searchThirdAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Null until addSubscribe first runs; holds the goods and category-strip requests.
     */
    protected CompositeDisposable mCompositeDisposable;

    /**
     * Disposing cancels every registered request, and the composite then disposes any Disposable
     * added to it later.
     */
    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Created on first use. Goods and category-strip requests go through here so onDestroy can
     * cancel them.
     */
    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }


    /**
     * Requests are cancelled before the base teardown, so no reply reaches this screen's views
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        unSubscribe();
        super.onDestroy();
    }
}
