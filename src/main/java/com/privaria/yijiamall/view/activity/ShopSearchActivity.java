/*
 * Shows the goods categories of one shop and turns the user's choice into a list request for
 * another screen. The companyId from the launching Intent is sent to getShopCat, and the returned
 * categories fill ShopSearchParentAdapter. A category tap, a "look all" tap, the all-goods button
 * or a keyboard search each post an Intent with type "list" on the default EventBus and then close
 * this screen. Category picks send their id under "data", while a typed search sends its text
 * under "key". Requests are gathered in a lazily created CompositeDisposable that onDestroy
 * disposes.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.ShopSearchParentAdapter;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShopSearchActivity extends BaseActivity {

    @BindView(R.id.shopSearchRecycler)
    RecyclerView shopSearchRecycler;
    @BindView(R.id.all_goods)
    TextView mAllGoods;
    @BindView(R.id.toolbarReturn)
    ImageView mToolbarReturn;
    @BindView(R.id.searchEdit)
    EditText mSearchEdit;
    @BindView(R.id.toolbarMenu)
    ImageView mToolbarMenu;
    /**
     * Shop id read from the launching Intent and sent as the only parameter of the category
     * request.
     */
    private String mCompanyId;
    private ShopSearchParentAdapter mShopSearchParentAdapter;
    /**
     * Created on the first addSubscribe call, so it stays null when no request was ever made.
     */
    protected CompositeDisposable mCompositeDisposable;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        mCompanyId = getIntent().getStringExtra("companyId");
        // finish() only asks the activity to close; init keeps running, so the list setup and
        // request below still execute.
        if (mCompanyId == null) {
            finish();
        }
        // The adapter must exist before initData, because the response callback writes into it.
        initList();
        initData();
        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; returning false for any other action
            // leaves it to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ShopSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                Intent intent = new Intent();
                // The typed text is sent under "key" rather than "data", so a receiver can tell a
                // keyword search from a category pick; an empty box sends "".
                intent.putExtra("key", "" + mSearchEdit.getText().toString());
                intent.putExtra("type", "list");
                EventBus.getDefault().post(intent);
                finish();
                return true;
            }
            return false;
        });
    }

    /**
     * 初始化列表 并添加监听事件
     */
    private void initList() {
        shopSearchRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mShopSearchParentAdapter = new ShopSearchParentAdapter(mContext);
        shopSearchRecycler.setAdapter(mShopSearchParentAdapter);
        // A tap on a child category sends that category's id as "data" and closes this screen.
        mShopSearchParentAdapter.setOnClickListener(id -> {
            LLog.e("child");
            Intent intent = new Intent();
            intent.putExtra("data", id);
            LLog.e("id = " + id);
            intent.putExtra("type", "list");
            EventBus.getDefault().post(intent);
            finish();
        });
        // "Look all" on a parent row sends the same payload shape as a child tap; only the log tag
        // differs.
        mShopSearchParentAdapter.setOnLookAllClickListener(new ShopSearchParentAdapter.OnClickListener() {
            @Override
            public void OnItemClick(String id) {
                LLog.e("parent");
                Intent intent = new Intent();
                intent.putExtra("data", id);
                intent.putExtra("type", "list");
                EventBus.getDefault().post(intent);
                finish();
            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", mCompanyId);
        // Runs the request on the IO scheduler and delivers the result on the main thread; adding
        // the disposable lets onDestroy cancel a request that is still pending.
        addSubscribe(RetrofitUtil.Api().getShopCat(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shopGoodsClassBean -> {
                    // Only a "000" code with a non-empty list replaces the adapter data; any other
                    // reply leaves the list as it was, and errors are only logged.
                    if (TextUtils.equals("000", shopGoodsClassBean.getCode())) {
                        if (shopGoodsClassBean.getData().size() > 0) {
                            mShopSearchParentAdapter.setDataList(shopGoodsClassBean.getData());
                            mShopSearchParentAdapter.notifyDataSetChanged();
                        }
                    }
                }, throwable -> LLog.e(throwable.getMessage())));
    }

    /**
     * 取消网络请求
     */
    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before the base class tears down, so no callback touches
        // views after destruction.
        unSubscribe();
        super.onDestroy();
    }

    @OnClick(R.id.all_goods)
    public void onViewClicked() {
        // 全部商品跳转到列表 展示该店的全部商品 附带的keyword为空
        Intent intent = new Intent();
        // An empty "data" value tells the receiver to show all of the shop's goods without a
        // category filter.
        intent.putExtra("data", "");
        intent.putExtra("type", "list");
        EventBus.getDefault().post(intent);
        finish();
    }

    @OnClick({R.id.toolbarReturn, R.id.toolbarMenu})
    public void onViewClicked(View view) {
        // The menu icon is routed here as well, but no branch handles it, so tapping it does
        // nothing.
        if (view.getId() == R.id.toolbarReturn) {
            finish();
        }
    }
}
