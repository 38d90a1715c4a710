/*
 * Shows the signed-in member's distribution earnings: fan and distributor counts, referral code,
 * QR code image and several commission totals, and routes taps to detail screens. initData reads
 * the member id and rules URL from AppHolder, then calls getBuyers, which runs again whenever
 * setUserVisibleHint reports the fragment becoming visible. getBuyers posts userId with type "2"
 * and fills the views on the main thread. It also stores onlyId, rq and tixianjine, which
 * onViewClicked later passes to the screens it opens. Requests are held in a CompositeDisposable
 * that onDestroyView clears, so a response arriving after the views are gone is dropped.
 */
package com.privaria.yijiamall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.DistributorBean;
import com.privaria.yijiamall.model.RQcode;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.ApplicationForCashActivity;
import com.privaria.yijiamall.view.activity.DistributorActivity;
import com.privaria.yijiamall.view.activity.DownlineCommissionActivity;
import com.privaria.yijiamall.view.activity.ExpectedCompletionActivity;
import com.privaria.yijiamall.view.activity.FansActivity;
import com.privaria.yijiamall.view.activity.RegistrationAgreementActivity;
import com.privaria.yijiamall.view.activity.SalesCommissionsActivity;
import com.privaria.yijiamall.view.dialog.ErweimaDialog;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 分销商
 */
public class DistributorFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance, which writes them, and initView, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.li_sales)
    LinearLayout liSales;//销售佣金
    @BindView(R.id.li_downline)
    LinearLayout liDownline;//下线的佣金
    @BindView(R.id.li_expected_commissions)
    LinearLayout liExpectedCommissions;//预计体现佣金
    @BindView(R.id.li_produced_commissions)
    LinearLayout liProducedCommissions;//已发生成交价以下佣金
    @BindView(R.id.fenxiaoshang)
    LinearLayout fenxiaoshang;//分销商
    @BindView(R.id.fans)
    LinearLayout fans;//粉丝
    @BindView(R.id.tv_sales_commissions)
    TextView tvSalesCommissions;//销售佣金
    @BindView(R.id.l1_money)
    TextView l1Money;//一级的佣金
    @BindView(R.id.l1_money2)
    TextView l1Money2;//一级的佣金已结算
    @BindView(R.id.l1_money3)
    TextView l1Money3;//一级的佣金待结算
    @BindView(R.id.tv_downline_commissions)
    TextView tvDownlineCommissions;//下线的佣金
    @BindView(R.id.l2_money)
    TextView l2Money;//二级级的佣金
    @BindView(R.id.l2_money2)
    TextView l2Money2;//二级的佣金已结算
    @BindView(R.id.l2_money3)
    TextView l2Money3;//二级的佣金待结算

    @BindView(R.id.tv_expected_commissions)
    TextView tvExpectedCommissions;//预期佣金
    @BindView(R.id.expected_money)
    TextView expectedMoney;//预计体现佣金
    @BindView(R.id.expected_money2)
    TextView expectedMoney2;//待结算
    @BindView(R.id.expected_money3)
    TextView expectedMoney3;//未付款待结算

    @BindView(R.id.tv_produced_commissions)
    TextView tvProducedCommissions;//已产生佣金
    @BindView(R.id.produced_money)
    TextView producedMoney;//已产生佣金总数
    @BindView(R.id.produced_money2)
    TextView producedMoney2;//待结算
    @BindView(R.id.produced_money3)
    TextView producedMoney3;//未付款

    @BindView(R.id.withdrawCash)
    Button withdrawCash;//提现

    @BindView(R.id.fensi_numb)
    TextView fensiNumb;//粉丝
    @BindView(R.id.tuijianma)
    TextView tuijianma;//推荐号码
    @BindView(R.id.fenxiaoshang_numb)
    TextView fenxiaoshangNumb;//分销商
    @BindView(R.id.shouyi_cny_usd)
    TextView shouyiCnyUsd;//收益
    @BindView(R.id.shouyi_ADE)
    TextView shouyiADE;//收益ADE
    @BindView(R.id.l1_gerenshouyi)
    TextView l1_gerenshouyi;//下级及个人收益
    @BindView(R.id.li_gerenshouyi)
    LinearLayout li_gerenshouyi;
    @BindView(R.id.erweimaImg)
    ImageView erweimaImg;//二维码

    private String tixian = "";
    private String mParam1;
    private String mParam2;
    /**
     * Empty until initData runs; getBuyers sends it as the "userId" field.
     */
    private String userId = "";
    /**
     * Holds every getBuyers subscription; onDestroyView calls clear rather than dispose, so the
     * same container can still accept requests if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Empty until the first successful response; sent as the "onlyId" extra by most rows in
     * onViewClicked.
     */
    private String onlyId = "";
    private MyHandler myHandler;
    private boolean success;
    private String qrCode = "";
    private ErweimaDialog erweimaDialog;
    /**
     * QR code image address from the last successful response; while it is null, tapping the image
     * does nothing.
     */
    private String rq;
    /**
     * Starts as "" and is only ever assigned through String.valueOf, so it is never null; the
     * withdraw tap therefore always opens, passing "" before any data has arrived.
     */
    private String tixianjine = "";
    /**
     * Rules page address taken from the member info; sent as the "url" extra when the rules row is
     * tapped.
     */
    private String fenxiaoStr;

    public DistributorFragment() {
        // Required empty public constructor
    }


    /**
     * 使用此工厂方法创建此fragment的新实例
     * 使用参数。
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment distributor.
     */
    public static DistributorFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle rather than fields so they survive the system
        // recreating the fragment.
        DistributorFragment fragment = new DistributorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_distributor;
    }

    @Override
    protected void initView(View view) {
        // Null when the fragment was built with the empty constructor instead of newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // This row is not in onViewClicked's id list; it gets its own listener here and opens
        // SalesCommissionsActivity with no extras.
        liProducedCommissions.setOnClickListener(v -> startActivity(new Intent(getContext(), SalesCommissionsActivity.class)));
    }

    @Override
    protected void initData() throws NullPointerException {
        // Assumes a member is stored in AppHolder; if getMemberInfo returns null, the chained call
        // throws the NullPointerException that the signature declares.
        userId = AppHolder.getInstance().getMemberInfo().getId();
        fenxiaoStr = AppHolder.getInstance().getMemberInfo().getFenxiaoSter();
        LLog.d("userId == "+userId);
        getBuyers();
    }

    /**
     * 判断fragment可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is true only once the fragment is added, its view is attached and it is not
        // hidden, so hint changes before the view exists send no request; initData covers the
        // first load.
        if (isVisibleToUser && isVisible()) {//判断解决第一次可见时 多次走此方法
            //执行可见操作
            getBuyers();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes any request in flight, so its callback never writes to views that are
        // being released; the dialog is closed here because that callback will no longer close it.
        disposables.clear();
        dismissProgressDialog();
        super.onDestroyView();
    }

    @OnClick({R.id.li_sales, R.id.li_downline, R.id.li_expected_commissions, R.id.fenxiaoshang,
            R.id.fans, R.id.withdrawCash, R.id.li_gerenshouyi,R.id.erweimaImg,R.id.fenxiaoguize})
    public void onViewClicked(View view) {
        // The three DownlineCommissionActivity cases differ only in the "type" extra: "0" for the
        // personal-earnings row, "1" for sales and "2" for downline.
        switch (view.getId()) {

            case R.id.li_gerenshouyi:
                Intent intentGG = new Intent(getContext(), DownlineCommissionActivity.class);
                intentGG.putExtra("type", "0");
                intentGG.putExtra("onlyId", onlyId);
                startActivity(intentGG);
                break;
            case R.id.li_sales:
                Intent intent1 = new Intent(getContext(), DownlineCommissionActivity.class);
                intent1.putExtra("type", "1");
                intent1.putExtra("onlyId", onlyId);
                startActivity(intent1);
                break;
            case R.id.li_downline:
                Intent intent2 = new Intent(getContext(), DownlineCommissionActivity.class);
                intent2.putExtra("type", "2");
                intent2.putExtra("onlyId", onlyId);
                startActivity(intent2);

                break;
            case R.id.li_expected_commissions:
                Intent intent3 = new Intent(getContext(), ExpectedCompletionActivity.class);
                intent3.putExtra("onlyId", onlyId);
                startActivity(intent3);
                break;
            case R.id.fenxiaoshang:
                startActivity(new Intent(getContext(), DistributorActivity.class));
                break;
            case R.id.fans:
                Intent intent = new Intent(getContext(), FansActivity.class);
                intent.putExtra("onlyId", onlyId);
                startActivity(intent);
                break;
            case R.id.withdrawCash:
                if(tixianjine != null){
                    Intent intentTX = new Intent(getContext(), ApplicationForCashActivity.class);
                    intentTX.putExtra("tixian",tixianjine);
                    startActivity(intentTX);
                }

                break;
            case R.id.erweimaImg: //二维码

                // rq is set only by getBuyers, so the dialog can open only after a response has
                // arrived.
                if(rq != null){
                    erweimaDialog = new ErweimaDialog(getActivity(), rq );
                    erweimaDialog.show();
                }
                break;
            case R.id.fenxiaoguize: //分销规则
                Intent intentF = new Intent(getContext(), RegistrationAgreementActivity.class);
                intentF.putExtra("url",fenxiaoStr);
                intentF.putExtra("type","2");
                startActivity(intentF);
                break;
            default:
                break;
        }
    }

    public void getBuyers() {
        // Every call, including each one triggered by visibility, shows the dialog; both the
        // success and error branches close it.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", "2");
        LLog.d("map == "+map);
        // The request runs on an io thread and the result is delivered on the main thread, so
        // accept can set views directly.
        disposables.add(RetrofitUtil
                .Api().getBuyers(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DistributorBean>() {
                    @Override
                    public void accept(DistributorBean dataBeanList) throws Exception {
                        Log.d("dataBeanList == distra", dataBeanList.getCode());
                        // Closed before the code check, so a non-"000" reply also clears the
                        // dialog.
                        dismissProgressDialog();
                        // Only code "000" with non-null data changes anything; any other reply
                        // leaves the views, onlyId, rq and tixianjine as they were.
                        if ("000".equals(dataBeanList.getCode())) {
                            if (dataBeanList.getData() != null) {
                                fensiNumb.setText(dataBeanList.getData().getFensituan());
                                tuijianma.setText(dataBeanList.getData().getOnlyId());
                                onlyId = dataBeanList.getData().getOnlyId();
                                rq = dataBeanList.getData().getQrCode();
                                GlideUtils.loadImageView(getActivity(), rq, erweimaImg, -1);

                                fenxiaoshangNumb.setText(dataBeanList.getData().getFenxiaoshang());
                                //收益数
                                shouyiCnyUsd.setText(Utils.get3Double(dataBeanList.getData().getShouyi()));
                                // Skipped when empty because new BigDecimal("") throws
                                // NumberFormatException; the label then keeps its previous text.
                                if(!TextUtils.isEmpty(dataBeanList.getData().getMeTicheng()) ){
                                    l1_gerenshouyi.setText(Utils.get4Double(new BigDecimal(dataBeanList.getData().getMeTicheng())));
                                }

                                l1Money.setText(Utils.get3Double(dataBeanList.getData().getOneTicheng()));
                                l2Money.setText(Utils.get3Double(dataBeanList.getData().getTwoTicheng()));
                                expectedMoney.setText(Utils.get3Double(dataBeanList.getData().getYujiTicheng()));
                                producedMoney.setText(Utils.get3Double(dataBeanList.getData().getYifaTicheng()));
                                tixianjine = String.valueOf(dataBeanList.getData().getTixianTotal());
                            }
                        }
                    }
                }, e -> {
                    // A failed request only logs; the views keep whatever the last success put
                    // there.
                    dismissProgressDialog();
                    LLog.d(e.getMessage());
                }));
    }

    /**
     * Expects msg.obj to be an RQcode, otherwise the cast throws; it writes straight to
     * erweimaImg, so a message must be handled while the views are still bound.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RQcode rQcode = (RQcode) msg.obj;
            erweimaImg.setImageBitmap(rQcode.getRq());
        }
    }

}
