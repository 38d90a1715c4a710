/*
 * Runs a paged product search and shows the results in a one- or two-column LRecyclerView. The
 * intent supplies the keyword, category, classify type and a home-search flag. The filter dialog,
 * sort tabs, search box, pull-to-refresh and load-more each change shared fields (mKeyWord, pager,
 * mSort, start/end/city/type) and then call initData. initData reads those fields into a parameter
 * map, runs the request on an io thread and handles the result on the main thread by merging it
 * into goodsList, which SearchGoods2Adapter displays. Every subscription goes into one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.SearchGoodsBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.SearchGoods2Adapter;
import com.privaria.yijiamall.view.dialog.GoodsSelectDialog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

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

public class SearchGoodsActivity extends BaseActivity {

    /**
     * Kept non-null and always sent as the "name" parameter, even when empty.
     */
    private String mKeyWord = "";
    ImageView searchGoodsStyleImg;
    TextView SearchGoodsScreenTv;
    TextView searchGoodsSalesTv;
    TextView searchGoodsBestMatchTv;
    TextView searchGoodsPriceTv;
    LRecyclerView searchGoodsLRecycler;
    EditText mSearchEdit;
    ImageView toolbarMenu;

    protected CompositeDisposable mCompositeDisposable;

    /**
     * One-based page number sent as pageNum; each new search resets it to 1, load-more increments
     * it, and a failed or empty later page decrements it again.
     */
    private int pager = 1;
    /**
     * Item count of the last successful page; load-more asks for another page only while this is
     * at least 10, the requested page size.
     */
    private int pageSize;
    /**
     * 0 means a single-column list and 1 a two-column grid; it is passed to the adapter as the
     * string "0" or "1".
     */
    private int style = 0;
    private SearchGoods2Adapter searchGoodsAdapter;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Item clicks index into this list by adapter position, so it must be the same list the
     * adapter was last given.
     */
    private List<SearchGoodsBean.DataBean> goodsList;
    private GoodsSelectDialog mGoodsSelectDialog;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private String start = "";//开始
    private String end = "";//结尾
    private String city = "";//城市
    /**
     * Currency code for the price filter: "r" sends start/end unchanged, "a" and "m" convert them,
     * and any other value drops the price range.
     */
    private String type = "r";//类型
    /**
     * "0" is best match and "1" is sales; "2" goes with the up-arrow price icon and "3" with the
     * down-arrow icon.
     */
    private String mSort = "0";//排序类型
    /**
     * Divisor for "m" prices; it must be non-null and non-zero whenever a price bound is set with
     * that type.
     */
    private BigDecimal mUsd_huilv;
    private BigDecimal mAde_huilv;
    /**
     * Flipped on every price-tab tap; while false, the next tap picks sort "2", and while true it
     * picks "3".
     */
    private boolean isJzu = false;
    private String catId;
    private String classifyType;
    /**
     * The user id is added to the request only when this flag is true.
     */
    private boolean isHomeSearch;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_goods;
    }


    @Override
    protected void init() {
        // getStringExtra returns null when the extra is absent; the keyword is then normalized to
        // "", and the edit box is filled only when a keyword was passed.
        mKeyWord = getIntent().getStringExtra("keyWord");
        if (mKeyWord == null) {
            mKeyWord = "";
        } else {
            mSearchEdit.setText(mKeyWord);
        }
        // The rates are read once here, so any later change in holder is not seen by this screen.
        mUsd_huilv = holder.getDollarRateB();
        mAde_huilv = holder.getAedRateB();
        initEdit(mSearchEdit);
        // Greys every tab and then highlights best match, which matches the initial mSort of "0".
        resetText();
        searchGoodsBestMatchTv.setTextColor(Color.BLACK);
        mGoodsSelectDialog = new GoodsSelectDialog(mContext);
        // Null values from the dialog become the defaults, so a null type means "r" (no
        // conversion). pager is reset so that the result replaces the list instead of being
        // appended to it.
        mGoodsSelectDialog.setOnClickListener((start, end, city, type) -> {
            this.start = start == null ? "" : start;
            this.end = end == null ? "" : end;
            this.city = city == null ? "" : city;
            this.type = type == null ? "r" : type;
            pager = 1;
            initData();
        });
        // Must exist before initData runs, because its response callback clears this list and
        // appends to it.
        goodsList = new ArrayList<>();
        initLrecyclerView();
        // Creates searchGoodsAdapter and mLRecyclerViewAdapter, which initData's callback uses, so
        // this call has to come before initData.
        verticalStyle();
        initData();
    }

    /**
     * Each call sends one request built from the current field values and always asks for 10
     * items. Success either replaces the list (page 1) or appends to it. Failure leaves the list
     * unchanged and rolls pager back.
     */
    private void initData() {
        String getStart = start;
        String getEnd = end;
        // For "a" and "m", a non-empty start or end is divided by the rate (foreign money per yuan)
        // and formatted to two places, so start "15" at rate 0.15 gives "100.00"; empty stays empty.
        switch (type) {
            case "a":
                // 阿联酋
                getStart = TextUtils.isEmpty(start) ? "" : String.format("%.2f", new BigDecimal(start).divide(mAde_huilv, 2, RoundingMode.HALF_UP));
                getEnd = TextUtils.isEmpty(end) ? "" : String.format("%.2f", new BigDecimal(end).divide(mAde_huilv, 2, RoundingMode.HALF_UP));
                break;
            case "m":
                //美金   美国
                getStart = TextUtils.isEmpty(start) ? "" : String.format("%.2f", new BigDecimal(start).divide(mUsd_huilv, 2, RoundingMode.HALF_UP));
                getEnd = TextUtils.isEmpty(end) ? "" : String.format("%.2f", new BigDecimal(end).divide(mUsd_huilv, 2, RoundingMode.HALF_UP));
                break;
            case "r":
                // 人民币   中国
                break;
            // Any type other than "a", "m" or "r" sends both price bounds as empty strings.
            default:
                getStart = "";
                getEnd = "";
                break;
        }
        showProgressDialog();
        // The member id is read on every call, but it is only used for home searches.
        String userId = holder.getMemberInfo().getId();
        Map<String, String> map = new HashMap<>();
        // catId and classifyType are added only when non-empty, whereas name, prices, city and
        // sort are always present, possibly as "".
        if (!TextUtils.isEmpty(catId)) {
            map.put("catId", catId);
        }
        if (!TextUtils.isEmpty(classifyType)) {
            map.put("type", classifyType);
        }
        map.put("name", mKeyWord);
        map.put("pageNum", "" + pager);
        // The fixed page size of 10 matches the threshold in the load-more listener and the count
        // passed to refreshComplete on error.
        map.put("pageSize", "10");
        map.put("startPrice", getStart);
        map.put("endPrice", getEnd);
        LLog.e("countryId>>>>>>>>>>>>>>>>>>>>>>>>" + AppHolder.getCountryId());
        map.put("countryId", AppHolder.getCountryId());
        map.put("chengshi", city);
        map.put("sort", mSort);
        if (isHomeSearch) {
            if (!TextUtils.isEmpty(userId)) {
                map.put("userId", userId);
            }
        }
        LLog.e("map = " + map);
        addSubscribe(RetrofitUtil.Api().searchGoodsBean(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Success needs code "000" and a non-empty page. For example, page 2 with 10
                    // items grows a 10-item list to 20 and sets pageSize to 10.
                    if (TextUtils.equals("000", data.getCode()) && data.getData().size() > 0) {
                        if (pager == 1) {
                            goodsList.clear();
                        }
                        goodsList.addAll(data.getData());
                        pageSize = data.getData().size();
                    } else {
                        // An empty or rejected page after the first rolls pager back and clears
                        // pageSize, so the next load-more reports that there is nothing more. On
                        // page 1 the list is cleared instead.
                        if (pager > 1) {
                            pager--;
                            pageSize = 0;
                        } else {
                            goodsList.clear();
                        }
                    }
                    dismissProgressDialog();
                    searchGoodsAdapter.setDataList(goodsList);
                    searchGoodsAdapter.notifyDataSetChanged();
                    // Tells LRecyclerView how many items this load produced, which ends its
                    // refresh or load-more state.
                    searchGoodsLRecycler.refreshComplete(pageSize);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }, (e) -> {
                    dismissProgressDialog();
                    // pageSize is left as it was, so the next load-more increments pager again and
                    // requests the same page once more.
                    if (pager > 1) {
                        pager--;
                    }
                    searchGoodsLRecycler.refreshComplete(10);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }));
    }


    @Override
    protected void initBundleData() {
        catId = getIntent().getStringExtra("catId");
        classifyType = getIntent().getStringExtra("classifyType");
        isHomeSearch = getIntent().getBooleanExtra("homesearch", false);
    }

    private void initLrecyclerView() {
        searchGoodsLRecycler.setRefreshProgressStyle(23);
        searchGoodsLRecycler.setHeaderViewColor(R.color.red, R.color.tv_hintColor, android.R.color.white);
        searchGoodsLRecycler.setFooterViewColor(R.color.red, R.color.tv_hintColor, android.R.color.white);
        searchGoodsLRecycler.setHasFixedSize(true);
    }

    /**
     * 纵向的样式
     */
    private void verticalStyle() {
        /**
         * 1.初始化布局
         */
        mGridLayoutManager = new GridLayoutManager(mContext, 1);
        /**
         * 2.将布局管理器加入recyclview
         */
        searchGoodsLRecycler.setLayoutManager(mGridLayoutManager);

        /**
         * 3.初始化适配器
         */
        if (searchGoodsAdapter == null) {
            // The adapter is created only once, so switching between list and grid later reuses it
            // and changes only its type.
            searchGoodsAdapter = new SearchGoods2Adapter();
        }
        /**
         *开始时，索引从0 开始
         */
        searchGoodsAdapter.setType(style + "");
        /**
         * 7.设置Item的点击事件
         */
        searchGoodsAdapter.setOnItemClickListener(position -> {
            // A flash-sale flag takes precedence over the group flag; only group items pass the
            // people count and price on to the detail screen.
            if (goodsList.get(position).getIsFlashSale() == 1) {
                startActivity(new Intent(mContext, GoodsInfoActivity.class).putExtra("goodsId", goodsList.get(position).getId()).putExtra("isFlash", true));
            } else if (goodsList.get(position).getIsGroup() == 1) {
                startActivity(new Intent(mContext, GoodsInfoActivity.class).putExtra("goodsId", goodsList.get(position).getId()).putExtra("group", true).putExtra("groupNum", goodsList.get(position).getActivityPeopleNum()).putExtra("bulkprice", goodsList.get(position).getPrice()));
            } else {
                startActivity(new Intent(mContext, GoodsInfoActivity.class).putExtra("goodsId", goodsList.get(position).getId()));
            }
        });
        /**
         * 5.设置recyclerview的适配器
         */
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(searchGoodsAdapter);
        searchGoodsLRecycler.setAdapter(mLRecyclerViewAdapter);
        /**
         * 6.设置刷新和加载更多
         */
        searchGoodsLRecycler.setPullRefreshEnabled(true);
        searchGoodsLRecycler.setLoadMoreEnabled(true);
        // Refresh is forced after the adapter and pull/load flags are set; the listeners below are
        // registered afterwards.
        searchGoodsLRecycler.forceToRefresh();
        /**
         * 8.设置下拉刷新监听
         */
        searchGoodsLRecycler.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh restarts from page 1 with the current keyword, filters and sort.
        searchGoodsLRecycler.setOnRefreshListener(() -> {
            pager = 1;
            initData();
        });
        searchGoodsLRecycler.setOnLoadMoreListener(() -> {
            // pager is incremented before the check. When the last page was short (for example 7
            // items), no request is made and pager stays one ahead until the next search resets it
            // to 1.
            pager++;
            if (pageSize >= 10) {
                initData();
            } else {
                searchGoodsLRecycler.setNoMore(true);
            }
        });
    }

    /**
     * 为EditText 设置监听事件
     *
     * @param editText
     */
    private void initEdit(EditText editText) {
        //EditText 设置监听事件
        editText.setOnTouchListener((v, event) -> {
            // Index 0 of getCompoundDrawables is the left drawable; without one, touches are never
            // treated as a search tap.
            Drawable drawableRight = editText.getCompoundDrawables()[0];
            if (drawableRight == null) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // A press inside the left padding plus the icon width starts a search with the trimmed
            // text. Unlike the keyboard action, an empty query is allowed here.
            if (event.getX() < editText.getPaddingLeft() + drawableRight.getIntrinsicWidth()) {
                mKeyWord = editText.getText().toString().trim();
                pager = 1;
                pageSize = 0;
                // The old results are cleared and the adapter notified before the request, so they
                // disappear at once rather than when the response arrives.
                goodsList.clear();
                searchGoodsAdapter.notifyDataSetChanged();
                initData();
            }
            // Returning false lets the EditText handle the touch normally, for example to place
            // the cursor.
            return false;
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏输入框
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the empty check, so it closes even when the query
                // is ignored.
                imm.hideSoftInputFromWindow(SearchGoodsActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //EditText 显示内容为空
                String value = editText.getText().toString().trim();
                // An empty query returns false, leaving the action unconsumed and the current
                // results untouched.
                if(value.equals("")){
                    return false;
                }
                mKeyWord = value;
                pager = 1;
                pageSize = 0;
                goodsList.clear();
                searchGoodsAdapter.notifyDataSetChanged();
                initData();
                return true;
            }
            return false;
        });
    }

    /**
     * Called by the binding class's click listeners and dispatched by view id; ids without a case
     * are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarReturn:
                finish();
                break;
            case R.id.toolbarMenu:
                Utils.showPopupWindow(toolbarMenu, mContext);
                break;
            case R.id.searchGoodsStyleImg:
                // Only the span count, adapter type and icon change; no new request is made.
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
                // The dialog is filled with the current filters so that reopening it shows what is
                // applied.
                mGoodsSelectDialog.show();
                mGoodsSelectDialog.setText(start, end, city, type);
                break;
            case R.id.searchGoodsSalesTv://销量排序
                resetText();
                searchGoodsSalesTv.setTextColor(Color.BLACK);
                mSort = "1";
                pager = 1;
                initData();
                break;
            case R.id.searchGoodsBestMatchTv://最佳匹配
                resetText();
                searchGoodsBestMatchTv.setTextColor(Color.BLACK);
                mSort = "0";
                pager = 1;
                initData();
                break;
            case R.id.searchGoodsPriceTv:
                // resetText first puts the up arrow back; the branch then replaces it with the
                // arrow for the chosen direction.
                resetText();
                if (isJzu) {
                    searchGoodsPriceTv.setTextColor(Color.BLACK);
                    Drawable drawable = getResources().getDrawable(R.drawable.arrows_down);
                    searchGoodsPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    mSort = "3";
                } else {
                    searchGoodsPriceTv.setTextColor(Color.BLACK);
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
     * Greys all three sort tabs and restores the up arrow; each caller then blackens the tab it
     * selected.
     */
    private void resetText() {
        searchGoodsBestMatchTv.setTextColor(0xff666666);
        searchGoodsPriceTv.setTextColor(0xff666666);
        searchGoodsSalesTv.setTextColor(0xff666666);
        Drawable drawable = getResources().getDrawable(R.drawable.arrows_up);
        searchGoodsPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    protected void addSubscribe(Disposable disposable) {
        // Created lazily on the first request. Once disposed in onDestroy, RxJava's
        // CompositeDisposable disposes anything added afterwards at once.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Cancels any in-flight requests before teardown, so their callbacks do not touch views
        // after the activity is destroyed.
        this.unSubscribe();
        super.onDestroy();
    }
}
