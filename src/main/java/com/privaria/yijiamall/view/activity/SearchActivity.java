/*
 * Runs a search screen with a text box in goods or store mode, two horizontal rows of hot
 * keywords, and a vertical list of the member's past searches. init builds the three lists,
 * requests both keyword rows and an exchange-rate fetch, then installs the text box listeners,
 * while onStart reloads history each time the screen starts. Every search path opens
 * SearchGoodsActivity or SearchStoreActivity with a keyword; the text box paths choose by the
 * shared isGoods flag, which the popup and the two tabs set. Network calls run on an io thread and
 * deliver on the main thread, and the keyword, history and delete requests are tracked in a
 * CompositeDisposable that onDestroy disposes.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.model.HuilvBean;
import com.privaria.yijiamall.model.SearchHistory;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.SharePrefUtil;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.HotAdapter;
import com.privaria.yijiamall.view.adapter.SearchHistoryAdapter;
import com.privaria.yijiamall.view.widget.SpacesItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索界面
 **/

public class SearchActivity extends BaseActivity {

    /**
     * View fields are filled by SearchActivity_ViewBinding and nulled again by its unbind, so they
     * hold nothing before binding or after unbinding.
     */
    EditText searchEdit;
    TextView searchTv;
    TextView searchCancleTv;
    RecyclerView hotBabeRecycler;
    RecyclerView popularShopsRecycler;
    TextView clearAllTv;
    RecyclerView searchHistoryRecycler;
    TextView tv_shop;
    View tv_shop_line;
    TextView tv_store;
    View tv_store_line;

    private HotAdapter mHotGoodsAdapter, mHotShopAdapter;
    /**
     * Search mode: true sends text box queries to SearchGoodsActivity, false to
     * SearchStoreActivity. It starts as goods, is changed by the popup items and the rl_shop and
     * rl_store tabs, and is read by both text box listeners.
     */
    private boolean isGoods = true;
    private SearchHistoryAdapter searchHistoryAdapter;
    private String text;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        // The lists and their adapters are built before the requests whose callbacks write into
        // mHotGoodsAdapter and mHotShopAdapter.
        initHotGoodsList();
        initHotShopList();
        // Type "1" fills the hot goods row and "2" the hot shop row; the two requests run
        // independently and may finish in either order.
        initData("1");
        initData("2");
        initHistroyList();
        getHuilv();

        //搜索框图片点击事件
        searchEdit.setOnTouchListener((v, event) -> {
            // Index 0 of getCompoundDrawables is the left drawable; with none set, the touch is
            // passed on without action.
            Drawable drawableRight = searchEdit.getCompoundDrawables()[0];
            if (drawableRight == null) {
                return false;
            }
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            // A tap hits the icon when its x lies inside the left padding plus the icon width; for
            // example, 20 px of padding and a 40 px icon accept any x below 60.
            if (event.getX() < searchEdit.getPaddingLeft() + drawableRight.getIntrinsicWidth()) {
                if (isGoods) {
                    startActivity(new Intent(mContext, SearchGoodsActivity.class)
                            .putExtra("keyWord", searchEdit.getText().toString().trim())
                            .putExtra("homesearch",true));
                } else {
                    startActivity(new Intent(mContext, SearchStoreActivity.class)
                            .putExtra("keyWord", searchEdit.getText().toString().trim()));
                }
            }
            // Returning false lets the EditText still take focus and place the cursor after the
            // tap.
            return false;
        });
        //软键盘搜索监听
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search key is handled. The keyboard is hidden before the empty
            // check, so an empty query still closes it but starts nothing and returns false.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                String resStr = searchEdit.getText().toString().trim();
                if (resStr.equals("")) return false;
                if (isGoods) {
                    startActivity(new Intent(mContext, SearchGoodsActivity.class)
                            .putExtra("keyWord", resStr)
                            .putExtra("homesearch",true));
                } else {
                    startActivity(new Intent(mContext, SearchStoreActivity.class)
                            .putExtra("keyWord", resStr));
                }
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // History is requested on every onStart, so coming back to this screen refetches the list.
        initHistroyData();
    }

    public void getHuilv() {
        HashMap<String, String> params = new HashMap<>();
        // Fetches exchange rates with no parameters and stores two of them in shared preferences
        // under ADE_huilv and USD_Huilv.
        RetrofitUtil.Api().getHuilv(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HuilvBean>() {
            @Override
            public void accept(HuilvBean huilvBean) throws Exception {
                // Only a "000" code counts as success; each row is matched by label and rows with
                // other labels are skipped. Float.valueOf throws on a non-numeric value, which
                // ends the loop and routes to the error consumer.
                if ("000".equals(huilvBean.getCode())) {
                    for (int i = 0; i < huilvBean.getData().size(); i++) {
                        if ("now_rate_dlm".equals(huilvBean.getData().get(i).getLabel())) {
                            float usdHuiLv = Float.valueOf(huilvBean.getData().get(i).getValue());
                            SharePrefUtil.saveFloat(mContext, "ADE_huilv", usdHuiLv);
                        } else if ("now_rate_doc".equals(huilvBean.getData().get(i).getLabel())) {
                            float usdHuiLv = Float.valueOf(huilvBean.getData().get(i).getValue());
                            SharePrefUtil.saveFloat(mContext, "USD_Huilv", usdHuiLv);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Failures are swallowed, so the stored rates keep whatever values they had before.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    private void initHotGoodsList() {
        // A single horizontal row makes keywords scroll sideways; SpacesItemDecoration(10) spaces
        // the items.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        hotBabeRecycler.setLayoutManager(layoutManager);
        hotBabeRecycler.addItemDecoration(new SpacesItemDecoration(10));
        mHotGoodsAdapter = new HotAdapter(mContext);
        hotBabeRecycler.setAdapter(mHotGoodsAdapter);
        // A hot goods keyword always searches goods with its label, whatever isGoods currently is.
        mHotGoodsAdapter.setOnClickListener(gBean -> {
            String labelStr = gBean.getLabel();
            startActivity(new Intent(mContext, SearchGoodsActivity.class)
                    .putExtra("keyWord", labelStr)
                    .putExtra("homesearch",true));
        });
    }

    private void initHotShopList() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        popularShopsRecycler.setLayoutManager(layoutManager);
        popularShopsRecycler.addItemDecoration(new SpacesItemDecoration(10));
        mHotShopAdapter = new HotAdapter(mContext);
        popularShopsRecycler.setAdapter(mHotShopAdapter);
        // A hot shop keyword always opens the store search, regardless of isGoods.
        mHotShopAdapter.setOnClickListener(gBean -> {
            String labelStr = gBean.getLabel();
            startActivity(new Intent(mContext, SearchStoreActivity.class)
                    .putExtra("keyWord", labelStr));
        });
    }

    private void initHistroyList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        searchHistoryRecycler.setLayoutManager(layoutManager);
        searchHistoryRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        searchHistoryAdapter = new SearchHistoryAdapter(mContext);
        searchHistoryRecycler.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnClickListener(new SearchHistoryAdapter.OnClickListener() {
            @Override
            public void onDelClick(String id, int position) {
                // Deleting one row passes its id and adapter position; the row is removed only
                // after the server answers "000".
                delHistroyData(id, position);
            }

            @Override
            public void onItemClick(SearchHistory.DataBean dataBean) {
                // A remark of "0" marks a goods search; any other value opens the store search.
                if (dataBean.getRemark().equals("0")) {
                    startActivity(new Intent(mContext, SearchGoodsActivity.class)
                            .putExtra("keyWord", dataBean.getName())
                            .putExtra("homesearch",true));
                } else {
                    startActivity(new Intent(mContext, SearchStoreActivity.class)
                            .putExtra("keyWord", dataBean.getName()));
                }
            }
        });
    }

    /**
     * type selects the target adapter, and any value other than "1" goes to the hot shop row. An
     * empty or failed result leaves the row as it was, and errors are only logged.
     */
    private void initData(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        addSubscribe(RetrofitUtil.Api().getKeywords(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mData -> {
            if (TextUtils.equals("000", mData.getCode()) && mData.getData().size() > 0) {
                if (type.equals("1")) {
                    mHotGoodsAdapter.setDataList(mData.getData());
                    mHotGoodsAdapter.notifyDataSetChanged();
                } else {
                    mHotShopAdapter.setDataList(mData.getData());
                    mHotShopAdapter.notifyDataSetChanged();
                }
            }
        }, throwable -> LLog.d(throwable.getMessage())));
    }

    private void initHistroyData() {
        // Without a member id, the request goes out with no memberId parameter.
        String userid = holder.getMemberInfo().getId();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(userid))
            params.put("memberId", userid);
        addSubscribe(RetrofitUtil.Api().getShopHistory(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(SearchHistory -> {
            // A successful but empty response does not touch the adapter, so rows shown earlier
            // stay in place.
            if (TextUtils.equals("000", SearchHistory.getCode()) && SearchHistory.getData().size() > 0) {
                searchHistoryAdapter.setDataList(SearchHistory.getData());
                searchHistoryAdapter.notifyDataSetChanged();
            }
        }, throwable -> {
        }));
    }

    /**
     * Deletes one entry, or the whole history when given an empty id and a negative position.
     * clearAllTv passes ("", -1): no id parameter is sent and the adapter is cleared. A row delete
     * passes, say, its id and position 3, and only that row is removed.
     */
    private void delHistroyData(String id, int position) {
        String userid = holder.getMemberInfo().getId();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(id))
            params.put("id", id);
        params.put("memberId", userid);
        addSubscribe(RetrofitUtil.Api().delHistory(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mBean -> {
            if (TextUtils.equals("000", mBean.getCode())) {
                if (position >= 0) {
                    searchHistoryAdapter.remove(position);
                } else {
                    searchHistoryAdapter.clear();
                }
            }
        }, throwable -> LLog.d(throwable.getMessage())));
    }

    /**
     * Shows a drop-down below the given view for picking the search mode. Choosing an item
     * relabels searchTv, closes the popup and sets isGoods, without changing the tab highlight.
     */
    public void showPopupWindow(View view) {
        View window = LayoutInflater.from(mContext).inflate(R.layout.layout_search_popwindow, null);
        TextView mGoodPopTv = window.findViewById(R.id.goodPopTv);
        TextView mStorePopTv = window.findViewById(R.id.storePopTv);
        // The width is 300 px, and the final true makes the window focusable so it takes input
        // while it is open.
        PopupWindow popupWindow = new PopupWindow(window, 300, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Giving the window a background lets a touch outside it dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);
        mGoodPopTv.setOnClickListener(v -> {
            searchTv.setText(getResources().getString(R.string.goods));
            popupWindow.dismiss();
            isGoods = true;
        });
        mStorePopTv.setOnClickListener(v -> {
            searchTv.setText(getResources().getString(R.string.the_store));
            popupWindow.dismiss();
            isGoods = false;
        });
    }

    /**
     * Click target for the six views wired in SearchActivity_ViewBinding; any id not listed here
     * is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.searchTv:
                showPopupWindow(searchTv);
                break;
            case R.id.rl_shop:
                // Choosing a tab sets the mode and swaps the highlight: the active label turns
                // black with a visible underline, the other turns grey with its underline hidden.
                isGoods = true;
                tv_store.setTextColor(Color.parseColor("#999999"));
                tv_store_line.setVisibility(View.GONE);
                tv_shop.setTextColor(Color.BLACK);
                tv_shop_line.setBackgroundColor(Color.BLACK);
                tv_shop_line.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_store:
                isGoods = false;
                tv_shop.setTextColor(Color.parseColor("#999999"));
                tv_shop_line.setVisibility(View.GONE);
                tv_store.setTextColor(Color.BLACK);
                tv_store_line.setBackgroundColor(Color.BLACK);
                tv_store_line.setVisibility(View.VISIBLE);
                break;
            case R.id.clearAllTv:
                // An empty id with position -1 means delete everything; delHistroyData handles
                // both cases.
                delHistroyData("", -1);
                break;
            case R.id.searchCancleTv:
                finish();
                break;
        }
    }

    /**
     * Created by the first addSubscribe call, so it stays null if no request was ever tracked;
     * unSubscribe checks for that.
     */
    protected CompositeDisposable mCompositeDisposable;

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Tracked requests all go through here, so a single dispose in onDestroy cancels every one of
     * them.
     */
    protected void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy keeps late responses from reaching the adapters and
        // views of a finished screen.
        unSubscribe();
        super.onDestroy();
    }
}
