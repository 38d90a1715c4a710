/*
 * Shows one review of an ordered product. The product header comes from Intent extras, and the
 * review text, rating and photos come from a server call. initBundleData reads the extras into
 * fields, fills the header views at once, then calls getShoucang, which sends goodId, userId and
 * orderId through Retrofit on an io thread and applies the first returned review on the main
 * thread. Tapping a photo in the grid opens ImagePagerActivity at that index. Subscriptions live
 * in one CompositeDisposable that onDestroy disposes, and the Handler path repeats the header fill
 * and request on the main thread.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.model.PingjiaXiangqingBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.MyGridView;
import com.privaria.yijiamall.utils.photo.ImagePagerActivity;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.DynamicGridAdapter;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价详情界面
 */
public class GoodsEvaluaSeeActivity extends BaseActivity {
    /**
     * Header, price and quantity views are filled from the Intent extras; content, UserRating and
     * myGridView are filled only from the server response.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.item_img)
    ImageView itemImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.tv_itemSku)
    TextView tvItemSku;
    @BindView(R.id.tv_disbursements)
    TextView tvDisbursements;  //成交价
    @BindView(R.id.tv_us_disbursements)
    TextView tvUsDisbursements;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;  //市场价
    @BindView(R.id.tv_ade_purchase)
    TextView tvAdePurchase;
    @BindView(R.id.shop_numb)
    TextView shopNumb;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.UserRating)
    RatingBar UserRating;
    @BindView(R.id.myGridView)
    MyGridView myGridView;

    /**
     * These empty defaults last only until initBundleData runs. getStringExtra returns null for a
     * key the caller did not put, so these fields may become null, and a null id is then sent as a
     * null map value.
     */
    private String userId="";
    private String goodId="";
    private String orderId="";
    private String title=" ";
    private String USD_Huilv="";
    private String ADE_huilv="";
    private String MarketbalePrice="";
    private String DealPrice="";
    private String nums="";
    private String goodsName="";
    private String goodsPic="";
    private String itemSku="";


    /**
     * Each successful response replaces these lists rather than appending to them; only element 0
     * of dataBeanList is shown.
     */
    private List<PingjiaXiangqingBean.DataBean> dataBeanList = new ArrayList<>();
    private List<PingjiaXiangqingBean.DataBean.PingPicListBean> picListBeanList = new ArrayList<>();
    DynamicGridAdapter dynamicGridAdapter;

    /**
     * Collects every request subscription so onDestroy can end them together and a late response
     * never reaches the views of a finished activity.
     */
    private final CompositeDisposable pingjiaDisposables = new CompositeDisposable();


    /**
     * Built without a Looper argument, so it binds to the thread creating the activity, which is
     * the main thread, and handleMessage may touch views. On MSG_ONE it refetches the review and
     * repaints the header from the current field values.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ONE:
                    getShoucang();
                    shopName.setText(goodsName);
                    tvItemSku.setText(itemSku);
                    tvDisbursements.setText(DealPrice);
                    tvPurchase.setText(MarketbalePrice);
                    tvUsDisbursements.setText(USD_Huilv);
                    tvAdePurchase.setText(ADE_huilv);
                    shopNumb.setText(nums);
                    GlideUtils.loadImageView(GoodsEvaluaSeeActivity.this, goodsPic, itemImg, R.drawable.product_img);
                    break;
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_pingjia;
    }

    @Override
    protected void init() {
        title = (String) getResources().getText(R.string.Product_review);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText(title);
    }

    @Override
    protected void initBundleData() {
        userId = holder.getMemberInfo().getId();
        goodId = getIntent().getStringExtra("goodId");
        orderId = getIntent().getStringExtra("orderId");
        USD_Huilv = getIntent().getStringExtra("USD_Huilv");
        ADE_huilv = getIntent().getStringExtra("ADE_huilv");
        MarketbalePrice = getIntent().getStringExtra("MarketbalePrice");
        DealPrice = getIntent().getStringExtra("DealPrice");
        nums = getIntent().getStringExtra("nums");
        goodsName = getIntent().getStringExtra("goodsName");
        itemSku = getIntent().getStringExtra("itemSku");
        goodsPic = getIntent().getStringExtra("goodsPic");


        // The header is shown from the extras right away, so it does not wait for the network call
        // below.
        shopName.setText(goodsName);
        tvItemSku.setText(itemSku);
        tvDisbursements.setText(DealPrice);
        tvPurchase.setText(MarketbalePrice);
        tvUsDisbursements.setText(USD_Huilv);
        tvAdePurchase.setText(ADE_huilv);
        shopNumb.setText(nums);
        GlideUtils.loadImageView(GoodsEvaluaSeeActivity.this, goodsPic, itemImg, R.drawable.product_img);

        getShoucang();

        LLog.d("goodId == "+goodId+";;;;"+orderId+"::::"+userId+"::::"+goodsName+"::::"+nums+"::::"+itemSku+"::::"+goodsPic);
    }

    @OnClick({R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, so the
     * consumer can set views directly. Each call adds a new subscription, so a second call, as
     * from the handler, sends another request, and the later response rebuilds the grid.
     */
    public void getShoucang() {
        Map<String, String> map = new HashMap<>();
        map.put("goodId", goodId);
        map.put("userId", userId);
        map.put("orderId", orderId);
        pingjiaDisposables.add(RetrofitUtil.Api().seePingjia(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PingjiaXiangqingBean>() {
                    @Override
                    public void accept(PingjiaXiangqingBean pingjiaXiangqingBean) throws Exception {

                        // Responses whose code is not "000", and a null data list, change nothing
                        // on screen; call errors only reach the log through the second consumer.
                        if ("000".equals(pingjiaXiangqingBean.getCode())) {
                            dataBeanList = pingjiaXiangqingBean.getData();
                            if (dataBeanList != null) {
                                content.setText(dataBeanList.get(0).getContent());
                                UserRating.setRating(dataBeanList.get(0).getSincerity());
                                // Only the first review's pictures feed the grid, in list order,
                                // so grid position i matches sourceStrArray[i].
                                picListBeanList = dataBeanList.get(0).getPingPicList();
                                if (picListBeanList != null) {
                                    List<String> stringList = new ArrayList<>();
                                    for (int i = 0; i < picListBeanList.size(); i++) {
                                        stringList.add(picListBeanList.get(i).getPicUrl());
                                        LLog.d("sourceStrArray == " + picListBeanList.get(i).getPicUrl());
                                    }
                                    // Final so the click listener can capture it. With three
                                    // pictures it holds indices 0 to 2, and tapping the second
                                    // cell opens the pager at index 1.
                                    final String[] sourceStrArray = new String[picListBeanList.size()];
                                    for (int i = 0; i < picListBeanList.size(); i++) {
                                        sourceStrArray[i] = picListBeanList.get(i).getPicUrl();
                                    }
                                    LLog.d("sourceStrArray == " + sourceStrArray.toString());
                                    dynamicGridAdapter = new DynamicGridAdapter(sourceStrArray, GoodsEvaluaSeeActivity.this);
                                    myGridView.setAdapter(dynamicGridAdapter);
                                    myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                            imageBrower(i, sourceStrArray);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }, e -> LLog.d(e.getMessage())));
    }

    /**
     * The keys "image_urls" and "image_index" must match what ImagePagerActivity reads; the whole
     * array goes along with the tapped index.
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so an in-flight request cannot deliver into the
        // destroyed activity; RxJava also disposes at once anything later added to a disposed
        // CompositeDisposable.
        pingjiaDisposables.dispose();
        super.onDestroy();
    }

    /**
     * Message code that the handler acts on and that theard sends.
     */
    public static final int MSG_ONE = 1;

    /**
     * Posts one MSG_ONE from a background thread, which moves the refetch and header refresh onto
     * the main thread where views may be changed.
     */
    public class theard extends Thread {
        @Override
        public void run() {
            super.run();
            Message msg = new Message();
            msg.what = MSG_ONE;
            handler.sendMessage(msg);
        }
    }
}
