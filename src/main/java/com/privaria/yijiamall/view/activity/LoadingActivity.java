/*
 * Runs the startup screen, which finds the device's country and then chooses the first screen to
 * show. When a network is available, init asks for both location permissions and starts location
 * through the base class. The fix arrives in noticeChildLocationComplete, which asks the server
 * for the country id. The country-id reply chooses the next step: getAds when no member id is
 * saved, otherwise toHomePage. toHomePage restores the saved login and signs into IM before
 * MainActivity opens. Every request subscription is added to compositeDisposable so onDestroy can
 * cancel it.
 */
package com.privaria.yijiamall.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.privaria.yijiamall.MainActivity;
import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.model.Advertising;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.CountryBean;
import com.privaria.yijiamall.model.MemberInfo;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.LogUtil;
import com.privaria.yijiamall.utils.SharePrefUtil;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.APIService;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.ad.AdsActivity;
import com.privaria.yijiamall.view.dialog.HintDialogListener;
import com.privaria.yijiamall.view.dialog.HintMessageDialog;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.nostra13.universalimageloader.utils.L;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能作用：启动page页面
 */
public class LoadingActivity extends BaseActivity {
    /**
     * These four views are assigned by LoadingActivity_ViewBinding, so they are package-private
     * and stay null until that binder runs.
     */
    ImageView imageView;
    TextView  StartTime;
    LinearLayout  StartL;
    RelativeLayout     Mystart;
    private             int               num;
    /**
     * Written from the location callback. getCountryId receives the country as a parameter and
     * does not read this field.
     */
    private volatile    String            countryName;
    private volatile    boolean           isFirst;
    private             long              startTime;
    private             String            userName;                                           //用户名
    private             String            passWord;                                           //密码
    /**
     * Created at the start of init because the country-id and ad requests add their subscriptions
     * to it, and onDestroy disposes it.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * The saved "id" preference, which is null when none was ever stored. getCountryId uses it to
     * choose between the ad path and going straight home.
     */
    private String memberid;
    RxPermissions  permissions;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {

        compositeDisposable = new CompositeDisposable();
        permissions = new RxPermissions(this);
        // On API 19 and later, the status bar is made translucent so the layout draws under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // With no connection, nothing else starts. Only the settings dialog is shown.
        if (Utils.isConn(this)){
            memberid = SharePrefUtil.getString(this,"id",null);
            startTime = System.currentTimeMillis();
            // The progress dialog stays up until the country-id reply or its error dismisses it.
            showProgressDialog();
            requestLocationPermissions();
            // RxPermissions emits true only when both permissions are granted. Any denial shows
            // the same dialog as a failed fix.
            permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION
                    ,Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if(aBoolean){
                                // Starts location in the base class. The outcome comes back
                                // through noticeChildLocationComplete or
                                // noticeChildLocationFailed.
                                initLocationBase();
                            }else {
                                showHintDialog(getResources().getString(R.string.location_error));
                            }
                        }
                    });
        }else {
            showHintDialog("无可用网络连接，查看网络设置？");
        }
        LogUtil.e("----------",JPushInterface.getRegistrationID(this));
    }



    @Override
    public void noticeChildLocationComplete(BDLocation location) {
        countryName = location.getCountry();
        getCountryId(location.getCountry());

        L.e(location.getCountry());
    }

    @Override
    public void noticeChildLocationFailed() {
        // Shows the same dialog as a denied permission, and also reports the failure to Bugly as a
        // caught exception.
        showHintDialog(getResources().getString(R.string.location_error));
        CrashReport.postCatchedException(new Exception("定位失败，开启GPS或授予程序定位权限"));
    }




    /**
     * 提示弹框，确定跳转系统设置，取消关闭页面
     */
    private void showHintDialog(String text){
        // Confirm opens system settings but leaves this activity open under it. Cancel finishes
        // the activity, which ends startup. The two button labels are passed as cancel, then ok.
        HintMessageDialog hintDialog = new HintMessageDialog(this);
        hintDialog.showHintDialogForSetHead(text, new HintDialogListener() {
            @Override
            public void submitListener() {
                hintDialog.dismiss();
                // API levels above 18 open the general settings screen. Older levels open wireless
                // settings.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                } else {
                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            }

            @Override
            public void cancelListener() {
                hintDialog.dismiss();
                finish();
            }
        },getResources().getString(R.string.cancel),getResources().getString(R.string.ok));
    }

    /**
     * Needs code "000" and at least one entry. The first entry's id becomes the global country id
     * that later screens use, such as the login banner. On any other code, or when the request
     * fails, only a toast is shown and the page stays on the loading screen.
     */
    private void getCountryId(final String countryName){
        // The request body has a single field, the country name as the location fix reported it.
        Map<String,String> map = new HashMap<>();
        map.put("countryName",countryName);
        RetrofitUtil.Api().getCountryId(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CountryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added here so that a reply arriving after onDestroy is dropped instead
                        // of reaching a finished activity.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CountryBean countryBean) {
                        // Dismissed before the code is checked, so the dialog is cleared whether
                        // the reply is accepted or refused.
                        dismissProgressDialog();
                        if (TextUtils.equals(countryBean.getCode(),"000") && countryBean.getData() != null
                                && !countryBean.getData().isEmpty()){
                            LLog.e(countryBean.getCode());
                            // The name is stored on the holder instance, while the id goes through
                            // the static AppHolder.setCountryId. LoginActivity reads that id later
                            // to pick its banner.
                            holder.setCountryName(countryName);
                            AppHolder.setCountryId(countryBean.getData().get(0).getId());
                            // Both null and "" count as empty, so a fresh install goes to getAds.
                            // A saved member id skips the ad and goes home.
                            if (TextUtils.isEmpty(memberid)){
                                getAds();
                            }else {
                                toHomePage();
                            }
                       }else {
                           ToastHelper.showToastLong(mContext,"获取国家ID失败，请重新运行程序");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error is told as a refused answer is, and the page stays on
                        // the loading screen.
                        dismissProgressDialog();
                        ToastHelper.showToastLong(mContext,"获取国家ID失败，请重新运行程序");
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void getAds(){
        // The ad request sends an empty parameter map.
        APIService service = RetrofitUtil.Api();
        Map<String,String> map = new HashMap<>();
        compositeDisposable.add(service.advertising(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Advertising>() {
                    @Override
                    public void accept(Advertising slideTag) throws Exception {
                        // Only a non-empty image URL opens AdsActivity, with the URL in the "url"
                        // extra. A missing body, missing data or blank URL goes straight home.
                        if (slideTag != null && slideTag.getData() != null && !TextUtils.isEmpty(slideTag.getData().getImageUrl())){
                            Intent intent = new Intent(LoadingActivity.this,AdsActivity.class);
                            intent.putExtra("url",slideTag.getData().getImageUrl());
                            startActivity(intent);
                            finish();
                        }else {
                            toHomePage();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // A failed ad request falls through to the home page, so ads never block
                        // startup.
                        toHomePage();
                        CrashReport.postCatchedException(throwable);
                    }
                }));
    }

    private void toHomePage(){
        // "login_user" holds the JSON of a MemberInfo, written by loginIM here and by
        // LoginActivity after a successful login.
        String loginInfo = SharePrefUtil.getString(mContext, "login_user", "");
        if (!TextUtils.isEmpty(loginInfo)){
            // The parsed member becomes the app-wide current member before the IM login, and
            // loginIM's success branch serialises it back.
            MemberInfo memberInfo = new Gson().fromJson(loginInfo, MemberInfo.class);
            AppHolder.getInstance().setMemberInfo(memberInfo);
            loginIM(memberInfo.getAccid(),memberInfo.getToken());
        }else {
            // With no saved login, the app opens the home page without signing into IM.
            startActivity(new Intent(mContext,MainActivity.class));
            finish();
        }
    }


    /**
     * All three outcomes open MainActivity and finish this screen, so an IM failure never keeps
     * the user here. Only onSuccess stores the account and token.
     */
    private void loginIM(final String account,final String token){
        LoginInfo info = new LoginInfo(account, token);
        NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                SharePrefUtil.saveString(mContext, "account", account);
                SharePrefUtil.saveString(mContext, "token", token);
                // Re-serialises the member that toHomePage put into the holder, so "login_user" is
                // rewritten with the same content.
                SharePrefUtil.saveString(mContext, "login_user", new Gson().toJson(holder.getMemberInfo()));
                NimUIKit.setAccount(account);
                NimUIKit.loginSuccess(account);
                startActivity(new Intent(mContext,MainActivity.class));
                finish();
            }

            @Override
            public void onFailed(int code) {
                ToastHelper.showToast(mContext, "IM 登录失败：" + code);
                startActivity(new Intent(mContext,MainActivity.class));
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                ToastHelper.showToast(mContext, "IM 登录失败异常");
                startActivity(new Intent(mContext,MainActivity.class));
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Disposing cancels the pending country-id and ad requests. The NimUIKit login callback is
        // not part of this composite.
        super.onDestroy();
        //释放 所有
        if (compositeDisposable != null){
            compositeDisposable.dispose();
        }
    }
}
