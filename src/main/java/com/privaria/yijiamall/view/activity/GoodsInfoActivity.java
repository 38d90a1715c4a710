/*
 * Shows one product across goods, details and evaluation pages, and lets the user pick a SKU and a
 * quantity, then either add it to the cart or go on to order confirmation. init builds the pager
 * and calls parities, which fetches two exchange rates and, only on success, calls goodsInfo;
 * goodsInfo stores the product, converts its price with those rates and splits each item's
 * skuJsonHz into two lists of spec values. Footer clicks set the isGroup, isAlone and isBuy flags
 * and open the bottom dialog, whose tag clicks run setSpecs to resolve the selection into
 * goodsSpecsBean, price it and query its stock. The dialog's confirm action then reads
 * goodsSpecsBean and those flags to either start MakeSureOrderActivity or call addGoods.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.GoodSpecsBean;
import com.privaria.yijiamall.model.GoodsInfo;
import com.privaria.yijiamall.model.Parities;
import com.privaria.yijiamall.model.QueryNum;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.LogUtil;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.ItemTitlePagerAdapter;
import com.privaria.yijiamall.view.fragment.ClassifyFragment;
import com.privaria.yijiamall.view.fragment.GoodsCommentFragment;
import com.privaria.yijiamall.view.fragment.GoodsDeatilFragment;
import com.privaria.yijiamall.view.fragment.GoodsInfoFragment;
import com.privaria.yijiamall.view.widget.FromBottomDialog;
import com.privaria.yijiamall.view.widget.NewTagAdapter;
import com.privaria.yijiamall.view.widget.NewTagFlowLayout;
import com.privaria.yijiamall.view.widget.NoScrollViewPager;
import com.privaria.yijiamall.view.widget.PagerSlidingTabStrip;
import com.privaria.yijiamall.view.widget.TextViewDel;
import com.example.zhouwei.library.CustomPopWindow;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.umeng.socialize.UMShareAPI;
import com.zhy.view.flowlayout.FlowLayout;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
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
 * init copies the fields that initBundleData reads from the intent into the fragments' arguments,
 * so initBundleData must have run before init.
 */
public class GoodsInfoActivity extends BaseActivity {

    @BindView(R.id.toolbarReturn)
    ImageView toolbarReturn;
    @BindView(R.id.toolbarTitle)
    public TextView toolbarTitle;
    @BindView(R.id.toolbarMenu)
    ImageView toolbarMenu;
    @BindView(R.id.goodsInfoNSViewPager)
    public NoScrollViewPager goodsInfoNSViewPager;
    @BindView(R.id.pagerTab)
    public PagerSlidingTabStrip pagerTab;
    @BindView(R.id.goodInfoShopCar)
    TextView goodInfoAddShopCar;
    @BindView(R.id.goodInfoService)
    TextView goodInfoService;
    @BindView(R.id.goodInfoBuy)
    TextView goodInfoBuy;
    @BindView(R.id.goodsInfoCst)
    ConstraintLayout goodsInfoCst;
    @BindView(R.id.goodsInfoFooter)
    LinearLayout goodsInfoFooter;
    @BindView(R.id.goodsInfoGroupNum)
    TextView goodsInfoGroupNum;
    @BindView(R.id.goodsInfoGroupMoney)
    TextView goodsInfoGroupMoney;
    @BindView(R.id.goodsInfoGroupAloneMoney)
    TextView goodsInfoGroupAloneMoney;
    @BindView(R.id.goodInfoAddShopCarLinear)
    LinearLayout goodInfoAddShopCarLinear;
    @BindView(R.id.goodInfoBuyLinear)
    LinearLayout goodInfoBuyLinear;
    @BindView(R.id.iv_chat)
    public View iv_chat;

    /**
     * Product id from the intent; it goes into every fragment's arguments and into the detail and
     * cart requests, and is left out of a request map when empty.
     */
    private String goodsId;
    /**
     * Pager pages in tab order: goods, details, evaluation; the titles array built in init must
     * follow the same order.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private GoodsInfo goodsInfo;
    private CustomPopWindow mCustomPopWindow;
    private GoodsInfoFragment goodsInfoFragment;
    private GoodsDeatilFragment goodsDetailFragment;
    private GoodsCommentFragment goodsCommentFragment;
    private ClassifyFragment classifyFragment;
    private String specsName1;
    private String specsName2;
    /**
     * One entry per item of the loaded product, rebuilt on each goodsInfo call; each entry holds
     * its stock, price, spec values and the quantity the dialog shows for it.
     */
    private List<GoodSpecsBean> goodSpecsBeanList = new ArrayList<GoodSpecsBean>();
    /**
     * Distinct first-group spec values in first-seen order; a tag's position in the first flow
     * layout is its index in this list.
     */
    private List<String> goodSpecsList1 = new ArrayList<>();
    /**
     * Distinct second-group spec values in first-seen order; tag positions in the second flow
     * layout index into this list.
     */
    private List<String> goodSpecsList2 = new ArrayList<>();
    /**
     * Scratch quantity for the dialog's add and reduce; when the product has no items it is the
     * quantity itself.
     */
    private int selectNum;
    /**
     * SKU that matches the current dialog selection, or null when nothing matches; queryNum,
     * addGoods and the confirm action all return early or toast when it is null.
     */
    private GoodSpecsBean goodsSpecsBean;
    private String selectSpecsId;
    /**
     * Stock returned by the last queryNum call.
     */
    private int num;
    /**
     * Header values passed to the dialog: price and oldPrice in the base currency, dPrice and
     * aPrice as strings from Utils.getChangeMoney using dollarRate and aedRate.
     */
    private double price;
    private double oldPrice;
    private String dPrice;
    private String aPrice;
    private double praiseRate;
    private String pic;
    private FromBottomDialog fromBottomDialog;
    private String accid = null;
    private String name;
    private String companyId;
    private String shopName;
    private String freight;
    private String userId;
    /**
     * Set by parities from element 1 of its data list; aedRate comes from element 0. Both stay 0
     * until that call succeeds.
     */
    private double dollarRate;
    private double aedRate;
    /**
     * Factor from the product data that every displayed and ordered price is multiplied by after
     * currency conversion; a value of 1.0 leaves prices unchanged.
     */
    private double countryBili;
    /**
     * Stock of the SKU most recently touched by add or reduce.
     */
    private int count;
    /**
     * From the intent's "group" extra; switches the footer to the two group buttons and applies
     * the activity multiplier to SKU prices unless isAlone is set.
     */
    private boolean isGroup;
    /** 是否拼团单独购买 */
    private boolean isAlone;
    /**
     * -1 when the intent has no groupNum; init writes it to the footer only when it was given.
     */
    public int groupNum;
    /**
     * String form of the product's activity multiplier, set by goodsInfo. setSpecs and the confirm
     * action pass it to new BigDecimal, so it must be loaded before either of them runs.
     */
    private String activityPrice;
    /**
     * Plain product price, copied from the detail response.
     */
    public double groupPrice;
    /**
     * From the intent's "isFlash" extra; prices SKUs with the activity multiplier in the same way
     * as a group purchase that is not alone.
     */
    private boolean isFlash;
    /**
     * Written only by the two plain footer buttons, true for buy and false for add to cart; the
     * confirm action reads it to choose the order screen over addGoods.
     */
    private boolean isBuy;
    /**
     * Group price from the intent (0 when absent), shown in the group footer as given.
     */
    public double bulkprice;

    public View getIvChat() {
        return iv_chat;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_info;
    }

    /**
     * Passes each result on to UMShareAPI, which needs it to complete shares begun from this
     * screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Releases the UMShareAPI instance for this context once the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(mContext).release();
    }

    @Override
    protected void initBundleData() {
        // Missing booleans default to false, groupNum to -1 and bulkprice to 0.
        goodsId = getIntent().getStringExtra("goodsId");
        isGroup = getIntent().getBooleanExtra("group",false);
        isFlash = getIntent().getBooleanExtra("isFlash",false);
        groupNum = getIntent().getIntExtra("groupNum",-1);
        bulkprice = getIntent().getDoubleExtra("bulkprice",0);
    }

    @Override
    protected void init() {
        // Every page gets the same arguments, so all of them see the same product id and mode
        // flags.
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putBoolean("group",isGroup);
        bundle.putBoolean("isFlash",isFlash);
        bundle.putInt("groupNum",groupNum);
        bundle.putDouble("bulkprice",bulkprice);

        goodsInfoFragment = new GoodsInfoFragment();
        goodsInfoFragment.setArguments(bundle);
        fragmentList.add(goodsInfoFragment);
        goodsDetailFragment = new GoodsDeatilFragment();
        goodsDetailFragment.setArguments(bundle);
        fragmentList.add(goodsDetailFragment);
        goodsCommentFragment = new GoodsCommentFragment();
        goodsCommentFragment.setArguments(bundle);
        classifyFragment = new ClassifyFragment();
        fragmentList.add(goodsCommentFragment);
        String[] string = {getResources().getString(R.string.goods), getResources().getString(R.string.details), getResources().getString(R.string.evaluation)};

        // The titles array pairs with fragmentList by index, so its order must match the order in
        // which the fragments were added.
        goodsInfoNSViewPager.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList, string));
        // A limit of 3 keeps all three pages alive while the user swipes.
        goodsInfoNSViewPager.setOffscreenPageLimit(3);
        pagerTab.setViewPager(goodsInfoNSViewPager);
        // Group mode hides the plain cart and buy buttons and shows the two group buttons instead;
        // other modes do the reverse, so only one pair is ever visible.
        if (isGroup) {
            goodInfoAddShopCar.setVisibility(View.GONE);
            goodInfoBuy.setVisibility(View.GONE);
            goodInfoBuyLinear.setVisibility(View.VISIBLE);
            goodInfoAddShopCarLinear.setVisibility(View.VISIBLE);
        } else {
            goodInfoAddShopCar.setVisibility(View.VISIBLE);
            goodInfoBuy.setVisibility(View.VISIBLE);
            goodInfoBuyLinear.setVisibility(View.GONE);
            goodInfoAddShopCarLinear.setVisibility(View.GONE);
        }
        // Starts the load chain: exchange rates first, then product details, because the detail
        // handler converts prices with those rates.
        parities();
        // -1 is the "not given" default from initBundleData, so the footer keeps its layout text
        // in that case.
        if(groupNum != -1){
            goodsInfoGroupNum.setText(String.valueOf(groupNum));
        }
    }

    @OnClick({R.id.toolbarReturn, R.id.toolbarMenu, R.id.goodInfoService, R.id.goodInfoShopCar, R.id.goodInfoAddShopCar, R.id.goodInfoBuy,R.id.goodInfoAddShopCarLinear,R.id.goodInfoBuyLinear,R.id.iv_chat})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.toolbarReturn:
                finish();
                break;
            case R.id.toolbarMenu:
                Utils.showPopupWindow(toolbarMenu, mContext);
                break;
            case R.id.goodInfoService:
                // The contact details come with the product details, so nothing opens before they
                // have loaded.
                if(goodsInfo != null){
                    showPopServiceView();
                }
                break;
            case R.id.goodInfoShopCar:
                intent = new Intent(mContext, ShopCarActivity.class);
                startActivity(intent);
                break;
            case R.id.goodInfoBuyLinear:
                if(TextUtils.isEmpty(holder.getMemberInfo().getId())){
                    intent = new Intent(mContext,LoginActivity.class);
                    intent.putExtra("type","type");
                    startActivity(intent);
                }else {
                    // This group button clears isAlone, so setSpecs applies the activity
                    // multiplier, while the dialog header shows the plain product price.
                    isAlone = false;
                    if(goodsInfo != null){
                        price = goodsInfo.getData().getPrice();
                        oldPrice = goodsInfo.getData().getYuanjia();
                        dPrice = Utils.getChangeMoney(goodsInfo.getData().getPrice(), dollarRate);
                        aPrice = Utils.getChangeMoney(goodsInfo.getData().getPrice(), aedRate);
                    }
                    showSpeciDialog();
                }
                break;
            case R.id.goodInfoAddShopCarLinear:
                if(TextUtils.isEmpty(holder.getMemberInfo().getId())){
                    intent = new Intent(mContext,LoginActivity.class);
                    intent.putExtra("type","type");
                    startActivity(intent);
                }else {
                    // This group button sets isAlone, so setSpecs prices SKUs at their plain
                    // price; the header gets price times the activity multiplier, for example 100
                    // × 0.8 = 80, computed through a BigDecimal built from the double and read
                    // back through its string.
                    isAlone = true;
                    if(goodsInfo != null){
                        price = Double.valueOf(String.valueOf(new BigDecimal(goodsInfo.getData().getPrice()).multiply(new BigDecimal(goodsInfo.getData().getActivityPrice()))));
                        oldPrice = goodsInfo.getData().getYuanjia();
                        dPrice = Utils.getChangeMoney(Double.valueOf(String.valueOf(new BigDecimal(goodsInfo.getData().getPrice()).multiply(new BigDecimal(goodsInfo.getData().getActivityPrice())))), dollarRate);
                        aPrice = Utils.getChangeMoney(Double.valueOf(String.valueOf(new BigDecimal(goodsInfo.getData().getPrice()).multiply(new BigDecimal(goodsInfo.getData().getActivityPrice())))), aedRate);
                    }
                    showSpeciDialog();
                }
                break;
            case R.id.goodInfoAddShopCar:
                if(TextUtils.isEmpty(holder.getMemberInfo().getId())){
                    intent = new Intent(mContext,LoginActivity.class);
                    intent.putExtra("type","type");
                    startActivity(intent);
                }else {
                    LLog.e("000000000000000000000000");
                    // isBuy false sends the dialog's confirm action to addGoods unless the screen
                    // is in group or flash mode.
                    isBuy = false;
                    showSpeciDialog();
                }
                break;
            case R.id.goodInfoBuy:
                if(TextUtils.isEmpty(holder.getMemberInfo().getId())){
                    intent = new Intent(mContext,LoginActivity.class);
                    intent.putExtra("type","type");
                    startActivity(intent);
                }else {
                    // isBuy true makes the dialog's confirm action open the order screen instead
                    // of adding to the cart.
                    isBuy = true;
                    showSpeciDialog();
                }
                break;
            case R.id.iv_chat:
                // accid must be set through setAccid before chat opens; after that a null
                // AppHolder.memberInfo still sends the user to login first.
                if (!TextUtils.isEmpty(accid)) {
                    if (AppHolder.memberInfo == null) {
                        ToastHelper.showToast(mContext, mContext.getResources().getString(R.string.not_login));
                        startActivity(new Intent(mContext,LoginActivity.class));
                        return;
                    }
                    NimUIKit.startP2PSession(mContext,accid);
                } else {
                    ToastHelper.showToast(mContext, mContext.getResources().getString(R.string.not_online_service));
                }
                break;
        }

    }

    /**
     * 联系商家
     */
    private void showPopServiceView() {
        // Builds a contact popup from the loaded product's QQ, phone and email fields. Its views
        // each start a different contact route: dialer, messaging app, clipboard copy or in-app
        // chat.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_pw_service, null);
        ConstraintLayout layout = view.findViewById(R.id.pwServiceCst);
        TextView phoneView = view.findViewById(R.id.pwServicePhone);
        TextView pwServiceEm = view.findViewById(R.id.pwServiceEm);
        TextView qqView = view.findViewById(R.id.pwServiceQq);
        TextView serviceView = view.findViewById(R.id.pwServiceTv4);
        // goodsInfo is read without a null check here; the only caller, the service button, runs
        // this only after the details have loaded.
        qqView.setText(goodsInfo.getData().getQq());
        phoneView.setText(goodsInfo.getData().getShopPhone());
        pwServiceEm.setText(goodsInfo.getData().getShopEmail());
        mCustomPopWindow = new CustomPopWindow
                .PopupWindowBuilder(this)
                .setView(view)
                .create();
        int[] location = new int[2];
        goodsInfoNSViewPager.getLocationOnScreen(location);
        int[] location1 = new int[2];
        goodsInfoFooter.getLocationOnScreen(location1);
        // The popup's top edge sits Utils.dip2px(120) pixels above the footer's top; for example,
        // with the footer top at 1800 and dip2px returning 360, the popup is placed at y = 1440
        // with x = 0.
        mCustomPopWindow.showAtLocation(goodsInfoNSViewPager, Gravity.LEFT | Gravity.TOP, 0, location1[1] - Utils.dip2px(120, this));

        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + goodsInfo.getData().getShopPhone()));
                mContext.startActivity(intent);
            }
        });

        qqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A chat link is opened only when a QQ number is present and the app package
                // passed to checkApkExist is installed; otherwise the user gets a toast.
                if(!goodsInfo.getData().getQq().equals("")){
                    if(Utils.checkApkExist(mContext,"com.tencent.mobileqq")){
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + goodsInfo.getData().getQq() + "&version=1")));
                    }else{
                        Utils.toastError(mContext,"本机未安装QQ应用");
                    }
                }
            }
        });

        pwServiceEm.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press copies the shown email text to the clipboard; returning false
                // leaves the long click unconsumed.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(pwServiceEm.getText());
                Utils.toastError(GoodsInfoActivity.this.mContext,"已复制");
                return false;
            }
        });

        serviceView.setOnClickListener(clickedView -> {
            // The popup closes before either the chat opens or the toast shows.
            mCustomPopWindow.dissmiss();
            if (!TextUtils.isEmpty(accid)) {
                NimUIKit.startP2PSession(mContext,accid);
            }else {
                ToastHelper.showToast(mContext,mContext.getResources().getString(R.string.not_online_service));
            }
        });
    }


    /**
     * Nothing in this class sets accid; until a caller does, both chat entry points show the
     * not-online toast.
     */
    public void setAccid(String accid) {
        this.accid = accid;
    }


    /**
     * Stored only to be passed to MakeSureOrderActivity as the freight extra; it stays null if
     * never set.
     */
    public void setFreight(String freight) {
        this.freight = freight;
    }

    /**
     * Returns the last element in the layout's selected-set iteration order, which with single
     * selection is the one selected index, or -1 when nothing is selected.
     */
    private int getSelectPosition(NewTagFlowLayout newTagFlowLayout){
        int position = -1;
        Set<Integer> set = newTagFlowLayout.getSelectedList();
        for (Integer integer : set) {
            position = integer;
        }
        return position;
    }

    /**
     * Resolves the dialog selection into goodsSpecsBean, writes its quantity and its three prices
     * into the dialog, disables second-group tags that the chosen first value does not offer, and
     * then refreshes stock through queryNum. It reads goodSpecsBeanList and both spec lists, so
     * goodsInfo must have filled them first.
     */
    private void setSpecs(NewTagFlowLayout specsFlowLayout1,NewTagFlowLayout specsFlowLayout2,NewTagAdapter<String> adapter,TextView goodsSpecsSalesNumItem,TextView goodsSpecsNumTv,TextView goodsSpecsPriceItem,TextViewDel goodsSpecsOldPriceItem,TextView goodsSpecsItemDolor,TextView goodsSpecsItemAED){
        Set<Integer> set1 = new HashSet<>();
        List<String> tempList = new ArrayList<>();
        // A selection that matches no SKU leaves nothing chosen, not the SKU picked before.
        this.goodsSpecsBean = null;
        for (int i = 0; i < goodSpecsBeanList.size(); i++) {
            GoodSpecsBean goodsSpecsBean = goodSpecsBeanList.get(i);
            int specsPosition1 = getSelectPosition(specsFlowLayout1);
            int specsPosition2 = getSelectPosition(specsFlowLayout2);
            LLog.e("specsPosition1 = "+specsPosition1);
            LLog.e("specsPosition2 = "+specsPosition2);
            // With no first-group selection, no SKU can match.
            if(specsPosition1 == -1){
                continue;
            }
            // Collects every second-group value offered together with the chosen first value; the
            // loop after this one uses these values to decide which second-group tags stay
            // enabled.
            if(TextUtils.equals(goodsSpecsBean.getSpecs1(),goodSpecsList1.get(specsPosition1))){
                tempList.add(goodsSpecsBean.getSpecs2());
            }
            /** 没有第二组规格或尚未选择第二组规格 */
            if (TextUtils.isEmpty(goodsSpecsBean.getSpecs2()) || specsPosition2 == -1) {
                // With no second group in play, matching uses the first value alone; a later
                // matching bean overwrites an earlier one, so the last match in list order wins.
                if (TextUtils.equals(goodsSpecsBean.getSpecs1(), goodSpecsList1.get(specsPosition1))) {
                    this.goodsSpecsBean = goodsSpecsBean;
                    LLog.e("id = " + this.goodsSpecsBean.getSpecsId());
                    /** 容错处理 商品库存是否为零 */
                    if(goodsSpecsBean.getCount()>0){
                        goodsSpecsBean.setSelectNum(1);
                    }else {
                        goodsSpecsBean.setSelectNum(0);
                    }
                    // Each time a SKU is resolved, its quantity resets to 1, or to 0 when it has
                    // no stock, and the shown count follows.
                    goodsSpecsNumTv.setText(String.valueOf(this.goodsSpecsBean.getSelectNum()));
                    LLog.e("++++++++++++++++goodsSpecsBean.getPrice() = " + goodsSpecsBean.getPrice());
                    String price;
                    String dPrice;
                    String aPrice;
                    LLog.e("isGroup = " + isGroup);
                    LLog.e("isAlone = " + isAlone);
                    // The activity multiplier applies only to group or flash purchases that are
                    // not alone. For example, with an item price of 50.0 and an activityPrice of
                    // 0.9, price = "45.00"; with a dollarRate of 0.15, dPrice = "6.7500".
                    if ((isGroup || isFlash) && !isAlone) {
                        price = String.valueOf(new BigDecimal(String.valueOf(goodsSpecsBean.getPrice())).multiply(new BigDecimal(String.valueOf(activityPrice))));
                        LLog.e("2222222222222222price = " + price);
                        dPrice = String.valueOf(new BigDecimal(String.valueOf(this.dollarRate)).multiply(new BigDecimal(price)));
                        aPrice = String.valueOf(new BigDecimal(String.valueOf(this.aedRate)).multiply(new BigDecimal(price)));
                    } else if (isGroup && isAlone) {
                        price = String.valueOf(goodsSpecsBean.getPrice());
                        LLog.e("1111111111111price = " + price);
                        dPrice = String.valueOf(new BigDecimal(String.valueOf(this.dollarRate)).multiply(new BigDecimal(price)));
                        aPrice = String.valueOf(new BigDecimal(String.valueOf(this.aedRate)).multiply(new BigDecimal(price)));
                    } else {
                        price = String.valueOf(goodsSpecsBean.getPrice());
                        dPrice = String.valueOf(new BigDecimal(String.valueOf(this.dollarRate)).multiply(new BigDecimal(price)));
                        aPrice = String.valueOf(new BigDecimal(String.valueOf(this.aedRate)).multiply(new BigDecimal(price)));
                    }
                    LLog.e("++++++++++++++++++++price = " + price);
                    LLog.e("++++++++++++++++++++dPrice = " + dPrice);
                    LLog.e("++++++++++++++++++++aPrice = " + aPrice);
                    LLog.e("++++++++++++++++++++countryBili = " + countryBili);
                    // Converted prices are then scaled by countryBili; continuing the example with
                    // countryBili 1.0, the results are "45.000" and "6.75000" before
                    // Utils.get3Double formats them.
                    String finalPrice = String.valueOf(new BigDecimal(price).multiply(new BigDecimal(String.valueOf(countryBili))));
                    String finalDolorPrice = String.valueOf(new BigDecimal(dPrice).multiply(new BigDecimal(String.valueOf(countryBili))));
                    String finalArrPrice = String.valueOf(new BigDecimal(aPrice).multiply(new BigDecimal(String.valueOf(countryBili))));

                    goodsSpecsPriceItem.setText("￥ " + Utils.get3Double(Double.valueOf(finalPrice)));
                    goodsSpecsItemDolor.setText("$ " + Utils.get3Double(Double.valueOf(finalDolorPrice)));
                    goodsSpecsItemAED.setText("AED " + Utils.get3Double(Double.valueOf(finalArrPrice)));
                }
                // Skipping to the next bean keeps the two-group match below from running for a
                // bean that was already handled here.
                continue;

            }
            // Both indexes must fit their lists before get is called; otherwise the selection
            // cannot name a SKU and goodsSpecsBean is cleared.
            if(specsPosition1 < goodSpecsList1.size() && specsPosition2 < goodSpecsList2.size()){
                if(TextUtils.equals(goodsSpecsBean.getSpecs1(),goodSpecsList1.get(specsPosition1))
                        && TextUtils.equals(goodsSpecsBean.getSpecs2(),goodSpecsList2.get(specsPosition2))){
                    this.goodsSpecsBean = goodsSpecsBean;
                    LLog.e("id = "+this.goodsSpecsBean.getSpecsId());
                    /** 容错处理 商品库存是否为零 */
                    if(goodsSpecsBean.getCount()>0){
                        goodsSpecsBean.setSelectNum(1);
                    }else {
                        goodsSpecsBean.setSelectNum(0);
                    }
                    goodsSpecsNumTv.setText(String.valueOf(this.goodsSpecsBean.getSelectNum()));
                    LLog.e("++++++++++++++++oldPrice = " + price);
                    LLog.e("isGroup = " + isGroup);
                    LLog.e("isAlone = " + isAlone);
                    String price;
                    String dPrice;
                    String aPrice;
                    // This parses as (!isGroup && !isFlash) || isAlone, so the plain price is used
                    // unless a group or flash purchase is not alone; that gives the same split as
                    // the first-group-only branch above.
                    if (!isGroup && !isFlash || isAlone) {
                        price = String.valueOf(goodsSpecsBean.getPrice());
                        dPrice = String.valueOf(new BigDecimal(String.valueOf(this.dollarRate)).multiply(new BigDecimal(price)));
                        aPrice = String.valueOf(new BigDecimal(String.valueOf(this.aedRate)).multiply(new BigDecimal(price)));
                    } else if (isGroup && isAlone) {
                        price = String.valueOf(goodsSpecsBean.getPrice());
                        dPrice = String.valueOf(new BigDecimal(String.valueOf(this.dollarRate)).multiply(new BigDecimal(price)));
                        aPrice = String.valueOf(new BigDecimal(String.valueOf(this.aedRate)).multiply(new BigDecimal(price)));
                    } else {
                        // The same multiplier path as above: item price × activityPrice, then
                        // converted by each rate.
                        price = String.valueOf(new BigDecimal(String.valueOf(goodsSpecsBean.getPrice())).multiply(new BigDecimal(String.valueOf(activityPrice))));
                        dPrice = String.valueOf(new BigDecimal(String.valueOf(this.dollarRate)).multiply(new BigDecimal(price)));
                        aPrice = String.valueOf(new BigDecimal(String.valueOf(this.aedRate)).multiply(new BigDecimal(price)));
                    }
                    LLog.e("++++++++++++++++++++price = " + price);
                    LLog.e("++++++++++++++++++++dPrice = " + dPrice);
                    LLog.e("++++++++++++++++++++aPrice = " + aPrice);
                    LLog.e("++++++++++++++++++++countryBili = " + countryBili);
                    String finalPrice = String.valueOf(new BigDecimal(price).multiply(new BigDecimal(String.valueOf(countryBili))));
                    String finalDolorPrice = String.valueOf(new BigDecimal(dPrice).multiply(new BigDecimal(String.valueOf(countryBili))));
                    String finalArrPrice = String.valueOf(new BigDecimal(aPrice).multiply(new BigDecimal(String.valueOf(countryBili))));

                    goodsSpecsPriceItem.setText("￥ " + Utils.get3Double(Double.valueOf(finalPrice)));
                    goodsSpecsItemDolor.setText("$ " + Utils.get3Double(Double.valueOf(finalDolorPrice)));
                    goodsSpecsItemAED.setText("AED " + Utils.get3Double(Double.valueOf(finalArrPrice)));
                }
            }else {
                // Out-of-range indexes hold for every bean in this pass, so the selection ends up
                // empty for the whole call.
                this.goodsSpecsBean = null;
            }
        }

        /** 设置不可选择按钮处理 */
        for (int i = 0; i < goodSpecsList2.size(); i++) {
            // A second-group value is disabled when no bean pairs it with the chosen first value;
            // for example, with list [S, M, L] and only M and L offered, index 0 goes into the
            // disabled set.
            boolean offered = false;
            String ss = goodSpecsList2.get(i);
            for (int j = 0; j < tempList.size(); j++) {
                String sss = tempList.get(j);

                if(TextUtils.equals(ss,sss)){
                    offered = true;
                    LLog.e("11111111111111111 = "+ss);
                    LLog.e("22222222222222222 = "+sss);
                }
            }
            if (!offered) {
                LLog.e("set1 = "+i);
                set1.add(i);
            }
        }
        // Indexes in set1 become unselectable tags in the second flow layout; an empty set enables
        // them all.
        adapter.setNoCheckedPosList(set1);
        // Stock is fetched for whatever goodsSpecsBean now holds; queryNum does nothing when it is
        // null.
        queryNum(goodsSpecsSalesNumItem);
    }

    /**
     * 查询商品详情
     */
    private void goodsInfo() {
        // Reloads product details and rebuilds the SKU lists from scratch, so repeated calls do
        // not pile up duplicate specs. It converts prices with dollarRate and aedRate, which
        // parities sets before calling it.
        goodSpecsBeanList.clear();
        goodSpecsList1.clear();
        goodSpecsList2.clear();
        Map<String, String> map = new HashMap<>();
        // Empty ids are left out of the request; userId is sent only for a logged-in member.
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("goodsId", goodsId);
        }
        if (!TextUtils.isEmpty(holder.getMemberInfo().getId())) {
            map.put("userId", holder.getMemberInfo().getId());
        }
        LLog.e("goodsId = " + goodsId);
        LLog.e("userId = " + holder.getMemberInfo().getId());
        // Paging and appraiseType are fixed, so one page of size one is requested along with the
        // details.
        map.put("pageNum", "1");
        map.put("countryId", AppHolder.getCountryId());
        map.put("pageSize", "1");
        map.put("appraiseType","");
        LLog.d("" + map);
        LLog.d("33333333 == " + map);
        RetrofitUtil.Api().goodsInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<GoodsInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GoodsInfo goodsInfo) {
                        // Closes the progress dialog opened in parities, whether or not the
                        // response code reports success.
                        dismissProgressDialog();
                        LLog.e("code = " + goodsInfo.getCode());
                        // "000" is the success code checked by every response in this class; any
                        // other code only shows the expired-product toast.
                        if (TextUtils.equals(goodsInfo.getCode(), "000")) {
                            shopName = goodsInfo.getData().getShaoperName();
                            companyId = goodsInfo.getData().getCompanyId();
                            GoodsInfoActivity.this.goodsInfo = goodsInfo;
                            name = GoodsInfoActivity.this.goodsInfo.getData().getName();
                            countryBili = goodsInfo.getData().getCountryBili();
                            // An unmarketable product still loads fully; the user only gets a
                            // toast.
                            if(TextUtils.equals(goodsInfo.getData().getMarketable(),"false")){
                                Utils.toastError(GoodsInfoActivity.this,(String)getResources().getText(R.string.Product_has_expired));
                            }
                            goodsInfoGroupAloneMoney.setText("￥" + String.valueOf(goodsInfo.getData().getPrice()));
                            groupPrice = goodsInfo.getData().getPrice();
                            goodsInfoGroupMoney.setText("￥" + String.valueOf(bulkprice));
                            activityPrice = String.valueOf(goodsInfo.getData().getActivityPrice());
                            // Group and flash modes show price × activity multiplier in the dialog
                            // header; for example, 100 × 0.8 gives 80 before the dollar and AED
                            // conversions.
                            if (isGroup || isFlash) {
                                price = Double.valueOf(String.valueOf(new BigDecimal(goodsInfo.getData().getPrice()).multiply(new BigDecimal(goodsInfo.getData().getActivityPrice()))));
                                oldPrice = goodsInfo.getData().getYuanjia();
                                dPrice = Utils.getChangeMoney(Double.valueOf(String.valueOf(new BigDecimal(goodsInfo.getData().getPrice()).multiply(new BigDecimal(goodsInfo.getData().getActivityPrice())))), dollarRate);
                                aPrice = Utils.getChangeMoney(Double.valueOf(String.valueOf(new BigDecimal(goodsInfo.getData().getPrice()).multiply(new BigDecimal(goodsInfo.getData().getActivityPrice())))), aedRate);
                                LLog.e("dPrice"+dPrice);
                            } else {
                                price = goodsInfo.getData().getPrice();
                                oldPrice = goodsInfo.getData().getYuanjia();
                                dPrice = Utils.getChangeMoney(goodsInfo.getData().getPrice(), dollarRate);
                                aPrice = Utils.getChangeMoney(goodsInfo.getData().getPrice(), aedRate);
                            }
                            praiseRate = goodsInfo.getData().getPraiseRate();
                            pic = goodsInfo.getData().getDefaultPicSrc();
                            List<GoodsInfo.DataBean.GoodsItemsBean> goodsItemsBeans = goodsInfo.getData().getGoodsItems();
                            // Each item becomes one bean whose spec values come from its
                            // skuJsonHz.
                            if (goodsItemsBeans.size() > 0) {
                                for (GoodsInfo.DataBean.GoodsItemsBean goodsItems : goodsItemsBeans) {
                                    GoodSpecsBean goodSpecsBean = new GoodSpecsBean();
                                    String id = goodsItems.getId();
                                    String skuJsonHz = goodsItems.getSkuJsonHz();
                                    double price = goodsItems.getPrice();
                                    goodSpecsBean.setCount(goodsItems.getStore());
                                    goodSpecsBean.setPrice(price);
                                    goodSpecsBean.setSpecsId(id);
                                    goodSpecsBean.setSkuJsonHz(skuJsonHz);
                                    LLog.e("skuJsonHz = " + skuJsonHz);
                                    goodSpecsBean.setName(name);
                                    goodSpecsBean.setDefaultPicSrc(pic);
                                    goodSpecsBean.setYuanjia(goodsInfo.getData().getYuanjia());
                                    goodSpecsBean.setCountryId(goodsInfo.getData().getCountryId());

                                    if(!TextUtils.isEmpty(skuJsonHz)){
                                        /** 分割 ， */
                                        String[] strings = skuJsonHz.split(",");
                                        String[] ss1 = strings[0].split(":");
                                        String title = ss1[0];
                                        // Only the first non-empty title seen becomes a group's
                                        // name; later items cannot rename it.
                                        if(!TextUtils.isEmpty(title)  && TextUtils.isEmpty(specsName1)){
                                            specsName1 = title;
                                        }

                                        if(ss1.length>1) {
                                            String s = ss1[1];
                                            if (!TextUtils.isEmpty(s)) {
                                                // Values are added once each, in first-seen order,
                                                // because tag positions in the dialog index these
                                                // lists.
                                                if (!goodSpecsList1.contains(s)) {
                                                    goodSpecsList1.add(s);
                                                }
                                                goodSpecsBean.setSpecs1(s);
                                            }
                                        }
                                        if(strings.length>1){
                                            ss1 = strings[1].split(":");
                                            title = ss1[0];
                                            if(!TextUtils.isEmpty(title)  && TextUtils.isEmpty(specsName2)){
                                                specsName2 = title;
                                            }

                                            if(ss1.length>1) {
                                                String s = ss1[1];
                                                if (!TextUtils.isEmpty(s)) {
                                                    if (!goodSpecsList2.contains(s)) {
                                                        goodSpecsList2.add(s);
                                                    }
                                                    goodSpecsBean.setSpecs2(s);
                                                }
                                            }
                                        }
                                    }
                                    // A bean is added even when skuJsonHz is empty, in which case
                                    // its spec values stay unset.
                                    goodSpecsBeanList.add(goodSpecsBean);
                                }

                                if(goodSpecsBeanList.size()<1){
                                    selectNum = 1;
                                }
                            }
                        }else {
                            Utils.toastError(GoodsInfoActivity.this,(String)getResources().getText(R.string.Product_has_expired));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the progress dialog and leaves the previous
                        // product data in place.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取汇率
     */
    private void parities() {
        // Opens the progress dialog that goodsInfo, or an error here, closes, then fetches
        // exchange rates with an empty parameter map.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        LLog.d("" + map);
        RetrofitUtil.Api().parities(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Parities>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Parities parities) {
                        if (TextUtils.equals(parities.getCode(), "000")) {
                            // The rates are picked by position in the response list: index 1 for
                            // dollars and index 0 for AED.
                            dollarRate = parities.getData().get(1).getValue();
                            aedRate = parities.getData().get(0).getValue();
                            // Details load only after the rates are in, since their price
                            // conversion uses them.
                            goodsInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the chain stops here and goodsInfo is not called, so only the
                        // progress dialog is closed.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询此商品数量
     */
    private void queryNum(TextView goodsSpecsSalesNumItem) {
        // Fetches the live stock of the current SKU and writes it to the given view and to num;
        // with no SKU selected it sends nothing.
        Map<String, String> map = new HashMap<>();
        if(goodsSpecsBean == null){
            return;
        }
        String specsId = goodsSpecsBean.getSpecsId();
        if (!TextUtils.isEmpty(specsId)) {
            map.put("goodsItemId", specsId);
        }
        LLog.e("goodsItemId = " + specsId);
        LLog.d("" + map);
        RetrofitUtil.Api().queryNum(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryNum>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryNum num) {
                        // The view is updated only on a success code; other responses leave the
                        // last shown stock in place.
                        if (TextUtils.equals(num.getCode(), "000")) {
                            GoodsInfoActivity.this.num = num.getData().getStore();
                            LLog.e("num = " + GoodsInfoActivity.this.num);
                            goodsSpecsSalesNumItem.setText(String.valueOf(GoodsInfoActivity.this.num));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure only closes the progress dialog.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     *  添加商品
     */
    private void addGoods(){
        // Adds the current SKU to the cart with the quantity held in the bean. The confirm action
        // calls this only when goodsSpecsBean is not null.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        if(goodsSpecsBean == null){
            return;
        }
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
        // A quantity of 0, which is what an out-of-stock SKU gets in setSpecs, never reaches the
        // server; the user is asked to choose a product instead.
        if(selectNum >0){
            map.put("goodsNum",String.valueOf(selectNum));
            RetrofitUtil.Api().addShopCar(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            dismissProgressDialog();
                            try {
                                // The body is parsed as JSON by hand, and a success toast appears
                                // only when its code field reads "000"; read or parse failures are
                                // printed and nothing else happens.
                                String result = responseBody.string();
                                JSONObject jsonObject = new JSONObject(result);
                                LogUtil.e("135",jsonObject.toString());
                                if(TextUtils.equals(String.valueOf(jsonObject.get("code")),"000")){
                                    Utils.toastError(mContext,"商品添加成功");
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
        }else {
            dismissProgressDialog();
            Utils.toastError(mContext,"请选择商品");
        }
    }

    /** 规格选择弹窗 */
    private void showSpeciDialog() {
        // Reuses one dialog for the whole activity, replacing its three listeners on every call.
        // It hands the header values to the dialog only after the details have loaded.
        if(fromBottomDialog == null) {
            fromBottomDialog = new FromBottomDialog(mContext);
        }
        /** 初始化选中数据 */
        fromBottomDialog.setGoodsSpeclListener(new FromBottomDialog.GoodsSpeclListener() {
            @Override
            public void init(NewTagFlowLayout specsFlowLayout1,NewTagFlowLayout specsFlowLayout2,TextView specsName1View, TextView specsName2View
                    ,TextView goodsSpecsSalesNumItem, TextView goodsSpecsNumTv, TextView goodsSpecsPriceItem,
                    TextViewDel goodsSpecsOldPriceItem, TextView goodsSpecsItemDolor, TextView goodsSpecsItemAED) {
                // Runs against the dialog's views: it names both groups, binds one adapter per
                // spec list, wires the tag clicks, preselects index 0 in both groups and resolves
                // that first selection.
                if(!TextUtils.isEmpty(specsName1)){
                    specsName1View.setText(specsName1);
                }
                if(!TextUtils.isEmpty(specsName2)){
                    specsName2View.setText(specsName2);
                }
                // Each adapter reads from the activity's lists, so they show whatever goodsInfo
                // loaded most recently.
                NewTagAdapter<String> adapter1 = new  NewTagAdapter<String>(goodSpecsList1) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_specs_itme, null, true);
                        tv.setText(goodSpecsList1.get(position));
                        return tv;
                    }
                };
                specsFlowLayout1.setAdapter(adapter1);

                NewTagAdapter<String> adapter2 = new  NewTagAdapter<String>(goodSpecsList2) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_specs_itme, null, true);
                        tv.setText(goodSpecsList2.get(position));
                        return tv;
                    }
                };

                // A first-group click makes that tag the only selection and then picks a
                // second-group value that fits it.
                specsFlowLayout1.setOnTagClickListener(new NewTagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        Set<Integer> integerSet = new HashSet<>();
                        integerSet.add(position);
                        adapter1.setSelectedList(integerSet);
                        specsFlowLayout1.onChanged();
                        /** 获取第一级中选择的规格item */
                        int specsPosition1 = getSelectPosition(specsFlowLayout1);
                        // Keeps the lowest second-group index offered with the chosen first value;
                        // for example, with list [S, M, L] and matching beans offering L and M,
                        // selectPosition ends as 1.
                        int selectPosition = -1;
                        for (int i = 0; i < goodSpecsBeanList.size(); i++) {
                            GoodSpecsBean goodsSpecsBean = goodSpecsBeanList.get(i);
                            if(specsPosition1 != -1) {
                                if (TextUtils.equals(goodsSpecsBean.getSpecs1(), goodSpecsList1.get(specsPosition1))) {
                                    for (int j = 0; j < goodSpecsList2.size(); j++) {
                                        LLog.e("bean.getSpecs2() = "+goodsSpecsBean.getSpecs2());
                                        if (TextUtils.equals(goodsSpecsBean.getSpecs2(), goodSpecsList2.get(j))) {
                                            if(selectPosition == -1){
                                                selectPosition = j;
                                            }else if(selectPosition > j){
                                                selectPosition = j;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // When no bean offers a second value, the second group is left with
                        // nothing selected, so setSpecs matches on the first value alone.
                        Set<Integer> integerSet2 = new HashSet<>();
                        if(selectPosition!=-1){
                            integerSet2.add(selectPosition);
                        }
                        LLog.e(integerSet2.toString());
                        adapter2.setSelectedList(integerSet2);
                        specsFlowLayout2.onChanged();
                        // Resolves the SKU only after both selections are set, so pricing sees the
                        // new pair.
                        setSpecs(specsFlowLayout1,specsFlowLayout2,adapter2,goodsSpecsSalesNumItem, goodsSpecsNumTv,goodsSpecsPriceItem,goodsSpecsOldPriceItem,goodsSpecsItemDolor,goodsSpecsItemAED);
                        return false;
                    }
                });
                // A second-group click keeps the first-group choice and re-resolves the SKU with
                // the new second value.
                specsFlowLayout2.setOnTagClickListener(new NewTagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        Set<Integer> integerSet = new HashSet<>();
                        integerSet.add(position);
                        adapter2.setSelectedList(integerSet);
                        specsFlowLayout2.onChanged();
                        setSpecs(specsFlowLayout1,specsFlowLayout2,adapter2,goodsSpecsSalesNumItem, goodsSpecsNumTv,goodsSpecsPriceItem,goodsSpecsOldPriceItem,goodsSpecsItemDolor,goodsSpecsItemAED);
                        return false;
                    }
                });

                specsFlowLayout2.setOnSelectListener(new NewTagFlowLayout.OnSelectListener() {

                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        LLog.e(selectPosSet.toString());
                    }

                });

                // The second adapter is attached only after its listeners are set.
                specsFlowLayout2.setAdapter(adapter2);
                /** 默认选择第一个数据 */
                Set<Integer> exampleSet = new HashSet<>();
                // Both groups start at index 0 through one shared set, so the dialog opens with
                // the first value of each group chosen.
                exampleSet.add(0);
                adapter1.setSelectedList(exampleSet);
                adapter2.setSelectedList(exampleSet);
                // Resolving the default selection right away fills in the quantity, price and
                // stock before the user touches a tag.
                setSpecs(specsFlowLayout1,specsFlowLayout2,adapter2,goodsSpecsSalesNumItem, goodsSpecsNumTv,goodsSpecsPriceItem,goodsSpecsOldPriceItem,goodsSpecsItemDolor,goodsSpecsItemAED);
            }
        });
        fromBottomDialog.setGoodsSpeclOnclickListener(new FromBottomDialog.GoodsSpeclOnclickListener() {
            @Override
            public void add(TextView goodsSpecsNumTv) {
                /** 相加 */
                if(goodSpecsBeanList.size()>0) {
                    // No SKU matches the chosen specs (or none is chosen yet), so there is no
                    // quantity to change.
                    if(goodsSpecsBean == null){
                        Utils.toastError(mContext,"请选择规格");
                        return;
                    }
                    // Every entry with the current SKU's id gets the new quantity; setSpecs took
                    // goodsSpecsBean from this same list.
                    for (GoodSpecsBean goodSpecsBean : goodSpecsBeanList) {
                        if (TextUtils.equals(goodSpecsBean.getSpecsId(), goodsSpecsBean.getSpecsId())) {
                            count = goodSpecsBean.getCount();
                            selectNum = goodSpecsBean.getSelectNum();
                            // Increments only while below stock; for example, with a stock of 3,
                            // presses give 1 → 2 → 3 → 3.
                            if(count>0) {
                                if (selectNum < count) {
                                    selectNum++;
                                }
                            }
                            goodSpecsBean.setSelectNum(selectNum);
                            goodsSpecsNumTv.setText(String.valueOf(selectNum));
                        }

                    }
                }else {
                    // Without items there is no stock to check, so the quantity grows freely.
                    selectNum++;
                    goodsSpecsNumTv.setText(String.valueOf(selectNum));
                }
            }

            @Override
            public void reduce(TextView goodsSpecsNumTv) {
                /** 相减 */
                if(goodSpecsBeanList.size()>0) {
                    if(goodsSpecsBean == null){
                        Utils.toastError(mContext,"请选择规格");
                        return;
                    }
                    for (GoodSpecsBean goodSpecsBean : goodSpecsBeanList) {
                        if (TextUtils.equals(goodSpecsBean.getSpecsId(), goodsSpecsBean.getSpecsId())) {
                            count = goodSpecsBean.getCount();
                            selectNum = goodSpecsBean.getSelectNum();
                            // Never goes below 1; a quantity of 0 from an out-of-stock SKU stays
                            // at 0.
                            if (selectNum > 1) {
                                selectNum--;
                            }
                            goodSpecsBean.setSelectNum(selectNum);
                            goodsSpecsNumTv.setText(String.valueOf(selectNum));
                        }
                    }
                }else {
                    // The same floor of 1 applies to the item-less quantity.
                    if(selectNum>1){
                        selectNum--;
                        goodsSpecsNumTv.setText(String.valueOf(selectNum));
                    }
                }
            }
        });

        /** 加入购物车 */
        fromBottomDialog.setAddShopCarLinstener(new FromBottomDialog.AddShopCarLinstener() {
            @Override
            public void addShopCar() {
                // Nothing proceeds without a resolved SKU; group, flash or buy mode opens the
                // order screen with computed totals, and any other mode adds to the cart.
                if(goodsSpecsBean == null){
                    Utils.toastError(mContext,"请选择规格");
                    return;
                }
                if(isFlash || isGroup || isBuy){
                    String price;
                    String dPrice;
                    String aPrice;
                    // The unit price follows the same rule as in setSpecs, so the order total
                    // matches the price shown in the dialog.
                    if ((isGroup || isFlash) && !isAlone) {
                        price = String.valueOf(new BigDecimal(String.valueOf(goodsSpecsBean.getPrice())).multiply(new BigDecimal(String.valueOf(activityPrice))));
                        dPrice = String.valueOf(new BigDecimal(String.valueOf(dollarRate)).multiply(new BigDecimal(price)));
                        aPrice = String.valueOf(new BigDecimal(String.valueOf(aedRate)).multiply(new BigDecimal(price)));
                    } else {
                        price = String.valueOf(goodsSpecsBean.getPrice());
                        dPrice = String.valueOf(new BigDecimal(String.valueOf(dollarRate)).multiply(new BigDecimal(price)));
                        aPrice = String.valueOf(new BigDecimal(String.valueOf(aedRate)).multiply(new BigDecimal(price)));
                    }
                    LLog.e("++++++++++++++++++++price = " + price);
                    LLog.e("++++++++++++++++++++dPrice = " + dPrice);
                    LLog.e("++++++++++++++++++++aPrice = " + aPrice);
                    String finalPrice = String.valueOf(new BigDecimal(price).multiply(new BigDecimal(String.valueOf(countryBili))));
                    String finalDolorPrice = String.valueOf(new BigDecimal(dPrice).multiply(new BigDecimal(String.valueOf(countryBili))));
                    String finalArrPrice = String.valueOf(new BigDecimal(aPrice).multiply(new BigDecimal(String.valueOf(countryBili))));
                    // Totals are unit price × countryBili × quantity; for example, 45.00 × 1.0 × 2
                    // gives 90.000 before Utils.get3Double formats it.
                    String finalPrice1 = Utils.get3Double(Double.valueOf(String.valueOf(new BigDecimal(finalPrice).multiply(new BigDecimal(String.valueOf(goodsSpecsBean.getSelectNum()))))));
                    String finalDolorPrice1 = Utils.get3Double(Double.valueOf(String.valueOf(new BigDecimal(finalDolorPrice).multiply(new BigDecimal(String.valueOf(goodsSpecsBean.getSelectNum()))))));
                    String finalArrPrice1 = Utils.get3Double(Double.valueOf(String.valueOf(new BigDecimal(finalArrPrice).multiply(new BigDecimal(String.valueOf(goodsSpecsBean.getSelectNum()))))));
                    // The order screen gets the SKU, its quantity, the three formatted totals with
                    // currency prefixes, the shop data and the mode flags.
                    startActivity(new Intent(mContext,MakeSureOrderActivity.class).putExtra("type","goodsInfo").putExtra("goodId",goodsId)
                            .putExtra("itemId",goodsSpecsBean.getSpecsId())
                            .putExtra("goodsSpecsBean",goodsSpecsBean)
                            .putExtra("goodNum",goodsSpecsBean.getSelectNum())
                            .putExtra("price","￥"+finalPrice1)
                            .putExtra("dPrice","$"+finalDolorPrice1)
                            .putExtra("aPrice","AED"+finalArrPrice1)
                            .putExtra("shopName",shopName)
                            .putExtra("companyId",companyId)
                            .putExtra("isAlone",isAlone)
                            .putExtra("isGroup",isGroup)
                            .putExtra("freight",freight));
                    return;
                }
                // Only the plain add-to-cart path reaches this call.
                addGoods();
            }
        });
        LLog.e("dPrice = "+dPrice);
        LLog.e("dPrice = "+aPrice);
        LLog.e("dPrice = "+name);
        // dPrice, aPrice and name are filled only by a successful goodsInfo, so before the details
        // load the dialog gets no header values.
        if (!TextUtils.isEmpty(dPrice) && !TextUtils.isEmpty(aPrice) && !TextUtils.isEmpty(name)) {
            fromBottomDialog.goodsSpecl(price, oldPrice, dPrice, aPrice, praiseRate, pic, name,countryBili);
        }
    }

    @Override
    public void noticeChildStorageComplete(boolean state) {
        super.noticeChildStorageComplete(state);
        // share on the goods page runs only when the reported state is true.
        if (state) {
            goodsInfoFragment.share();
        }
    }

    @Override
    public void onEventMainThread(Intent bean) {
        super.onEventMainThread(bean);
        // Reacts only to events whose "type" extra is "type", the same marker this screen puts on
        // its login intents, and then has the goods page fetch rates again.
        if(TextUtils.equals("type",bean.getStringExtra("type"))){
            goodsInfoFragment.parities();
        }
    }
}
