/*
 * Shows one product's detail page and handles its actions: favoriting, picking a variant, adding
 * to the cart or going straight to order confirmation, and sharing. Loading is chained. initView
 * prepares the WebView, banner and recommendation strip. initData calls parities(), which stores
 * the dollar and AED rates and only then calls goodsInfo(). goodsInfo() fills the page and the
 * shared fields: spec lists, prices, countryBili, activityPrice and share data. showSpeciDialog
 * and setSpecs read those fields, and setSpecs sets goodsSpecsBean, which the quantity buttons,
 * cart and stock query depend on. Sharing downloads the logo first and opens the share board only
 * when the bitmap arrives.
 */
package com.privaria.yijiamall.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.BaseModel;
import com.privaria.yijiamall.model.DeatilTuijianBean;
import com.privaria.yijiamall.model.GoodSpecsBean;
import com.privaria.yijiamall.model.GoodsInfo;
import com.privaria.yijiamall.model.GroupMsg;
import com.privaria.yijiamall.model.Parities;
import com.privaria.yijiamall.model.QueryNum;
import com.privaria.yijiamall.model.RQcode;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.LogUtil;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.GoodsInfoActivity;
import com.privaria.yijiamall.view.activity.LoginActivity;
import com.privaria.yijiamall.view.activity.MakeSureOrderActivity;
import com.privaria.yijiamall.view.activity.ShopAcitivty;
import com.privaria.yijiamall.view.adapter.DeatilTuiJianAdapter;
import com.privaria.yijiamall.view.widget.FromBottomDialog;
import com.privaria.yijiamall.view.widget.NewTagAdapter;
import com.privaria.yijiamall.view.widget.NewTagFlowLayout;
import com.privaria.yijiamall.view.widget.SlideDetailsLayout;
import com.privaria.yijiamall.view.widget.StartSnapHelper;
import com.privaria.yijiamall.view.widget.TextViewDel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhy.view.flowlayout.FlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情页
 */

public class GoodsInfoFragment extends BaseFragment implements SlideDetailsLayout.OnSlideDetailsListener {

    LinearLayout goodsInfoGroupLinear;
    LinearLayout goodsInfoChoiceLinear;
    SlideDetailsLayout goodsInfoSlideDeatil;
    TextView goodsInfoTabTv;
    BGABanner goodsInofBanner;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    private MyHandler myHandler;

    WebView webView;
    /**
     * Read from the arguments; when true (as with isGroup), prices are scaled by activityPrice and
     * the dialog's buy button opens order confirmation instead of adding to the cart.
     */
    private boolean isFlash;

    /**
     * Reports share results with toasts; success and failure toasts are skipped for the platforms
     * listed in the conditions, while cancel always shows one.
     */
    private static class CustomShareListener implements UMShareListener {
        private Context context;

        private CustomShareListener(Context context) {
            this.context = context;
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only platforms outside this list get the success toast; the same list guards the
            // failure toast below.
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
            // Unlike success and failure, cancel has no platform exclusion list.
            Toast.makeText(context, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_goods_info_fragment;
    }

    ImageView goodsInfoPic;
    TextView goodsInfoTitle;
    TextView goodsInfoIntroduce;
    TextView goodsInfoName;
    TextView goodsInfoCountryNameTv;
    TextView goodsInfoPriceTv;
    TextViewDel goodsInfoOldPriceTv;
    TextView goodsInfoPriceDollorTv;
    TextView goodsInfoPriceAEDTv;
    TextView goodsInfoSaleNum;
    TextView goodsInfoCollectNum;
    TextView goodsInfoChoiceTypeTv;
    TextView goodsInfoPrompt1;
    TextView goodsInfoPrompt2;
    TextView goodsInfoGoShop;
    ImageView goodsInfoShare;
    ImageView goodsInfoCollect;
    TextView goodsInfoGroupName;
    TextView goodsInfoGroupMsg;
    ImageView goodsInfoGroupImg;
    TextView goodsInfoGroupNum;

    ImageView goodsRq;
    TextView goodsInfo_fee;
    RecyclerView flashRecyclerView;
    LinearLayout goodsRqLinear;
    ImageView goodsRqImg;

    /**
     * Sent as the product id in the detail, favorite, cart and order requests.
     */
    private String goodsId;
    /**
     * The last successful detail response; null until goodsInfo() first succeeds, so the QR and
     * group-join paths check it before use.
     */
    private GoodsInfo goodsInfo;
    /**
     * String form of the product's activity price, set by goodsInfo(); setSpecs and the order path
     * multiply variant prices by it for group and flash sales.
     */
    private String activityPrice;
    private boolean isGroup;
    private boolean isCollcet;
    /**
     * Freight text built by goodsInfo() in yuan, dollars and AED; passed to the order screen and
     * to the host activity.
     */
    private String freightG;
    private String shopName;
    private String selectSpecsId;

    private List<Integer> bannerList;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private GoodsDeatilFragment goodsDetailFragment;

    //图片
    private List<GoodsInfo.DataBean.GoodspicBean> goodsPicList;

    //秒杀的赛选
    private DeatilTuiJianAdapter flashAdapter;
    /**
     * Backs the recommendation adapter; the click handler indexes into this list, so it must hold
     * the same items the adapter shows.
     */
    private List<DeatilTuijianBean> flashList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every key must be present: the casts to boolean, int and double unbox, so a missing
        // entry throws.
        goodsId = (String) getArguments().get("goodsId");
        isGroup = (boolean) getArguments().get("group");
        isFlash = (boolean) getArguments().get("isFlash");
        groupNum = (int) getArguments().get("groupNum");
        bulkprice = (double) getArguments().get("bulkprice");

        //初始化商品规格列表
        goodSpecsBeanList = new ArrayList<>();
        goodSpecsList1 = new ArrayList<>();
        goodSpecsList2 = new ArrayList<>();
    }

    @Override
    protected void initView(View v) {
        //初始化图片banner条
        setDetailData();
        initBanner();
        //初始化秒杀推荐
        initFlashBanner();
        goodsInfoSlideDeatil.setOnSlideDetailsListener(this);
    }

    @Override
    protected void initData() throws NullPointerException {
        // Rates come first because parities() starts goodsInfo() only after it stores them; the
        // group request runs independently.
        parities();

        if (isGroup) {
            getGroupMsg();
        }
    }

    /**
     * 初始化秒杀推荐
     */
    private void initFlashBanner() {
        // Horizontal recommendation strip with snapping; tapping an item opens another detail
        // activity for that item's id.
        flashList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        flashRecyclerView.setLayoutManager(manager);
        StartSnapHelper startSnapHelper = new StartSnapHelper();
        startSnapHelper.attachToRecyclerView(flashRecyclerView);
        flashAdapter = new DeatilTuiJianAdapter(mContext);
        // The index is looked up in flashList, which goodsInfo() keeps in step with the adapter's
        // data.
        flashAdapter.setOnItemClickListern(i -> {
            startActivity(new Intent(mContext,GoodsInfoActivity.class).putExtra("goodsId",flashList.get(i).getId()));
        });

        flashRecyclerView.setAdapter(flashAdapter);
    }

    //分享
    private void initShare(Bitmap logo) {
        // The listener is recreated on every call, but the board is built only once, so its
        // thumbnail stays the bitmap passed on the first call.
        mShareListener = new CustomShareListener(mContext);

        if (mShareAction == null) {
            mShareAction = new ShareAction(getActivity())
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                            SHARE_MEDIA.QZONE)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media) {
                            // sharePath and shareName are fields read at tap time, so they reflect
                            // the latest goodsInfo() response.
                            UMWeb web = new UMWeb(sharePath);
                            web.setTitle(shareName);//标题
                            web.setDescription(shareName);//描述
                            web.setThumb(new UMImage(mContext, logo));
                            new ShareAction(getActivity())
                                    .withMedia(web)
                                    .setPlatform(media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    });
        }
        // Opens the same board on later calls.
        mShareAction.open();
    }

    /**
     * 设置banner条比例
     */
    private void initBanner() {
        // The banner is made square to the display width: on a 1080 px-wide screen it becomes 1080
        // × 1080.
        goodsPicList = new ArrayList<>();//商品图片
        int width = Utils.getDisplayWidth(mContext);
        ViewGroup.LayoutParams layoutParams = goodsInofBanner.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        goodsInofBanner.setLayoutParams(layoutParams);
    }

    /**
     * Base WebView settings applied once; openWebView later replaces the layout algorithm and
     * turns JavaScript off for the loaded description.
     */
    public void setDetailData() {
        WebSettings webSettings = webView.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //支持文件
        webSettings.setAllowFileAccess(true);
        //设置自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //数据库存储api开启
        webSettings.setDatabaseEnabled(true);
        //支持地理位置
        webSettings.setGeolocationEnabled(true);
        //DOM存储API开启
        webSettings.setDomStorageEnabled(true);
        //Web页面支持js弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置文本编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置WebView的加载模式
        //WebSettings.LOAD_DEFAULT  根据cache-control决定是否从网络上取数据
        //WebSettings.LOAD_NO_CACHE 不使用缓存,只从网络获取数据
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Replaced in openWebView by TEXT_AUTOSIZING on API 19 and above, or NORMAL below it.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
    }

    /**
     * Loads the product description from the response as a wrapped HTML page with no base URL.
     */
    private void openWebView(WebView webView, String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // The HTML goes in as-is inside the body; nothing in it is escaped or filtered.
        webView.loadDataWithBaseURL(null, getHtmlData(html), "text/html", "utf-8", null);
        WebSettings settings = webView.getSettings();
        // Reverses the JavaScript setting from setDetailData for this WebView once loading has
        // been started.
        settings.setJavaScriptEnabled(false);
    }

    /**
     * 将HTML代码转换成能够被WebView处理的HTML数据，同时规范了img标签，防止被撑出界面
     *
     * @param bodyHTML HTML代码
     * @return 能够被WebView处理的HTML代码
     */
    private String getHtmlData(String bodyHTML) {
        // Caps every image at the page width while keeping its aspect ratio, so wide pictures
        // scale down instead of overflowing. For a body of "<p>x</p>", the result is "<html>" +
        // this head + "<body><p>x</p></body></html>".
        String head = "<head><style>img{max-width: 100%; width:auto; height: auto;}</style></head>";

        return "<html>" + head + "<body>" + bodyHTML + "</body>" + "</html>";
    }

    /**
     * Assumes the host is a GoodsInfoActivity, since every branch casts mContext to it. When the
     * details panel opens, the pager stops swiping and the tabs are replaced by a title; any other
     * status restores them.
     */
    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        if (status == SlideDetailsLayout.Status.OPEN) {
            //打开
            ((GoodsInfoActivity) mContext).goodsInfoNSViewPager.setNoScroll(true);
            ((GoodsInfoActivity) mContext).toolbarTitle.setVisibility(View.VISIBLE);
            ((GoodsInfoActivity) mContext).toolbarTitle.setText(getResources().getString(R.string.details1));
            ((GoodsInfoActivity) mContext).pagerTab.setVisibility(View.GONE);
        } else {
            //关闭
            ((GoodsInfoActivity) mContext).goodsInfoNSViewPager.setNoScroll(false);
            ((GoodsInfoActivity) mContext).toolbarTitle.setVisibility(View.GONE);
            ((GoodsInfoActivity) mContext).pagerTab.setVisibility(View.VISIBLE);
        }
    }

    public static String accid;

    /**
     * Click dispatcher for this page's views. Favoriting, choosing a variant and joining a group
     * first check the logged-in member id and send users without one to the login screen instead.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goodsInfoShare:
                ((GoodsInfoActivity) getActivity()).requestStoragePermissions();
                break;

            case R.id.goodsInfoCollect:
                if (TextUtils.isEmpty(holder.getMemberInfo().getId())) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("type", "type");
                    startActivity(intent);
                } else {
                    changeCollect();
                }
                break;

            case R.id.goodsInfoChoiceLinear:
                //条件筛选
                if (TextUtils.isEmpty(holder.getMemberInfo().getId())) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("type", "type");
                    startActivity(intent);
                } else {
                    showSpeciDialog();
                }
                break;

            case R.id.goodsInfoGoShop:
                //进店
                if (!TextUtils.isEmpty(companysId)) {
                    LLog.e("isFlash>>>>>>>>>>>>>>>>>>>>>>>>" + isFlash);
                    startActivity(new Intent(mContext, ShopAcitivty.class)
                            .putExtra("companysId", companysId)
                            .putExtra("group", isGroup)
                            .putExtra("isFlash", isFlash)
                    );
                }
                break;
            case R.id.goodsInfoGroupJoin:
                //参与团购 如果未登录则跳转登录界面
                if (TextUtils.isEmpty(holder.getMemberInfo().getId())) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // Group join passes "index" = "5" to the login screen, while the other guards
                    // pass "type".
                    intent.putExtra("index", "5");
                    startActivity(intent);
                } else {
                    // Resets the header prices to the plain product price converted with the
                    // parities rates, replacing the activity-scaled values goodsInfo() stored for
                    // group and flash sales.
                    if (goodsInfo != null) {
                        price = goodsInfo.getData().getPrice();
                        oldPrice = goodsInfo.getData().getYuanjia();
                        dPrice = Utils.getChangeMoney(goodsInfo.getData().getPrice(), dollarRate);
                        aPrice = Utils.getChangeMoney(goodsInfo.getData().getPrice(), aedRate);
                    }
                    // The dialog still opens when details have not loaded, using whatever price
                    // fields hold.
                    showSpeciDialog();
                }
                break;

            case R.id.goodsInfoSeeAllTv:
                //查看详情
                goodsInfoSlideDeatil.smoothOpen(true);
                break;

            case R.id.goodsRq:
                // The code comes with the product details, so nothing opens before they have
                // loaded.
                if (goodsInfo != null) {
                    goodsRqLinear.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageView(getActivity(), goodsInfo.getData().getQrcodeurl(), goodsRqImg, -1);
                }
                break;

            case R.id.goodsRqLinear:
                // Tapping the enlarged QR overlay hides it again.
                goodsRqLinear.setVisibility(View.GONE);
                break;

        }
    }

    //商品规格
    private List<GoodSpecsBean> goodSpecsBeanList;
    /**
     * Variant matching the current tag selection; setSpecs sets it and resets it to null when
     * nothing matches. The +/− buttons, the buy button, queryNum and addGoods all read it.
     */
    private GoodSpecsBean goodsSpecsBean;//规格

    /**
     * Distinct values of the first and second spec, in the order first seen; a value's index is
     * its tag position in the dialog's flow layouts.
     */
    private List<String> goodSpecsList1;//第一规格
    private List<String> goodSpecsList2;//第二规格
    /**
     * Spec labels, taken from the first item that carries them; goodsInfo() never clears them, so
     * a refetch keeps the earlier labels.
     */
    private String specsName1;
    private String specsName2;

    /**
     * Header values handed to the dialog by showSpeciDialog; goodsInfo() sets them, and group join
     * overwrites them.
     */
    private double price;//商品规格价格
    private double oldPrice;//商品规格原价
    /**
     * Multiplier applied to every dialog and order price; for example, 2 doubles all three
     * currencies.
     */
    private double countryBili;//等比例修改数量

    //汇率
    private String dPrice;
    private String aPrice;
    /**
     * Stored by parities(); setSpecs, the order path and the freight text use holder.dollarRate
     * and holder.aedRate instead.
     */
    private double dollarRate;
    private double aedRate;
    private double praiseRate;
    private String pic;
    private String name;

    //进货数量
    private int count;
    private int selectNum;

    /**
     * Builds a new bottom dialog on each call. Its init callback wires the two spec rows, and its
     * listeners handle +/−, adding to the cart or ordering. goodsSpecl then supplies the header
     * prices, picture, name and countryBili.
     */
    private void showSpeciDialog() {
        FromBottomDialog fromBottomDialog = new FromBottomDialog(mContext);
        fromBottomDialog.setGoodsSpeclListener(new FromBottomDialog.GoodsSpeclListener() {
            @Override
            public void init(NewTagFlowLayout mFlowLayout1, NewTagFlowLayout mFlowLayout2, TextView goodsSpecsItem1, TextView goodsSpecsItem2, TextView goodsSpecsSalesNumItem1, TextView goodsSpecsNumTv, TextView goodsSpecsPriceItem1, TextViewDel goodsSpecsOldPriceItem1, TextView goodsSpecsItemDolor, TextView goodsSpecsItemAED) {
                LLog.e("goodsSpecsSalesNumItem1 =333= " + goodsSpecsSalesNumItem1);
                if (!TextUtils.isEmpty(specsName1)) {
                    goodsSpecsItem1.setText(specsName1);
                }
                if (!TextUtils.isEmpty(specsName2)) {
                    goodsSpecsItem2.setText(specsName2);
                }

                // Each adapter reads the shared spec list by position, so goodsInfo() must fill
                // the lists before the dialog is shown.
                NewTagAdapter newTagAdapter1 = new NewTagAdapter<String>(goodSpecsList1) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_specs_itme, null, true);
                        tv.setText(goodSpecsList1.get(position));
                        return tv;
                    }
                };

                mFlowLayout1.setAdapter(newTagAdapter1);

                NewTagAdapter newTagAdapter2 = new NewTagAdapter<String>(goodSpecsList2) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_specs_itme, null, true);
                        tv.setText(goodSpecsList2.get(position));
                        return tv;
                    }
                };
                // A first-row tap selects only that tag, then picks on the second row the lowest
                // index whose value some variant pairs with it. With variants (Red,M), (Red,S),
                // (Blue,L), list2 is [M,S,L]: tapping Red selects M (index 0), and tapping Blue
                // selects L (index 2).
                mFlowLayout1.setOnTagClickListener(new NewTagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        HashSet<Integer> set = new HashSet<>();
                        set.add(position);
                        newTagAdapter1.setSelectedList(set);
                        mFlowLayout1.onChanged();
                        int select1 = getSelectPosition(mFlowLayout1);
                        int selectPosition = -1;
                        for (int i = 0; i < goodSpecsBeanList.size(); i++) {
                            GoodSpecsBean goodSpecsBean = goodSpecsBeanList.get(i);
                            if (select1 != -1) {
                                //判断 规格1是否包括选中规格1
                                if (TextUtils.equals(goodSpecsBean.getSpecs1(), goodSpecsList1.get(select1))) {
                                    for (int j = 0; j < goodSpecsList2.size(); j++) {
                                        LLog.e("bean.getSpecs2() = " + goodSpecsBean.getSpecs2());
                                        if (TextUtils.equals(goodSpecsBean.getSpecs2(), goodSpecsList2.get(j))) {
                                            //计算 短按钮里面的 ,规格2能选中的哪个
                                            if (selectPosition == -1 || selectPosition > j) {
                                                //最小值
                                                selectPosition = j;
                                            }
                                            // list2 values are distinct, so at most one j matches
                                            // per variant.
                                            break;
                                        }
                                    }
                                }

                            }
                        }

                        // An empty set clears the second row when the chosen first value has no
                        // second-spec partner.
                        HashSet<Integer> set2 = new HashSet<>();
                        if (selectPosition != -1) {
                            set2.add(selectPosition);
                        }
                        LLog.e(set2.toString());
                        newTagAdapter2.setSelectedList(set2);
                        mFlowLayout2.onChanged();

                        // Resolves the variant and prices only after both rows' selections are
                        // updated.
                        setSpecs(mFlowLayout1, mFlowLayout2, newTagAdapter2, goodsSpecsSalesNumItem1, goodsSpecsNumTv, goodsSpecsPriceItem1, goodsSpecsOldPriceItem1, goodsSpecsItemDolor, goodsSpecsItemAED);
                        return false;
                    }
                });

                mFlowLayout2.setOnTagClickListener(new NewTagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // A second-row tap changes only this row; setSpecs then re-resolves the
                        // pair.
                        HashSet<Integer> set = new HashSet<>();
                        set.add(position);
                        newTagAdapter2.setSelectedList(set);
                        mFlowLayout2.onChanged();
                        setSpecs(mFlowLayout1, mFlowLayout2, newTagAdapter2, goodsSpecsSalesNumItem1, goodsSpecsNumTv, goodsSpecsPriceItem1, goodsSpecsOldPriceItem1, goodsSpecsItemDolor, goodsSpecsItemAED);
                        return false;
                    }
                });

                mFlowLayout2.setOnSelectListener(new NewTagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> set) {
                        LLog.e(set.toString());
                    }
                });

                mFlowLayout2.setAdapter(newTagAdapter2);

                //默认选中第一个
                HashSet<Integer> set = new HashSet<>();
                set.add(0);
                newTagAdapter1.setSelectedList(set);
                newTagAdapter2.setSelectedList(set);
                setSpecs(mFlowLayout1, mFlowLayout2, newTagAdapter2, goodsSpecsSalesNumItem1, goodsSpecsNumTv, goodsSpecsPriceItem1, goodsSpecsOldPriceItem1, goodsSpecsItemDolor, goodsSpecsItemAED);
            }

        });

        fromBottomDialog.setGoodsSpeclOnclickListener(new FromBottomDialog.GoodsSpeclOnclickListener() {
            @Override
            public void add(TextView goodsSpecsNumTv) {
                // Raises the chosen variant's quantity by one while it is below its stock; with
                // zero stock it stays put. With no variant resolved there is nothing to change.
                if (goodsSpecsBean == null) {
                    Utils.toastError(mContext, "请选择规格");
                    return;
                }
                // goodsSpecsBean is always taken from this list, so the id match finds that same
                // bean. With stock 3 and quantity 3, the quantity stays 3.
                for (GoodSpecsBean bean : goodSpecsBeanList) {
                    if (TextUtils.equals(bean.getSpecsId(), goodsSpecsBean.getSpecsId())) {
                        count = bean.getCount();
                        selectNum = bean.getSelectNum();
                        if (count > 0) {
                            if (selectNum < count) {
                                selectNum = selectNum + 1;
                            }
                        }
                        bean.setSelectNum(selectNum);
                        goodsSpecsNumTv.setText(String.valueOf(selectNum));
                    }
                }
            }

            @Override
            public void reduce(TextView goodsSpecsNumTv) {
                // Lowers the quantity but never below 1: a quantity of 1 stays 1, and an
                // out-of-stock 0 stays 0.
                if (goodsSpecsBean == null) {
                    Utils.toastError(mContext, "请选择规格");
                    return;
                }
                for (GoodSpecsBean bean : goodSpecsBeanList) {
                    if (TextUtils.equals(bean.getSpecsId(), goodsSpecsBean.getSpecsId())) {
                        count = bean.getCount();
                        selectNum = bean.getSelectNum();
                        if (selectNum > 1) {
                            selectNum = selectNum - 1;
                        }
                        bean.setSelectNum(selectNum);
                        goodsSpecsNumTv.setText(String.valueOf(selectNum));
                    }
                }
            }
        });

        fromBottomDialog.setAddShopCarLinstener(new FromBottomDialog.AddShopCarLinstener() {
            @Override
            public void addShopCar() {
                //加入购物车
                if (goodsSpecsBean == null) {
                    Utils.toastError(mContext, "请选择规格");
                } else {
                    if (isFlash || isGroup) {
                        LLog.e("pic = " + goodsSpecsBean.getDefaultPicSrc());
                        LLog.e("pic = " + goodsSpecsBean.getName());
                        // Total = variant price × activityPrice × countryBili × quantity, and the
                        // dollar and AED totals also multiply by the holder rates. Example: 100 ×
                        // 0.8 = 80.00; × countryBili 1 = 80.00; × quantity 2 = 160.00 yuan. With a
                        // dollar rate of 0.15, the dollar total is 24.0000, before
                        // Utils.get3Double formats each one.
                        String multiply = String.valueOf(new BigDecimal(String.valueOf(goodsSpecsBean.getPrice())).multiply(new BigDecimal(String.valueOf(activityPrice))));
                        String dprice = String.valueOf(new BigDecimal(String.valueOf(holder.dollarRate)).multiply(new BigDecimal(multiply)));
                        String aprice = String.valueOf(new BigDecimal(String.valueOf(holder.aedRate)).multiply(new BigDecimal(multiply)));
                        LLog.e("++++++++++++++++++++price = " + multiply);
                        LLog.e("++++++++++++++++++++dPrice = " + dprice);
                        LLog.e("++++++++++++++++++++aPrice = " + aprice);

                        String p = String.valueOf(new BigDecimal(multiply).multiply(new BigDecimal(String.valueOf(countryBili))));
                        String d = String.valueOf(new BigDecimal(dprice).multiply(new BigDecimal(String.valueOf(countryBili))));
                        String a = String.valueOf(new BigDecimal(aprice).multiply(new BigDecimal(String.valueOf(countryBili))));
                        String price = Utils.get3Double(Double.valueOf(String.valueOf(new BigDecimal(p).multiply(new BigDecimal(String.valueOf(goodsSpecsBean.getSelectNum()))))));
                        String dPrice = Utils.get3Double(Double.valueOf(String.valueOf(new BigDecimal(d).multiply(new BigDecimal(String.valueOf(goodsSpecsBean.getSelectNum()))))));
                        String aPrice = Utils.get3Double(Double.valueOf(String.valueOf(new BigDecimal(a).multiply(new BigDecimal(String.valueOf(goodsSpecsBean.getSelectNum()))))));

                        // Prices travel as display strings with currency prefixes, together with
                        // the variant bean, its quantity and the freight text.
                        startActivity(new Intent(mContext, MakeSureOrderActivity.class)//订单结算
                                .putExtra("type", "goodsInfo")
                                .putExtra("goodId", goodsId)
                                .putExtra("itemId", goodsSpecsBean.getSpecsId())
                                .putExtra("goodsSpecsBean", goodsSpecsBean)
                                .putExtra("goodNum", goodsSpecsBean.getSelectNum())
                                .putExtra("price", "￥" + price)
                                .putExtra("dPrice", "$" + dPrice)
                                .putExtra("aPrice", "AED" + aPrice)
                                .putExtra("shopName", shopName)
                                .putExtra("isAlone", false)
                                .putExtra("isGroup", isGroup)
                                .putExtra("freight", freightG)
                        );
                    } else {
                        addGoods();
                    }
                }
            }
        });

        // Supplies the header values the dialog shows.
        fromBottomDialog.goodsSpecl(price, oldPrice, dPrice, aPrice, praiseRate, pic, name, countryBili);
    }

    /**
     * Resolves goodsSpecsBean from the two rows' selections and resets its quantity to 1 (or 0
     * with no stock). It shows the unit price in three currencies and collects the second-spec
     * values offered with the chosen first value. Second-row positions not offered are passed to
     * the adapter as its no-check list, and the stock is queried afterward.
     */
    private void setSpecs(NewTagFlowLayout mFlowLayout1, NewTagFlowLayout mFlowLayout2, NewTagAdapter<String> newTagAdapter2, TextView goodsSpecsSalesNumItem1, TextView goodsSpecsNumTv, TextView goodsSpecsPriceItem1, TextViewDel goodsSpecsOldPriceItem1, TextView goodsSpecsItemDolor, TextView goodsSpecsItemAED) {
        HashSet<Integer> set2 = new HashSet<>();
        Log.e("12345", "1111111111111111111111");
        List<String> disabledlist = new ArrayList<>();
        // A pair that matches no variant leaves nothing chosen, not the variant picked before.
        goodsSpecsBean = null;
        for (int i = 0; i < goodSpecsBeanList.size(); i++) {
            GoodSpecsBean goodSpecsBean = goodSpecsBeanList.get(i);
            // Both positions are the same on every iteration, since nothing in the loop changes
            // the selections.
            int select1 = getSelectPosition(mFlowLayout1);
            int select2 = getSelectPosition(mFlowLayout2);
            // With nothing selected on the first row, no variant resolves and every second-row
            // index ends up in the no-check set.
            if (select1 != -1) {
                //判断 规格1是否包括选中规格1
                if (TextUtils.equals(goodSpecsBean.getSpecs1(), goodSpecsList1.get(select1))) {
                    //规格1 选中的 所有短按钮放入记录
                    disabledlist.add(goodSpecsBean.getSpecs2());
                }

                //计算 短按钮里面的 ,规格2能选中的哪个 select2
                if (!TextUtils.isEmpty(goodSpecsBean.getSpecs2()) && select2 != -1) {
                    // Guards indexes that fall past a list, such as the default 0 on an empty
                    // list; that path clears the variant instead of throwing.
                    if (select1 < goodSpecsList1.size() && select2 < goodSpecsList2.size()) {
                        if (TextUtils.equals(goodSpecsBean.getSpecs1(), goodSpecsList1.get(select1)) &&
                                TextUtils.equals(goodSpecsBean.getSpecs2(), goodSpecsList2.get(select2))) {
                            // Stores the loop's bean (goodSpecsBean) in the field
                            // (goodsSpecsBean); the two names differ by one letter. If several
                            // variants match, the last one in list order stays selected.
                            goodsSpecsBean = goodSpecsBean;
                            // Each resolution resets the quantity, so earlier +/− taps on this
                            // variant are discarded.
                            if (goodSpecsBean.getCount() > 0) {
                                goodSpecsBean.setSelectNum(1);
                            } else {
                                goodSpecsBean.setSelectNum(0);
                            }
                            goodsSpecsNumTv.setText(String.valueOf(goodsSpecsBean.getSelectNum()));
                            if (isGroup || isFlash) {
                                // Unit price = variant price × activityPrice × countryBili; the
                                // dollar and AED prices also multiply by the holder rates.
                                // Example: 100 × 0.8 × 1 = 80.00 yuan; × rate 0.15 = 12.0000
                                // dollars, before Utils.get3Double formats it.
                                String multiply = String.valueOf(new BigDecimal(String.valueOf(goodsSpecsBean.getPrice())).multiply(new BigDecimal(String.valueOf(activityPrice))));
                                String dprice = String.valueOf(new BigDecimal(String.valueOf(holder.dollarRate)).multiply(new BigDecimal(multiply)));
                                String aprice = String.valueOf(new BigDecimal(String.valueOf(holder.aedRate)).multiply(new BigDecimal(multiply)));

                                String p = String.valueOf(new BigDecimal(multiply).multiply(new BigDecimal(String.valueOf(countryBili))));
                                String d = String.valueOf(new BigDecimal(dprice).multiply(new BigDecimal(String.valueOf(countryBili))));
                                String a = String.valueOf(new BigDecimal(aprice).multiply(new BigDecimal(String.valueOf(countryBili))));

                                goodsSpecsPriceItem1.setText("￥ " + Utils.get3Double(Double.valueOf(p)));
                                goodsSpecsItemDolor.setText("$ " + Utils.get3Double(Double.valueOf(d)));
                                goodsSpecsItemAED.setText("AED " + Utils.get3Double(Double.valueOf(a)));
                            } else {
                                // Plain sale: price × rate × countryBili, with no activity factor.
                                // For example, 50 with rate 0.15 and countryBili 2 shows 100 yuan
                                // and 15 dollars.
                                String price = String.valueOf(goodsSpecsBean.getPrice());
                                String dPric = String.valueOf(new BigDecimal(String.valueOf(holder.dollarRate)).multiply(new BigDecimal(price)));
                                String aPric = String.valueOf(new BigDecimal(String.valueOf(holder.aedRate)).multiply(new BigDecimal(price)));
                                String p = String.valueOf(new BigDecimal(price).multiply(new BigDecimal(String.valueOf(countryBili))));
                                String d = String.valueOf(new BigDecimal(dPric).multiply(new BigDecimal(String.valueOf(countryBili))));
                                String a = String.valueOf(new BigDecimal(aPric).multiply(new BigDecimal(String.valueOf(countryBili))));
                                goodsSpecsPriceItem1.setText("￥ " + Utils.get3Double(Double.valueOf(p)));
                                goodsSpecsItemDolor.setText("$ " + Utils.get3Double(Double.valueOf(d)));
                                goodsSpecsItemAED.setText("AED " + Utils.get3Double(Double.valueOf(a)));
                            }
                        }
                    } else {
                        //选择的是不同
                        goodsSpecsBean = null;
                    }
                } else {
                    // Single-spec case: only the first value has to match.
                    if (TextUtils.equals(goodSpecsBean.getSpecs1(), goodSpecsList1.get(select1))) {
                        goodsSpecsBean = goodSpecsBean;
                        if (goodSpecsBean.getCount() > 0) {
                            goodSpecsBean.setSelectNum(1);
                        } else {
                            goodSpecsBean.setSelectNum(0);
                        }
                        goodsSpecsNumTv.setText(String.valueOf(goodsSpecsBean.getSelectNum()));
                        if (isGroup || isFlash) {
                            String multiply = String.valueOf(new BigDecimal(String.valueOf(goodsSpecsBean.getPrice())).multiply(new BigDecimal(String.valueOf(activityPrice))));
                            String dprice = String.valueOf(new BigDecimal(String.valueOf(holder.dollarRate)).multiply(new BigDecimal(multiply)));
                            String aprice = String.valueOf(new BigDecimal(String.valueOf(holder.aedRate)).multiply(new BigDecimal(multiply)));

                            String p = String.valueOf(new BigDecimal(multiply).multiply(new BigDecimal(String.valueOf(countryBili))));
                            String d = String.valueOf(new BigDecimal(dprice).multiply(new BigDecimal(String.valueOf(countryBili))));
                            String a = String.valueOf(new BigDecimal(aprice).multiply(new BigDecimal(String.valueOf(countryBili))));

                            goodsSpecsPriceItem1.setText("￥ " + Utils.get3Double(Double.valueOf(p)));
                            goodsSpecsItemDolor.setText("$ " + Utils.get3Double(Double.valueOf(d)));
                            goodsSpecsItemAED.setText("AED " + Utils.get3Double(Double.valueOf(a)));
                        } else {
                            String price = String.valueOf(goodsSpecsBean.getPrice());
                            String dPric = String.valueOf(new BigDecimal(String.valueOf(holder.dollarRate)).multiply(new BigDecimal(price)));
                            String aPric = String.valueOf(new BigDecimal(String.valueOf(holder.aedRate)).multiply(new BigDecimal(price)));
                            String p = String.valueOf(new BigDecimal(price).multiply(new BigDecimal(String.valueOf(countryBili))));
                            String d = String.valueOf(new BigDecimal(dPric).multiply(new BigDecimal(String.valueOf(countryBili))));
                            String a = String.valueOf(new BigDecimal(aPric).multiply(new BigDecimal(String.valueOf(countryBili))));

                            goodsSpecsPriceItem1.setText("￥ " + Utils.get3Double(Double.valueOf(p)));
                            goodsSpecsItemDolor.setText("$ " + Utils.get3Double(Double.valueOf(d)));
                            goodsSpecsItemAED.setText("AED " + Utils.get3Double(Double.valueOf(a)));
                        }
                    }
                }

            }
        }
        Log.e("12345", "2222222222222222222");
        // Collects second-row indices whose value never appears with the chosen first value. With
        // list2 [M,S,L] and Red offering M and S, the set is {2}.
        for (int i = 0; i < goodSpecsList2.size(); i++) {
            boolean offered = false;
            for (int j = 0; j < disabledlist.size(); j++) {
                if (TextUtils.equals(goodSpecsList2.get(i), disabledlist.get(j))) {
                    offered = true;
                }
            }
            if (!offered) {
                LLog.e("set1 = " + i);
                set2.add(i);
            }
        }

        newTagAdapter2.setNoCheckedPosList(set2);

        // queryNum returns at once when no variant was resolved.
        queryNum(goodsSpecsSalesNumItem1);
    }

    /**
     * Returns the last index the selected set yields, or -1 when it is empty. Tap handlers here
     * always replace the set with a single index.
     */
    private int getSelectPosition(NewTagFlowLayout mFlowLayout) {
        int selectPos = -1;
        Set<Integer> list = mFlowLayout.getSelectedList();
        for (int index : list) {
            selectPos = index;//只取一个选中的
        }
        return selectPos;
    }

    /**
     * 请求查询规格
     */
    private void goodsInfo() {
        LogUtil.e("----", "--------------方法执行了--------");
        goodSpecsBeanList.clear();
        goodSpecsList1.clear();
        goodSpecsList2.clear();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("goodsId", goodsId);
        }
        if (!TextUtils.isEmpty(holder.getMemberInfo().getId())) {
            map.put("userId", holder.getMemberInfo().getId());
        }
        LLog.e("goodsId = " + goodsId);
        LLog.e("userId = " + holder.getMemberInfo().getId());
        map.put("pageNum", "1");
        map.put("countryId", AppHolder.getCountryId());
        map.put("pageSize", "1");
        map.put("appraiseType", "");
        LLog.d( map + "");
        // Bound to the fragment lifecycle through bindToLifecycle; the response is handled on the
        // main thread.
        RetrofitUtil.Api().goodsInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GoodsInfo>bindToLifecycle())
                .subscribe(new Observer<GoodsInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GoodsInfo goodsInfo) {
                        // Closes the progress dialog that parities() opened, whatever the response
                        // code.
                        dismissProgressDialog();
                        // Any other code leaves every field and view as it was.
                        if (TextUtils.equals(goodsInfo.getCode(), "000")) {
                            String freight = goodsInfo.getData().getFreight();
                            // Builds the freight text from the holder rates. For freight "10" and
                            // rates 0.15 and 0.55, it is "10 $" + get4Double(1.50) + " AED" +
                            // get4Double(5.50).
                            freightG = freight+" $"+Utils.get4Double(new BigDecimal(String.valueOf(freight)).multiply(new BigDecimal(String.valueOf(holder.dollarRate))))+" AED"+Utils.get4Double(new BigDecimal(String.valueOf(freight)).multiply(new BigDecimal(String.valueOf(holder.aedRate))));
                            // Only a GoodsInfoActivity host receives the accid and freight.
                            if (getActivity() instanceof GoodsInfoActivity) {
                                ((GoodsInfoActivity) getActivity()).setAccid(goodsInfo.getData().getAccid());
                                ((GoodsInfoActivity) getActivity()).setFreight(freightG);
                            }
                            goodsInfo_fee.setText(freightG);

                            GlideUtils.loadImageView(getActivity(), goodsInfo.getData().getQrcodeurl(), goodsRq, -1);

                            // Stored only on success, which is what the null checks in
                            // onViewClicked rely on.
                            GoodsInfoFragment.this.goodsInfo = goodsInfo;
                            shopName = goodsInfo.getData().getShaoperName();
                            // With an empty description the WebView keeps whatever it showed
                            // before.
                            if (!TextUtils.isEmpty(goodsInfo.getData().getInfomation())) {
                                openWebView(webView, goodsInfo.getData().getInfomation());
                            }

                            goodsPicList.clear();
                            goodsInfoTabTv.setText(goodsInfo.getData().getType());
                            Log.e("147", goodsInfo.getData().getType());

                            groupPrice = goodsInfo.getData().getPrice();

                            if (isGroup) {
                                goodsInfoGroupMsg.setVisibility(View.VISIBLE);
                                goodsInfoGroupLinear.setVisibility(View.VISIBLE);
                            } else {
                                goodsInfoGroupMsg.setVisibility(View.GONE);
                                goodsInfoGroupLinear.setVisibility(View.GONE);
                            }
                            if (goodsInfo.getData().getGoodspic() != null) {
                                goodsPicList.addAll(goodsInfo.getData().getGoodspic());

                                // Auto-play turns on only with more than one picture; each page
                                // loads its picture URL with a placeholder.
                                boolean b = goodsPicList.size() > 1;
                                goodsInofBanner.setData(goodsPicList, null);
                                if (b) {
                                    goodsInofBanner.setAutoPlayAble(true);
                                } else {
                                    goodsInofBanner.setAutoPlayAble(false);
                                }
                                goodsInofBanner.setAdapter((banner, view, model, position) -> {
                                    GlideUtils.loadImageView(mContext, ((GoodsInfo.DataBean.GoodspicBean) model).getPicSrc(), (ImageView) view, R.drawable.banner_img);
                                });
                            }

                            // Later multiplied by variant prices in setSpecs and the order path.
                            activityPrice = String.valueOf(goodsInfo.getData().getActivityPrice());

                            shareName = goodsInfo.getData().getName();//分享名称
                            shareLogo = goodsInfo.getData().getDefaultPicSrc();
                            sharePath = goodsInfo.getData().getSharePath();

                            // A collect value of "1" means the user has favorited this product;
                            // anything else counts as not favorited.
                            if (TextUtils.equals("1", goodsInfo.getCollect())) {
                                isCollcet = true;
                                goodsInfoCollect.setImageResource(R.drawable.collect_succeed);

                            } else {
                                isCollcet = false;
                                goodsInfoCollect.setImageResource(R.drawable.collect);
                            }

                            countryBili = goodsInfo.getData().getCountryBili();

                            companysId = goodsInfo.getData().getCompanyId();

                            // Group and flash list prices are the product price × activity price,
                            // so 100 × 0.8 shows 80. The original price is left unscaled, and
                            // conversions use the parities rates held in the fields.
                            if (isGroup || isFlash) {
                                //拼团规格
                                price = Double.valueOf(String.valueOf(new BigDecimal(goodsInfo.getData().getPrice()).multiply(new BigDecimal(goodsInfo.getData().getActivityPrice()))));
                                oldPrice = Double.valueOf(String.valueOf(goodsInfo.getData().getYuanjia()));
                                dPrice = Utils.getChangeMoney(Double.valueOf(String.valueOf(new BigDecimal(goodsInfo.getData().getPrice()).multiply(new BigDecimal(goodsInfo.getData().getActivityPrice())))), dollarRate);
                                aPrice = Utils.getChangeMoney(Double.valueOf(String.valueOf(new BigDecimal(goodsInfo.getData().getPrice()).multiply(new BigDecimal(goodsInfo.getData().getActivityPrice())))), aedRate);
                            } else {
                                price = goodsInfo.getData().getPrice();
                                oldPrice = goodsInfo.getData().getYuanjia();
                                dPrice = Utils.getChangeMoney(goodsInfo.getData().getPrice(), dollarRate);
                                aPrice = Utils.getChangeMoney(goodsInfo.getData().getPrice(), aedRate);
                            }

                            goodsInfoPriceTv.setText("￥" + Utils.get3Double(price));
                            goodsInfoOldPriceTv.setText("￥" + Utils.get3Double(oldPrice));
                            // dPrice and aPrice are strings, so they are parsed back to doubles
                            // for formatting.
                            goodsInfoPriceDollorTv.setText("$" + Utils.get3Double(Double.valueOf(dPrice)));
                            goodsInfoPriceAEDTv.setText("AED" + Utils.get3Double(Double.valueOf(aPrice)));
                            praiseRate = goodsInfo.getData().getPraiseRate();
                            pic = goodsInfo.getData().getDefaultPicSrc();
                            goodsInfoSaleNum.setText(":  " + goodsInfo.getData().getQueryNum());
                            goodsInfoCollectNum.setText(":  " + goodsInfo.getData().getClickNumber());
                            goodsInfoCountryNameTv.setText(goodsInfo.getData().getProductArea());

                            GlideUtils.loadImageView(mContext, goodsInfo.getData().getShoperLogo(), goodsInfoPic, R.drawable.shop_logo);
                            goodsInfoTitle.setText(goodsInfo.getData().getShaoperName());
                            goodsInfoIntroduce.setText(goodsInfo.getData().getShoperContent());

                            LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(100, 0);

                            String language = Store.getLanguageLocal(mContext);
                            LLog.e("language = " + language);

                            // A stored language of "zh" selects the Chinese name and label; any
                            // other value selects the English ones.
                            if (TextUtils.equals(language, "zh")) {
                                name = goodsInfo.getData().getName();

                                // Waits for the first draw, when the tab label's width is known,
                                // then indents the name's first line past it. With a 120 px label
                                // and 10 dp = 30 px, the name starts 150 px in. The listener
                                // removes itself so it runs once, and returning false cancels that
                                // one frame.
                                goodsInfoTabTv.getViewTreeObserver()
                                        .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                            @Override
                                            public boolean onPreDraw() {

                                                SpannableString spanString = new SpannableString(name);
                                                LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(goodsInfoTabTv.getWidth() + Utils.dip2px(10, goodsInfoTabTv.getContext()), 0);
                                                spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                                goodsInfoName.setText(spanString);
                                                goodsInfoTabTv.getViewTreeObserver().removeOnPreDrawListener(this);
                                                return false;
                                            }
                                        });
                                // The response's label list must hold at least one entry.
                                goodsInfoPrompt1.setText(goodsInfo.getData().getWenzi().get(0).getLabel());
                                goodsInfoPrompt2.setText("购买商品成功后家庭总共获得" + goodsInfo.getData().getFanxian() + "心动值");
                            } else {

                                name = goodsInfo.getData().getEnName();

                                goodsInfoTabTv.getViewTreeObserver()
                                        .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                            @Override
                                            public boolean onPreDraw() {

                                                SpannableString spanString = new SpannableString(name);
                                                LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(goodsInfoTabTv.getWidth() + Utils.dip2px(10, goodsInfoTabTv.getContext()), 0);
                                                spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                                goodsInfoName.setText(spanString);
                                                goodsInfoTabTv.getViewTreeObserver().removeOnPreDrawListener(this);
                                                return false;
                                            }
                                        });
                                goodsInfoPrompt1.setText(goodsInfo.getData().getWenzi().get(0).getLabelEng());
                                goodsInfoPrompt2.setText("Tachycardia can be obtained after successful purchase tachycardia" + goodsInfo.getData().getFanxian());
                            }


                            //获取第一个规格
                            List<GoodsInfo.DataBean.GoodsItemsBean> goodsItems = goodsInfo.getData().getGoodsItems();
                            // The response must carry an item list; an empty one leaves no
                            // variants, so the dialog cannot resolve any selection.
                            if (goodsItems.size() > 0) {
                                for (GoodsInfo.DataBean.GoodsItemsBean bean : goodsItems) {
                                    GoodSpecsBean goodSpecsBean = new GoodSpecsBean();
                                    String itemId = bean.getId();
                                    String key = bean.getSkuJsonHz();
                                    double price = bean.getPrice();
                                    goodSpecsBean.setCount(bean.getStore());
                                    goodSpecsBean.setPrice(price);
                                    goodSpecsBean.setSpecsId(itemId);
                                    goodSpecsBean.setSkuJsonHz(key);
                                    goodSpecsBean.setName(name);
                                    goodSpecsBean.setDefaultPicSrc(pic);
                                    goodSpecsBean.setYuanjia(goodsInfo.getData().getYuanjia());
                                    goodSpecsBean.setCountryId(goodsInfo.getData().getCountryId());

                                    if (!TextUtils.isEmpty(key)) {
                                        String[] split = key.split(",");
                                        String[] item1 = split[0].split(":");
                                        String key1 = item1[0];//第一个规格key值
                                        if (!TextUtils.isEmpty(key1)) {
                                            if (TextUtils.isEmpty(specsName1)) {
                                                specsName1 = key1;
                                            }
                                        }
                                        if (item1.length > 1) {
                                            String value1 = item1[1];//第一个规格value值
                                            if (!TextUtils.isEmpty(value1)) {
                                                // The contains check keeps each list distinct in
                                                // first-seen order, which fixes the tag positions.
                                                if (!goodSpecsList1.contains(value1)) {
                                                    goodSpecsList1.add(value1);
                                                }

                                                goodSpecsBean.setSpecs1(value1);
                                            }

                                        }
                                        if (split.length > 1) {

                                            String[] item2 = split[1].split(":");
                                            String key2 = item2[0];//第二个规格key值
                                            if (!TextUtils.isEmpty(key2)) {
                                                if (TextUtils.isEmpty(specsName2)) {
                                                    specsName2 = key2;
                                                }
                                            }
                                            if (item2.length > 1) {
                                                String value2 = item2[1];//第二个规格value值
                                                if (!TextUtils.isEmpty(value2)) {
                                                    if (!goodSpecsList2.contains(value2)) {
                                                        goodSpecsList2.add(value2);
                                                    }
                                                    goodSpecsBean.setSpecs2(value2);
                                                }
                                            }
                                        }
                                    }
                                    // Rewritten for every item; the final text is "label1/label2",
                                    // "label1", or empty when no first label was parsed.
                                    if (TextUtils.isEmpty(specsName1)) {
                                        goodsInfoChoiceTypeTv.setText("");
                                    } else {
                                        if (TextUtils.isEmpty(specsName2)) {
                                            goodsInfoChoiceTypeTv.setText(specsName1);
                                        } else {
                                            goodsInfoChoiceTypeTv.setText(specsName1 + "/" + specsName2);
                                        }
                                    }
                                    goodSpecsBeanList.add(goodSpecsBean);
                                }
                            }

                            flashAdapter.setActivityPrice(String.valueOf(goodsInfo.getData().getActivityPrice()));
                            flashList.clear();
                            // The response must carry a recommendation list, since addAll is given
                            // it directly.
                            flashList.addAll(goodsInfo.getData().getTuijianGoodsList());
                            flashAdapter.setDataList(flashList);
                            flashAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only close the progress dialog; the page keeps its previous
                        // content.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 添加收藏
     */
    private void changeCollect() {
        String collectStatue = "";
        if (isCollcet ) {
            collectStatue = "2";
        } else {
            collectStatue = "1";
        }
        String userId = holder.getMemberInfo().getId();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId", goodsId);
        map.put("type", collectStatue);
        map.put("IsShopGood", "goods");
        map.put("countryId", AppHolder.getCountryId());
        RetrofitUtil.Api().putShopColltion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (TextUtils.equals("000", model.getCode())) {
                            isCollcet = !isCollcet;
                            if (isCollcet) {
                                goodsInfoCollect.setImageResource(R.drawable.collect_succeed);
                            } else {
                                goodsInfoCollect.setImageResource(R.drawable.collect);
                            }
                            goodsInfo();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LLog.e(throwable.getMessage());
                    }
                });
    }

    //汇率
    public void parities() {
        // The progress dialog opened here is closed by goodsInfo()'s callbacks or by this
        // request's onError or non-success code.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        LLog.d( map + "");
        RetrofitUtil.Api().parities(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Parities>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Parities parities) {
                        if (TextUtils.equals(parities.getCode(), "000")) {
                            // The rate list must have at least two entries: index 1 is read as the
                            // dollar rate and index 0 as the AED rate. goodsInfo() starts only
                            // after both are stored.
                            dollarRate = parities.getData().get(1).getValue();
                            aedRate = parities.getData().get(0).getValue();
                            goodsInfo();

                        } else {
                            dismissProgressDialog();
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
     * Public fields: groupNum and bulkprice come from the arguments in onCreate, and groupPrice
     * from each successful goodsInfo().
     */
    public int groupNum;
    public double groupPrice;
    public double bulkprice;

    /**
     * 获取拼团信息
     */
    private void getGroupMsg() {
        HashMap<String, String> map = new HashMap<>();
        LLog.d( map + "");
        RetrofitUtil.Api().getGroupMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupMsg>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupMsg groupMsg) {
                        if (TextUtils.equals(groupMsg.getCode(), "000")) {
                            GlideUtils.loadCircleImageView(mContext, groupMsg.getData().getImg(), goodsInfoGroupImg, -1);
                            goodsInfoGroupNum.setText(groupMsg.getData().getPintuanNum());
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
     * Set by goodsInfo(); share() does nothing until all three are non-empty.
     */
    private String shareName;
    private String shareLogo;
    private String sharePath;

    /**
     * The last stock figure returned by queryNum.
     */
    private int num;

    /**
     * 查询规格库存
     */
    private void queryNum(TextView goodsSpecsSalesNumItem1) {
        Map<String, String> map = new HashMap<>();
        if (goodsSpecsBean == null) {
            return;
        } else {
            String specsId = goodsSpecsBean.getSpecsId();
            if (!TextUtils.isEmpty(specsId)) {
                map.put("goodsItemId", specsId);
            }
            LLog.e("goodsItemId = " + specsId);
            LLog.d( map + "");
            RetrofitUtil.Api().queryNum(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<QueryNum>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(QueryNum queryNum) {
                            if (TextUtils.equals(queryNum.getCode(), "000")) {
                                num = queryNum.getData().getStore();
                                LLog.e("num = " + num);

                                goodsSpecsSalesNumItem1.setText(String.valueOf(num));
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
    }

    /**
     * 加入购物车
     */
    private void addGoods() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        String itemId = goodsSpecsBean.getSpecsId();
        String userId = holder.getMemberInfo().getId();
        int selectNum = goodsSpecsBean.getSelectNum();
        if (!TextUtils.isEmpty(itemId)) {
            map.put("itemId", itemId);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("goodsId", goodsId);
        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        if (selectNum > 0) {
            map.put("goodsNum", String.valueOf(selectNum));
            RetrofitUtil.Api().addShopCar(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            dismissProgressDialog();
                            try {
                                // The body is read as raw JSON; only code "000" shows the success
                                // toast, and other codes pass silently.
                                String string = responseBody.string();
                                JSONObject jsonObject = new JSONObject(string);
                                LogUtil.e("135", jsonObject.toString());
                                // The code is compared as text, so a numeric 0 would print as "0"
                                // and not match.
                                if (TextUtils.equals(String.valueOf(jsonObject.get("code")), "000")) {
                                    Utils.toastError(mContext, "商品添加成功");
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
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
        } else {
            dismissProgressDialog();
            Utils.toastError(mContext, "请选择商品");
        }

    }

    /**
     * Needs the three share fields from a successful goodsInfo(); it downloads the logo, and the
     * board opens once the bitmap arrives.
     */
    public void share() {
        if (!TextUtils.isEmpty(shareName) && !TextUtils.isEmpty(shareLogo) && !TextUtils.isEmpty(sharePath)) {
            startDownload(shareLogo);
        }
    }

    private String companysId;

    /**
     * Fetches the bitmap on an IO thread and delivers it on the main thread. The subscription is
     * kept so onDestroy can dispose it. RxJava 2's emitter turns a null bitmap into an error, so
     * in that case only the progress dialog closes.
     */
    private void startDownload(String url) {
        showProgressDialog();
        addSubcription(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                Bitmap bitmap = null;
                bitmap = Utils.GetLocalOrNetBitmap(url);
                e.onNext(bitmap);
                e.onComplete();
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
                           }

                ));
    }

    /**
     * Expects an RQcode in msg.obj; its big flag chooses the enlarged overlay image over the small
     * QR icon.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RQcode rQcode = (RQcode) msg.obj;
            if (rQcode.isBig()) {
                goodsRqImg.setImageBitmap(rQcode.getRq());
            } else {
                goodsRq.setImageBitmap(rQcode.getRq());
            }

        }
    }


    /**
     * Creates the container on first use; a null disposable is ignored.
     */
    private void addSubcription(Disposable s) {
        if (s == null)
            return;
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(s);
    }

    private void disponse() {
        if (compositeDisposable != null) {
            // clear disposes every tracked subscription but leaves the container usable.
            compositeDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending logo download so its callback cannot open the share board after the
        // fragment is gone.
        disponse();
    }


    /**
     * Null until the first addSubcription call.
     */
    private CompositeDisposable compositeDisposable;
}
