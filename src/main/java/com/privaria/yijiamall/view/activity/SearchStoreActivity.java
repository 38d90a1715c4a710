/*
 * Shows a paged list of shops that match a keyword passed in the launching intent, fetched from
 * the shop-list API. init reads the keyword, sets up the refreshable list and requests page 1.
 * Pull-to-refresh resets the page counter to 1 and load-more increments it, and both then call
 * initData. Each response either replaces or extends both the adapter and the local list, which
 * mirrors the adapter so goods clicks can be found by store and goods position. Requests are
 * collected in a CompositeDisposable that is disposed in onDestroy.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.ShopListBean;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.Flash2Adapter;
import com.privaria.yijiamall.view.adapter.SearchStoreAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchStoreActivity extends BaseActivity {


    /**
     * Package-private so the generated binding class can assign these views.
     */
    LRecyclerView searchStoreLRecycler;
    ImageView mToolbarReturn;
    TextView mSearchEdit;
    ImageView mToolbarMenu;
    private SearchStoreAdapter searchGoodsAdapter;
    private String mKeyWord = "";
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * One-based page number of the request in flight, shared by refresh, load-more and the
     * response handlers.
     */
    private int pager = 1;
    /**
     * Rows loaded so far, in the same order as the adapter, used to look up goods by position on
     * click.
     */
    private List<ShopListBean.DataBean> list;

    @Override
    protected void init() {
        // A missing extra becomes an empty keyword, which is still sent as shopName; mSearchEdit
        // must already be bound at this point.
        mKeyWord = getIntent().getStringExtra("keyWord");
        if (mKeyWord==null){
            mKeyWord = "";
        }else {
            mSearchEdit.setText(mKeyWord);
        }
        // Must exist before initLrecyclerView, because the goods click listener reads it.
        list = new ArrayList<>();
        showProgressDialog();
        initLrecyclerView();

        initData();



    }

    /**
     * Builds the query from the current pager with a page size of 10, adding userId only when the
     * member id is non-empty.
     */
    private void initData() {
        String id = holder.getMemberInfo().getId();
        Map<String,String> map = new HashMap();
        map.put("shopName",mKeyWord);
        map.put("pageNum",pager+"");
        map.put("pageSize","10");
        map.put("countryId",AppHolder.getCountryId());

        if (!TextUtils.isEmpty(id)){
            map.put("userId",id);
        }
        addSubscribe( RetrofitUtil.Api().getShopList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shopListBean -> {
                    // "000" is treated as success; an empty data list leaves the adapter, the list
                    // and pager unchanged.
                    if (TextUtils.equals("000",shopListBean.getCode())){
                        if (shopListBean.getData().size()>0){
                            // Page 1 replaces the rows, so a refresh drops earlier pages; later
                            // pages append.
                            if (pager==1){
                                list.clear();
                                searchGoodsAdapter.setDataList(shopListBean.getData());
                                searchGoodsAdapter.notifyDataSetChanged();
                            }else {
                                searchGoodsAdapter.addAll(shopListBean.getData());
                            }
                            list.addAll(shopListBean.getData());
                        }
                    }else if (pager>1){
                        pager--;
                    }
                    dismissProgressDialog();
                    // Runs on every path of the handler so the header or footer indicator always
                    // leaves its loading state.
                    searchStoreLRecycler.refreshComplete(10);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                },throwable -> {
                    // Network or parse errors roll back the page the same way, but page 1 is never
                    // decremented.
                    if (pager>1){
                        pager--;
                    }
                    dismissProgressDialog();
                    searchStoreLRecycler.refreshComplete(10);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }));
    }

    private void initLrecyclerView() {
        searchStoreLRecycler.setRefreshProgressStyle(23);
        searchStoreLRecycler.setHeaderViewColor(R.color.red, R.color.tv_hintColor, android.R.color.white);
        searchStoreLRecycler.setFooterViewColor(R.color.red, R.color.tv_hintColor, android.R.color.white);
        searchStoreLRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        searchStoreLRecycler.setLayoutManager(layoutManager);
        // The adapter is created once; the store click listener below is set on every call.
        if (searchGoodsAdapter == null) {
            searchGoodsAdapter = new SearchStoreAdapter(mContext,new Flash2Adapter.OnItemClickListern() {
                @Override
                public void onItemClick(int goodsPosition, int storePosition) {
                    // Flash sale is checked first, so goods flagged as both flash sale and group
                    // buy open as flash sale; group buy also passes the group size and price.
                    if (list.get(storePosition).getGoodsList().get(goodsPosition).getIsFlashSale()==1){//秒杀抢购
                        startActivity(new Intent(mContext, GoodsInfoActivity.class)
                                .putExtra("goodsId",list.get(storePosition).getGoodsList().get(goodsPosition).getId())
                                .putExtra("isFlash",true));
                    }else if (list.get(storePosition).getGoodsList().get(goodsPosition).getIsGroup()==1){//团购
                        startActivity(new Intent(mContext, GoodsInfoActivity.class)
                                .putExtra("goodsId",list.get(storePosition).getGoodsList().get(goodsPosition).getId())
                                .putExtra("group",true)
                                .putExtra("groupNum",list.get(storePosition).getGoodsList().get(goodsPosition).getActivityPeopleNum())
                                .putExtra("bulkprice",list.get(storePosition).getGoodsList().get(goodsPosition).getPrice()));
                    }else {
                        startActivity(new Intent(mContext, GoodsInfoActivity.class)
                                .putExtra("goodsId",list.get(storePosition).getGoodsList().get(goodsPosition).getId()));
                    }
                }
            });
        }
        searchGoodsAdapter.setOnItemClickListern(new SearchStoreAdapter.OnItemClickListern() {
            @Override
            public void onItemClick(String id) {
                startActivity(new Intent(mContext,ShopAcitivty.class).putExtra("companysId",id));
            }
        });

        // The wrapper adds the refresh header and load-more footer around the shop adapter, which
        // is why notifications after a load go to it.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(searchGoodsAdapter);
        searchStoreLRecycler.setAdapter(mLRecyclerViewAdapter);
        searchStoreLRecycler.setPullRefreshEnabled(true);
        searchStoreLRecycler.setLoadMoreEnabled(true);
        // Load-more starts enabled and nothing here marks the end of the data, so each scroll to
        // the bottom requests the next page.
        searchStoreLRecycler.setNoMore(false);

        searchStoreLRecycler.setItemAnimator(new DefaultItemAnimator());
        searchStoreLRecycler.setOnRefreshListener(() -> {
            pager = 1;
            initData();
        });

        searchStoreLRecycler.setOnLoadMoreListener(() -> {
            pager++;
            initData();
        });


    }


    @Override
    protected void initBundleData() {

    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_store;
    }


    /**
     * Created on the first addSubscribe.
     */
    protected CompositeDisposable mCompositeDisposable;

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    protected void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    /**
     * Disposing before super.onDestroy stops response handlers from touching the views or dialog
     * of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        unSubscribe();
        super.onDestroy();
    }

    /**
     * The generated binding wires all three toolbar views here; tapping the search text closes
     * this screen just like the return button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchEdit:
                finish();
                break;
            case R.id.toolbarMenu:
                Utils.showPopupWindow(mToolbarMenu,mContext);
                break;
            case R.id.toolbarReturn:
                finish();
                break;
        }
    }
}
