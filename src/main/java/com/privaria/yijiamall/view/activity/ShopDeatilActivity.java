/*
 * Shows a store's details. The store id comes from the launching intent, and one request fetches
 * the details; the response fills the header, statistics and contact labels and a horizontal brand
 * strip. init sets up the toolbar, then the brand RecyclerView, which in turn starts the request,
 * so the adapter exists before data arrives. A tap on a brand opens a full-screen image pager over
 * all brand logos at the tapped index, and two icons toggle whether the phone number and email are
 * shown.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.OnItemClickListener;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.ShopDetailBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.photo.ImagePagerActivity;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.ShopDeatilAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDeatilActivity extends BaseActivity {

    ImageView shopDeatilPic;
    TextView shopDeatilTitle;
    TextView shopDeatilIntroduce;
    TextView allShopTitleValueTv;
    TextView shopScoreTitleValueTv;
    TextView shopAmountTitleValueTv;
    TextView shopDeatilPhoneTv;
    ImageView shopDeatilPhoneImg;
    ImageView shopDeatilEmailImg;
    TextView shopDeatilIntroValueTv;
    TextView shopDeatilCompanyValueTv;
    TextView shopDeatilAdressValueTv;
    TextView shopDeatilshopTimeValueTv;
    RecyclerView shopDeatilPicRecycler;
    TextView shopDeatilPhoneNumTv;
    TextView shopDeatilEmailNumTv;

    /**
     * Store id sent as companysId. It is read in initBundleData and must be set before init starts
     * the request.
     */
    private String mCompanysId;
    /**
     * Toggle state for the phone and email labels; false means the next tap makes the label
     * visible.
     */
    private boolean isOpenPhone;
    private boolean isOpenEmail;
    private ShopDeatilAdapter shopDeatilAdapter;
    /**
     * Brand entries kept alongside the adapter's list, so a tap can build the URL array for the
     * image viewer.
     */
    private List<ShopDetailBean.DataBean.PinPai> pinPaiList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_deatil;
    }


    @Override
    protected void init() {
        // Only the return action does anything on this screen; it closes the activity.
        initToolBar(2, getResources().getString(R.string.store_details), new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void locationClick() {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void searchClick(EditText editText) {

            }

            @Override
            public void menuClick() {

            }

            @Override
            public void richScan() {

            }

        });
        initRecyclerView();
    }

    @Override
    protected void initBundleData() {
        mCompanysId = getIntent().getStringExtra("companysId");
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shopDeatilPicRecycler.setLayoutManager(linearLayoutManager);
        shopDeatilAdapter = new ShopDeatilAdapter(mContext);
        shopDeatilAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rebuilds the logo URL array from pinPaiList on each tap. For example, three
                // brands tapped at position 1 give a three-element array, and the viewer opens on
                // the second logo.
                String[] imageURLs = new String[pinPaiList.size()];
                for (int i = 0; i < pinPaiList.size(); i++) {
                    imageURLs[i] = pinPaiList.get(i).getBarndLogo();
                }
                imageBrower(position, imageURLs);
            }
        });
        shopDeatilPicRecycler.setAdapter(shopDeatilAdapter);
        // The request starts only after the adapter is attached, so the success callback can hand
        // data to it.
        initShopDetail();
    }

    /**
     * 初始化店铺详情
     */
    private void initShopDetail() {
        // A fresh list per request, so brands from an earlier load are never appended twice.
        pinPaiList = new ArrayList<>();
        showProgressDialog();
        final String id = holder.getMemberInfo().getId();
        Map<String, String> params = new HashMap<>();
        params.put("companysId", mCompanysId);
        params.put("userId", id);
        // Network work runs on the io scheduler and the result arrives on the main thread, where
        // the views are updated. bindToLifecycle ties the subscription to the activity's
        // lifecycle.
        RetrofitUtil.Api()
                .getShopDetail(params)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shopDetailBean -> {
                    // "000" is the only code treated as success; any other code leaves the views
                    // untouched and just closes the progress dialog. Only the first element of
                    // data is displayed.
                    if (TextUtils.equals("000", shopDetailBean.getCode())) {
                        ShopDetailBean.DataBean dataBean = shopDetailBean.getData().get(0);
                        GlideUtils.loadImageView(mContext, dataBean.getCompanyImg(), shopDeatilPic, -1);
                        shopDeatilTitle.setText(dataBean.getShoperName());
                        shopDeatilIntroduce.setText(dataBean.getShoperContent());
                        allShopTitleValueTv.setText(dataBean.getGoodsNum());
                        shopAmountTitleValueTv.setText(String.valueOf(dataBean.getAttentionCount()));
                        // The praise rate gets a percent sign appended; for example, 98 becomes
                        // "98%".
                        shopScoreTitleValueTv.setText(dataBean.getPraiseRate() + "%");
                        shopDeatilPhoneNumTv.setText(dataBean.getMobile());
                        shopDeatilEmailNumTv.setText(dataBean.getEmail());
                        shopDeatilIntroValueTv.setText(dataBean.getCombrief());
                        shopDeatilCompanyValueTv.setText(dataBean.getCompanyName());
                        shopDeatilAdressValueTv.setText(dataBean.getAddress());
                        shopDeatilshopTimeValueTv.setText(dataBean.getOpenTime());
                        // The adapter and pinPaiList receive the same brand entries, so a position
                        // from the adapter indexes the matching logo in the click handler.
                        shopDeatilAdapter.setDataList(dataBean.getPinpaiList());
                        pinPaiList.addAll(dataBean.getPinpaiList());

                        shopDeatilAdapter.notifyDataSetChanged();

                    }
                    dismissProgressDialog();
                }, throwable -> {
                    // On a failed request the error message is logged and the dialog is still
                    // dismissed, leaving the labels unset.
                    LLog.e(throwable.getMessage());
                    dismissProgressDialog();
                });
    }

    /**
     * Each case flips a flag and the matching label's visibility. The first tap shows the value,
     * and the next hides it with GONE so it takes no space.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopDeatilPhoneImg:
                if (!isOpenPhone) {
                    shopDeatilPhoneNumTv.setVisibility(View.VISIBLE);
                    isOpenPhone = true;
                } else {
                    shopDeatilPhoneNumTv.setVisibility(View.GONE);
                    isOpenPhone = false;
                }
                break;
            case R.id.shopDeatilEmailImg:
                if (!isOpenEmail) {
                    shopDeatilEmailNumTv.setVisibility(View.VISIBLE);
                    isOpenEmail = true;
                } else {
                    shopDeatilEmailNumTv.setVisibility(View.GONE);
                    isOpenEmail = false;
                }
                break;
        }
    }

    /**
     * 图片浏览
     */
    private void imageBrower(int position, String[] imageURLs) {
        // ImagePagerActivity receives the URLs under image_urls and the starting position under
        // image_index.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageURLs);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

}
