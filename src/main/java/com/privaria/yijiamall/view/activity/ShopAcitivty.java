/*
 * Shows one shop: its header details, a paged two-column grid of its goods filtered by category,
 * name and sort order, a favourite toggle, a QR-code overlay and sharing of the shop link. init
 * resets the sort tabs, requests the shop detail, builds the list and loads page 1; tab taps,
 * search results, EventBus messages, pull-to-refresh and load-more all change the filter or page
 * fields and call initShopGoods again. The page state (pager, pageSize, goodsList) is shared
 * between the list listeners and the response handler. Sharing runs through a chain: share tap,
 * storage permission, logo download, then the share board. Every request is added to one
 * CompositeDisposable that onDestroy disposes.
 */
package com.privaria.yijiamall.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.OnItemClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.RQcode;
import com.privaria.yijiamall.model.ShopCatGoodsListBean;
import com.privaria.yijiamall.model.ShopDetailBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.ShopAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopAcitivty extends BaseActivity {
    @BindView(R.id.toolbarReturn)
    ImageView mToolbarReturn;
    @BindView(R.id.toolbarMenu)
    ImageView mToolbarMenu;
    @BindView(R.id.shopErweimaImg)
    ImageView mShopErweimaImg;
    @BindView(R.id.shopShareImg)
    ImageView mShopShareImg;
    @BindView(R.id.shopCollectImg)
    ImageView mShopCollectImg;
    @BindView(R.id.shopRecommendTv)
    TextView mShopRecommendTv;
    @BindView(R.id.shopPriceTv)
    TextView mShopPriceTv;
    @BindView(R.id.shopSalesTv)
    TextView mShopSalesTv;
    @BindView(R.id.shopNewTv)
    TextView mShopNewTv;
    @BindView(R.id.shopLrecycler)
    LRecyclerView shopLrecycler;
    @BindView(R.id.shopNameTv)
    TextView mShopNameTv;
    @BindView(R.id.shopLogoImg)
    ImageView mShopLogoImg;
    @BindView(R.id.searchEllipsisImg)
    ImageView searchEllipsisImg;
    @BindView(R.id.searchEdit)
    TextView mSearchEdit;
    @BindView(R.id.goodsRqLinear)
    LinearLayout goodsRqLinear;
    @BindView(R.id.goodsRqImg)
    ImageView goodsRqImg;

    /**
     * mCompanysId comes from the "companysId" intent extra and is sent with every shop request;
     * sharePath comes from the shop detail response and becomes the shared web link.
     */
    private String mCompanysId, sharePath;
    /**
     * isCollect mirrors the server's favourite state for this shop. isJzu picks the next price
     * sort: false means the next price tap sorts ascending ("2"), true means descending ("3").
     */
    private boolean isCollect = false, isJzu = false, isGroup;

    private MyHandler myHandler;

    /**
     * shareName, shareContent and shareLogo are filled only by a successful shop detail response;
     * sharing starts only when all of them and sharePath are non-empty.
     */
    private String shareName;

    private String shareContent;

    private String shareLogo;
    private boolean isFlash;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void init() {
        // The default mSort is "4" (recommend), so all tabs are greyed first and only the
        // recommend tab is highlighted to match it.
        resetText();
        mShopRecommendTv.setTextColor(Color.BLACK);
        initShopDetail();
        // initShopGoodsList must run before initShopGoods, because the goods response handler uses
        // goodsList, shopAdapter and mLRecyclerViewAdapter, which are created there.
        initShopGoodsList();
        initShopGoods();
    }

    /**
     * Holds every loaded page in order. The same instance is handed to the adapter, so it is
     * cleared in place on page 1 rather than replaced.
     */
    List<ShopCatGoodsListBean.DataBean.GoodsListBean> goodsList;

    private ShopAdapter shopAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * One-based page number sent as "pageNum". It is stepped back by one when a later page fails
     * or returns no goods, so the next load-more asks for the same page again.
     */
    private int pager = 1;

    private void initShopGoodsList() {
        goodsList = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        shopLrecycler.setLayoutManager(manager);
        // The adapter is created only once; the click listener is set again on each call.
        if (shopAdapter == null) {
            shopAdapter = new ShopAdapter(mContext);
        }
        shopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The flags are checked in order, so an item marked both flash sale and group
                // opens as flash sale. Group items also pass their people count and their price as
                // "bulkprice"; plain items pass only the id.
                if (goodsList.get(position).getIsFlashSale()==1){
                    startActivity(new Intent(mContext, GoodsInfoActivity.class)
                            .putExtra("goodsId", goodsList.get(position).getId())
                            .putExtra("isFlash",true));
                } else if (goodsList.get(position).getIsGroup()==1){
                    startActivity(new Intent(mContext, GoodsInfoActivity.class)
                            .putExtra("goodsId", goodsList.get(position).getId())
                            .putExtra("group",true)
                            .putExtra("groupNum",goodsList.get(position).getActivityPeopleNum())
                            .putExtra("bulkprice",goodsList.get(position).getPrice()));
                } else {
                    startActivity(new Intent(mContext, GoodsInfoActivity.class)
                            .putExtra("goodsId", goodsList.get(position).getId()));
                }
            }
        });
        // The list view is given this wrapper, not shopAdapter itself, so after a data change both
        // adapters are notified.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(shopAdapter);
        shopLrecycler.setAdapter(mLRecyclerViewAdapter);
        shopLrecycler.setPullRefreshEnabled(true);
        shopLrecycler.setLoadMoreEnabled(true);
        shopLrecycler.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh reloads from page 1 with the current category, name and sort.
        shopLrecycler.setOnRefreshListener(() -> {
            pager = 1;
            initShopGoods();
        });
        // pageSize is the size of the last loaded page. A full page of 10 means more may follow;
        // for example, a last page of 7 items ends paging with setNoMore and sends no request.
        shopLrecycler.setOnLoadMoreListener(() -> {
            pager++;
            if (pageSize >= 10) {
                initShopGoods();
            } else
                shopLrecycler.setNoMore(true);
        });
    }

    /**
     * Item count of the most recent page that returned goods, or 0 after an empty first page;
     * compared with the fixed request size of 10.
     */
    private int pageSize;

    @SuppressLint("CheckResult")
    private void initShopGoods() {
        showProgressDialog();

        // userId is added only when the member id is non-empty, so a guest sends no userId at all.
        String id = holder.getMemberInfo().getId();

        Map<String, String> map = new HashMap<>();
        map.put("companysId", mCompanysId);
        // Category and name are sent even when empty; both start as empty strings.
        map.put("catId", mCatId);
        map.put("sort", mSort);
        map.put("pageNum", "" + pager);
        // The fixed size of 10 is the same number the load-more listener checks pageSize against.
        map.put("pageSize", "10");
        if (!TextUtils.isEmpty(id)) map.put("userId", id);
        map.put("goodName", mGoodName);
        map.put("countryId", AppHolder.getCountryId());
        LLog.e("map = " + map);
        addSubscribe(RetrofitUtil.Api().getShopCatGoodsList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissProgressDialog();
                    // The QR code of the first data entry goes into both the large overlay image
                    // and the small header image, even when that entry has no goods.
                    if (TextUtils.equals("000", bean.getCode()) && bean.getData().size() > 0) {
                        GlideUtils.loadImageView(this, bean.getData().get(0).getQrCode(), goodsRqImg, -1);
                        GlideUtils.loadImageView(this, bean.getData().get(0).getQrCode(), mShopErweimaImg, -1);
                    }
                    // Three cases: goods present are appended, after clearing on page 1; a
                    // successful page 1 with no goods clears the list, so results from an earlier
                    // filter disappear; a later page that returns nothing rolls pager back, e.g.
                    // pager 3 returns empty, so pager goes back to 2. A page 1 with a non-"000"
                    // code leaves the list unchanged.
                    if (TextUtils.equals("000", bean.getCode()) && bean.getData().size() > 0 && bean.getData().get(0).getGoodsList().size() > 0) {
                        // This local list shadows the field; the field is reached through
                        // this.goodsList.
                        List<ShopCatGoodsListBean.DataBean.GoodsListBean> goodsList = bean.getData().get(0).getGoodsList();
                        if (pager == 1) this.goodsList.clear();
                        pageSize = goodsList.size();
                        this.goodsList.addAll(goodsList);
                        shopAdapter.setDataList(this.goodsList);
                        shopAdapter.notifyDataSetChanged();
                    } else if (pager == 1 && TextUtils.equals("000", bean.getCode())) {
                        this.goodsList.clear();
                        pageSize = 0;
                        shopAdapter.setDataList(this.goodsList);
                        shopAdapter.notifyDataSetChanged();
                    } else if (pager > 1) {
                        pager--;
                    }
                    dismissProgressDialog();
                    // LRecyclerView uses this count to end the refresh or load-more state. The
                    // count is the size of the last non-empty page (0 after an empty page 1), not
                    // of the whole list.
                    shopLrecycler.refreshComplete(pageSize);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }, throwable -> {
                    dismissProgressDialog();
                    LLog.e(throwable.getMessage());
                    // A failed later page rolls the counter back just as an empty one does; a
                    // failed page 1 keeps whatever is shown.
                    if (pager > 1) pager--;
                    dismissProgressDialog();
                    shopLrecycler.refreshComplete(10);
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }));
    }

    @SuppressLint("CheckResult")
    private void initShopDetail() {
        showProgressDialog();

        String id = holder.getMemberInfo().getId();

        Map<String, String> map = new HashMap<>();
        map.put("companysId", mCompanysId);
        // userId is sent when logged in, and the response's collect flag is what sets the
        // favourite icon.
        if (!TextUtils.isEmpty(id)) map.put("userId", id);
        addSubscribe(RetrofitUtil.Api().getShopDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (TextUtils.equals("000", bean.getCode())) {
                        // Only the first data entry describes the shop; its name, content, logo
                        // and share path are kept for sharing.
                        ShopDetailBean.DataBean bean1 = bean.getData().get(0);
                        mId = bean1.getId();
                        GlideUtils.loadImageView(mContext, bean1.getCompanyImg(), mShopLogoImg, -1);
                        mShopNameTv.setText(bean1.getShoperName());
                        shareName = bean1.getShoperName();
                        shareContent = bean1.getShoperContent();
                        shareLogo = bean1.getCompanyLogo();
                        sharePath = bean1.getSharePath();
                        if (bean.getCollect().equals("1")) {//用于判断是否收藏1收藏了2没收藏
                            mShopCollectImg.setImageResource(R.drawable.collect_succeed);
                            isCollect = true;
                        } else {
                            // Any collect value other than "1" is treated as not collected.
                            mShopCollectImg.setImageResource(R.drawable.collect);
                            isCollect = false;
                        }
                    }
                    dismissProgressDialog();
                }, throwable -> {
                    LLog.e(throwable.getMessage());
                    dismissProgressDialog();
                }));
    }
    @Override
    protected void initBundleData() {
        // Missing extras give a null shop id and false for both flags.
        mCompanysId = getIntent().getStringExtra("companysId");
        isGroup = getIntent().getBooleanExtra("group", false);
        isFlash=getIntent().getBooleanExtra("isFlash",false);

    }

    private String mCatId = "", mGoodName = "", mId, mSort = "4";//0 新品 1销量 2价格升 3价格降 4推荐 默认传4

    private void changeCollect() {
        // "2" asks to remove the favourite and "1" to add it. The local flag and icon flip only
        // after a "000" reply, so a failed request leaves them as they were: isCollect true sends
        // "2", and on success it becomes false with the outline icon.
        String s = isCollect ? "2" : "1";
        String id = holder.getMemberInfo().getId();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(id)) map.put("userId", id);
        map.put("shopId", mCompanysId);
        map.put("type", s);
        map.put("IsShopGood", "shop");
        map.put("countryId", AppHolder.getCountryId());
        addSubscribe(RetrofitUtil.Api().putShopColltion(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (TextUtils.equals("000", model.getCode())) {
                        isCollect = !isCollect;
                        if (isCollect)
                            mShopCollectImg.setImageResource(R.drawable.collect_succeed);
                        else
                            mShopCollectImg.setImageResource(R.drawable.collect);
                    }
                }, throwable -> LLog.e(throwable.getMessage())));
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RQcode rqCode = (RQcode) msg.obj;
            if (rqCode.isBig()) {
                goodsRqImg.setImageBitmap(rqCode.getRq());
            } else {
                mShopErweimaImg.setImageBitmap(rqCode.getRq());
            }
        }
    }


    protected CompositeDisposable mCompositeDisposable;

    protected void unSubscribe() {
        // Disposing cancels every pending request, so no response reaches the views after the
        // activity is destroyed.
        if (mCompositeDisposable != null)
            mCompositeDisposable.dispose();
    }

    protected void addSubscribe(Disposable disposable) {
        // Created on the first request. A disposed CompositeDisposable disposes anything added
        // later at once, so requests made after onDestroy are dropped.
        if (mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        unSubscribe();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1234) {
            // The search result replaces both the category and the name filter. The page counter
            // goes back to 1 so the new results replace the list.
            mCatId = data.getStringExtra("data");
            // A null or empty key from the search screen shows as empty text in the search box.
            mGoodName = data.getStringExtra("key");
            mSearchEdit.setText(mGoodName);
            pager = 1;
            initShopGoods();
        }
    }


    @OnClick({R.id.goodsRqLinear,R.id.searchEdit, R.id.searchEllipsisImg, R.id.shopLogoImg, R.id.shopShareImg,
            R.id.shopErweimaImg, R.id.shopCollectImg, R.id.toolbarMenu, R.id.toolbarReturn,
            R.id.shopRecommendTv, R.id.shopPriceTv, R.id.shopSalesTv, R.id.shopNewTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goodsRqLinear:
                // Tapping the enlarged QR overlay hides it; tapping the small QR image shows it
                // again.
                goodsRqLinear.setVisibility(View.GONE);
                break;
            case R.id.searchEdit:
                // Request code 1234 is the one onActivityResult checks, so only this entry applies
                // the chosen filter here.
                startActivityForResult(new Intent(mContext, ShopSearchActivity.class).putExtra("companyId", mCompanysId), 1234);
                break;
            case R.id.searchEllipsisImg:
                // This entry opens the search screen without a request code, so its result is not
                // handled by onActivityResult.
                startActivity(new Intent(mContext, ShopSearchActivity.class).putExtra("companyId", mCompanysId));
                break;
            case R.id.shopCollectImg:
                // Without a member id the login screen opens with "type" set to "type", the same
                // value for which onEventMainThread reloads the shop detail and goods.
                if (TextUtils.isEmpty(holder.getMemberInfo().getId())) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("type", "type");
                    startActivity(intent);
                } else {
                    changeCollect();
                }
                break;
            case R.id.shopErweimaImg:
                goodsRqLinear.setVisibility(View.VISIBLE);
                break;
            case R.id.shopLogoImg:
                startActivity(new Intent(mContext, ShopDeatilActivity.class).putExtra("companysId", mCompanysId));
                break;
            case R.id.shopNewTv:
                resetText();
                mShopNewTv.setTextColor(Color.BLACK);
                mSort = "0";
                pager = 1;
                initShopGoods();
                break;
            case R.id.shopPriceTv:
                resetText();
                // Each tap flips the direction: the first tap (isJzu false) sorts ascending with
                // an up arrow, the second sorts descending with a down arrow. Switching to another
                // tab does not reset isJzu, so returning to price carries on from the last
                // direction.
                if (isJzu) {
                    mShopPriceTv.setTextColor(Color.BLACK);
                    Drawable colloectDrawale = getResources().getDrawable(R.drawable.arrows_down);
                    mShopPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, colloectDrawale, null);
                    mSort = "3";
                    pager = 1;
                    initShopGoods();
                } else {
                    mShopPriceTv.setTextColor(Color.BLACK);
                    Drawable colloectDrawale = getResources().getDrawable(R.drawable.arrows_up);
                    mShopPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, colloectDrawale, null);
                    mSort = "2";
                    pager = 1;
                    initShopGoods();
                }
                isJzu = !isJzu;
                break;
            case R.id.shopRecommendTv:
                resetText();
                mShopRecommendTv.setTextColor(Color.BLACK);
                mSort = "4";
                pager = 1;
                initShopGoods();
                break;
            case R.id.shopSalesTv:
                resetText();
                mShopSalesTv.setTextColor(Color.BLACK);
                mSort = "1";
                pager = 1;
                initShopGoods();
                break;
            case R.id.shopShareImg:
                // Sharing starts with the storage permission request; the outcome comes back
                // through noticeChildStorageComplete.
                requestStoragePermissions();
                break;
            case R.id.toolbarMenu:
                Utils.showPopupWindow(mToolbarMenu, mContext);
                break;
            case R.id.toolbarReturn:
                finish();
                break;
        }
    }

    private void resetText() {
        // Every tab is set to an opaque grey and the price arrow back to up; callers then
        // highlight the chosen tab.
        mShopRecommendTv.setTextColor(0xff666666);
        mShopPriceTv.setTextColor(0xff666666);
        mShopSalesTv.setTextColor(0xff666666);
        mShopNewTv.setTextColor(0xff666666);

        Drawable colloectDrawale = getResources().getDrawable(R.drawable.arrows_up);
        mShopPriceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, colloectDrawale, null);
    }

    /**
     * EventBus
     */
    @Override
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);
        // A "type" message reloads the shop detail and page 1 of the goods. A "list" message sets
        // the category (an empty one clears it) and the name (an empty one keeps the previous
        // name), empties the grid at once and then loads page 1.
        if (TextUtils.equals("type", intent.getStringExtra("type"))) {
            initShopDetail();
            pager = 1;
            initShopGoods();
        } else if (TextUtils.equals("list", intent.getStringExtra("type"))) {
            if (!TextUtils.isEmpty(intent.getStringExtra("data"))) {
                mCatId = intent.getStringExtra("data");
                LLog.e("mCatId = " + mCatId);
            } else
                mCatId = "";
            if (!TextUtils.isEmpty(intent.getStringExtra("key"))) {
                mGoodName = intent.getStringExtra("key");
            }
            pager = 1;
            goodsList.clear();
            shopAdapter.setDataList(goodsList);
            shopAdapter.notifyDataSetChanged();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            pager = 1;
            initShopGoods();
        }
    }


    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    private void initShare(final Bitmap bitmap) {
        // A new share listener is made on each call; the board reads the field when a platform is
        // clicked, so it always uses the latest one.
        mShareListener = new CustomShareListener(mContext);
        // The board and its click callback are built only once, so the thumbnail bitmap is the one
        // passed on the first call; later calls only reopen the board.
        if (mShareAction == null) {
            mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            // Each platform click builds a fresh web item from the current share
                            // fields, so the board itself holds no copy of them.
                            UMWeb web = new UMWeb(sharePath);
                            web.setTitle(shareName);//标题
                            web.setDescription(shareContent);//描述
                            web.setThumb(new UMImage(mContext, bitmap));  //缩略图
                            new ShareAction(ShopAcitivty.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    });
        }
        mShareAction.open();
    }

    /**
     * Static, so it keeps only the given context and not the activity itself. Success and failure
     * toasts are skipped for the listed platforms; a cancel toast is always shown.
     */
    private static class CustomShareListener implements UMShareListener {
        private Context context;

        private CustomShareListener(Context context) {
            this.context = context;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(context, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(context, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void noticeChildStorageComplete(boolean isSuccess) {
        super.noticeChildStorageComplete(isSuccess);
        // The four share fields are filled only by a successful shop detail load, so until then a
        // granted permission leads to no share.
        if (isSuccess
                &&
                !TextUtils.isEmpty(shareName)
                && !TextUtils.isEmpty(shareLogo)
                && !TextUtils.isEmpty(sharePath)
                && !TextUtils.isEmpty(shareContent)
                ) {
            startDownload(shareLogo);
        }
    }


    /**
     * Fetches the shop logo bitmap on an io thread, then opens the share board on the main thread.
     * RxJava 2 rejects null items, so a null bitmap goes to the error consumer, which only hides
     * the progress dialog and shares nothing.
     */
    private void startDownload(final String url) {
        showProgressDialog();
        addSubscribe(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                emitter.onNext(Utils.GetLocalOrNetBitmap(url));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        dismissProgressDialog();
                        initShare(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissProgressDialog();
                    }
                }));

    }
}
