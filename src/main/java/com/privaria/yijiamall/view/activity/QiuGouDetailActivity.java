/*
 * Shows one posted listing fetched from the server by the id passed in the Intent, filling
 * whichever of four layout panels the Intent's dFlag selects (1 wanted, 2 second-hand, 3 shared
 * shipment, 4 entertainment). init() reads the extras, sets up the toolbar and picture list, then
 * subscribes to the detail request. The response callback stores the poster's accid, which the
 * tv_im click handler later uses to open a chat. The subscription is held in a field so onDestroy
 * can cancel it.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.QiuGouDetail;
import com.privaria.yijiamall.utils.TimeUtils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.ToBuyPicAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Each of the four panel layouts starts hidden in the XML; only the one matching dFlag is made
 * visible once the response arrives.
 */
public class QiuGouDetailActivity extends BaseActivity {
    @BindView(R.id.qiugou_ll)
    LinearLayout mLlQiuGou;
    @BindView(R.id.qiugou_erShou)
    LinearLayout mLlErShou;
    @BindView(R.id.qiugou_pinXiang)
    LinearLayout mLlPinXiang;
    @BindView(R.id.qiugou_yuLe)
    LinearLayout mLlYule;
    @BindView(R.id.toBuyRecycler)
    RecyclerView toBuyRecycler;
    @BindView(R.id.tv_im)
    TextView tv_im;
    /**
     * The list order follows this id order, so index 0 is the title, 4 the phone and 6 the
     * content; the setText calls in init() rely on these positions.
     */
    @BindViews({R.id.qiugou_tv_title, R.id.qiugou_tv_classify, R.id.qiugou_tv_country, R.id.qiugou_tv_place,
            R.id.qiugou_tv_phone, R.id.qiugou_tv_email, R.id.qiugou_tv_content})
    List<TextView> qiuGouTvList;
    @BindViews({R.id.erShou_tv_title, R.id.erShou_tv_classify, R.id.erShou_tv_country, R.id.erShou_tv_place,
            R.id.erShou_tv_phone, R.id.erShou_tv_email, R.id.erShou_tv_content})
    List<TextView> erShouTvList;
    /**
     * Eleven views: 0 title, 3 sending place, 4 receiving place, 5 send date, 6 weight, 7 size, 8
     * phone, 9 mail and 10 content. Changing the id order here shifts every index used in case 3.
     */
    @BindViews({R.id.pinXiang_tv_title, R.id.pinXiang_tv_classify, R.id.pinxiang_tv_country, R.id.pinxiang_tv_sendPlace,
            R.id.pinxiang_tv_receiverPlace, R.id.pinxiang_tv_sendDate, R.id.pinxiang_tv_weight, R.id.pinxiang_tv_size,
            R.id.pinxiang_tv_phone, R.id.pinxiang_tv_mail, R.id.pinxiang_tv_content})
    List<TextView> pinXiangTvList;
    @BindViews({R.id.yule_tv_title, R.id.yule_tv_content})
    List<TextView> yuLeTvList;
    private String wantBuyId;
    /**
     * Selects the panel; it defaults to 0 when the Intent lacks "dFlag", and 0 matches no case.
     */
    private int dFlag;
    private String title;
    private ToBuyPicAdapter toBuyPicAdapter;
    /**
     * Filled from the first data element of the response; accid stays null until the request
     * succeeds, so an early tap on tv_im shows the not-online toast.
     */
    private String accid, token;
    /**
     * Kept so onDestroy can cancel a request that is still running and its callback never touches
     * views of a destroyed activity.
     */
    private Disposable detailDisposable;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qiugou_detail;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        // title must be read before initTBar(), which passes it to the toolbar.
        title = getIntent().getStringExtra("title");
        dFlag = getIntent().getIntExtra("dFlag", 0);
        wantBuyId = getIntent().getStringExtra("wantBuyId");
        initTBar();
        // The adapter has to exist before the request is made, because the success callback calls
        // setDataList on it.
        initPicRecycler();
        // The network call runs on the io scheduler and the result is delivered on the main
        // thread, which is required because the callback updates views.
        detailDisposable = RetrofitUtil.Api().qiuGouDetail(wantBuyId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qiuGouDetail -> {
                    // Only the first element of the data list is displayed.
                    QiuGouDetail.DataBean dataBean = qiuGouDetail.getData().get(0);
                    accid = dataBean.getAccid();
                    token = dataBean.getToken();
                    // A dFlag outside 1 to 4 matches no case: accid and token are still stored,
                    // but every panel stays hidden.
                    switch (dFlag) {
                        case 1://求购
                            mLlQiuGou.setVisibility(View.VISIBLE);
                            // For the wanted and second-hand panels the panel is made visible
                            // before this check, so a response with isSuccess() false leaves a
                            // visible panel with empty fields and no pictures.
                            if (qiuGouDetail.isSuccess()) {
                                qiuGouTvList.get(0).setText(dataBean.getTitle());
                                qiuGouTvList.get(1).setText(dataBean.getCatName());
                                qiuGouTvList.get(2).setText(dataBean.getCountryName());
                                qiuGouTvList.get(3).setText(dataBean.getFromAddress());
                                qiuGouTvList.get(4).setText(dataBean.getMobile());
                                qiuGouTvList.get(5).setText(dataBean.getEmail());
                                qiuGouTvList.get(6).setText((dataBean.getContent()));
                                dataBean.getPicUrl();
                                // Replacing the list alone does not redraw the RecyclerView; the
                                // notify call that follows makes it rebind all rows.
                                toBuyPicAdapter.setDataList(dataBean.getPicList());
                                toBuyPicAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 2://二手
                            mLlErShou.setVisibility(View.VISIBLE);
                            if (qiuGouDetail.isSuccess()) {
                                erShouTvList.get(0).setText(dataBean.getTitle());
                                erShouTvList.get(1).setText(dataBean.getCatName());
                                erShouTvList.get(2).setText(dataBean.getCountryName());
                                erShouTvList.get(3).setText(dataBean.getFromAddress());
                                erShouTvList.get(4).setText(dataBean.getMobile());
                                erShouTvList.get(5).setText(dataBean.getEmail());
                                erShouTvList.get(6).setText(dataBean.getContent());
                                dataBean.getPicUrl();
                                toBuyPicAdapter.setDataList(dataBean.getPicList());
                                toBuyPicAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 3://拼箱
                            mLlPinXiang.setVisibility(View.VISIBLE);
                            pinXiangTvList.get(0).setText(dataBean.getTitle());
                            pinXiangTvList.get(1).setText(dataBean.getCatName());
                            pinXiangTvList.get(2).setText(dataBean.getCountryName());
                            pinXiangTvList.get(3).setText(dataBean.getFromAddress());
                            pinXiangTvList.get(4).setText(dataBean.getToAddress());
                            // getSendDate() is turned into display text by TimeUtils.millis2String
                            // rather than shown raw.
                            pinXiangTvList.get(5).setText(TimeUtils.millis2String(dataBean.getSendDate()));
                            pinXiangTvList.get(6).setText(dataBean.getGoodsWeight());
                            pinXiangTvList.get(7).setText(dataBean.getGoodsSize());
                            pinXiangTvList.get(8).setText(dataBean.getMobile());
                            pinXiangTvList.get(9).setText(dataBean.getEmail());
                            pinXiangTvList.get(10).setText(dataBean.getContent());
                            toBuyPicAdapter.setDataList(dataBean.getPicList());
                            toBuyPicAdapter.notifyDataSetChanged();
                            dataBean.getPicUrl();
                            break;
                        case 4://娱乐
                            mLlYule.setVisibility(View.VISIBLE);
                            yuLeTvList.get(0).setText(dataBean.getTitle());
                            yuLeTvList.get(1).setText(dataBean.getContent());
                            toBuyPicAdapter.setDataList(dataBean.getPicList());
                            toBuyPicAdapter.notifyDataSetChanged();
                            dataBean.getPicUrl();
                            break;
                    }
                }, throwable -> throwable.printStackTrace());

    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where init() never assigned the subscription.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initPicRecycler() {
        // Pictures are stacked vertically, one per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        toBuyPicAdapter = new ToBuyPicAdapter(mContext);
        toBuyRecycler.setLayoutManager(linearLayoutManager);
        toBuyRecycler.setAdapter(toBuyPicAdapter);
    }

    private void initTBar() {
        initToolBar(2, title, new ToolBarClickListener() {
            @Override
            public void locationClick() {

            }

            @Override
            public void searchClick(EditText editText) {

            }

            @Override
            public void richScan() {

            }

            @Override
            public void returnClick() {
                // The toolbar's back control behaves like the system back key; the other toolbar
                // callbacks do nothing on this screen.
                onBackPressed();
            }

            @Override
            public void menuClick() {

            }

            @Override
            public void serviceClick() {

            }
        });
        // Three outcomes: no accid yet shows the not-online toast; an accid with no logged-in
        // member shows a not-logged-in toast and opens LoginActivity; otherwise a one-to-one chat
        // with accid starts.
        tv_im.setOnClickListener(view -> {
            // TextUtils.isEmpty is true for both null and "", so a missing or blank accid takes
            // the not-online branch.
            if (!TextUtils.isEmpty(accid)) {
                if (AppHolder.memberInfo == null) {
                    ToastHelper.showToast(mContext, mContext.getResources().getString(R.string.not_login));
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    NimUIKit.startP2PSession(mContext, accid);
                }
            } else {
                ToastHelper.showToast(mContext, mContext.getResources().getString(R.string.not_online_service));//用户不在线
            }
        });
    }
}
