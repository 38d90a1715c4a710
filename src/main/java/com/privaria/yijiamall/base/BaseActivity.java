/*
 * Base activity that every screen extends, wiring shared setup, teardown, permissions, Baidu
 * location, toolbar building and in-app language switching around three abstract hooks. onCreate
 * restores or fetches the shared AppHolder, sets the content view, binds views, registers for
 * EventBus and applies the saved language, then calls initBundleData and init in that order.
 * Permission requests use fixed request codes that onRequestPermissionsResult maps to overridable
 * callbacks such as cameraComplete, noticeChildStorageComplete and noticeChildLocationComplete.
 * The location client is a static field, so at most one client exists across all activities, and
 * each new initLocation stops the previous one.
 */
package com.privaria.yijiamall.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.privaria.yijiamall.R;
import com.privaria.yijiamall.listener.BaseAListener;
import com.privaria.yijiamall.listener.LifeCycleListener;
import com.privaria.yijiamall.listener.SearchInitListener;
import com.privaria.yijiamall.listener.SearchIntentClickListener;
import com.privaria.yijiamall.listener.SearchListener;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.manager.ActivityStackManager;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.dialog.ProgressHUD;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends RxFragmentActivity implements BaseAListener {
    /**
     * Application context, overwritten by every onCreate and static so code without an activity
     * reference can use it.
     */
    public static Context context;
    public Context mContext;
    /**
     * Receives forwarded lifecycle calls; it only gets onCreate if it is set before onCreate runs,
     * for example in initSavedInstanceState.
     */
    public LifeCycleListener mListener;
    protected Unbinder unBinder;
    protected AppHolder holder;
    protected ProgressHUD mProgressHUD;
    /**
     * Phone number dialled when request code 17 comes back granted; it must be set before that
     * request is made.
     */
    protected String comingToCall = "";
    //百度定位
    public static LocationClient mLocationClient = null;
    public MyLocationListenner myListener = null;

    private SearchListener searchListener;
    private SearchInitListener searchInitListener;
    private SearchIntentClickListener searchIntentClickListener;

    protected abstract void init();

    protected abstract int getContentViewId();

    protected abstract void initBundleData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclass hook that runs before anything else, so an override can read the bundle or
        // attach mListener in time for the onCreate forward below.
        initSavedInstanceState(savedInstanceState);
        if (mListener!=null){
            mListener.onCreate(savedInstanceState);
        }
        // On a fresh start the process-wide AppHolder is used; after recreation the copy written
        // by onSaveInstanceState is read back, which requires AppHolder to be Serializable.
        if (savedInstanceState == null){
            holder = AppHolder.getInstance();
        } else {
            holder = (AppHolder) savedInstanceState.getSerializable("holder");
        }
        context = this.getApplicationContext();
        initImageLoader(context);
        ActivityStackManager.getManager().push(this);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in the inflated content.
        setContentView(getContentViewIdBase());
        mContext = this;
        unBinder = ButterKnife.bind(this);
        // Registration lets onEventMainThread receive language-change events; it is balanced by
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        changeAppLanguage();
        // Bundle data is read before init, so init can rely on both the bound views and the parsed
        // extras.
        initBundleDataBase();
        initBase();
    }

    @Override
    public void initLocationBase() {
        initLocation();
    }

    /**
     * 初始化Location对象
     */
    public void initLocation() {
        // A fresh listener is made on each call; stopping any earlier static client first keeps
        // more than one client from running at once.
        myListener = new MyLocationListenner();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // Battery_Saving mode, the bd09ll coordinate type, address lookup and GPS are set on the
        // option before setLocOption, because the client takes its settings at that point.
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        // 注册监听函数
        mLocationClient.registerLocationListener(myListener);
    }

    /**
     * Empty hook called first in onCreate with the saved state, which is null on a fresh start.
     */
    public void initSavedInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mListener!=null){
            mListener.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mListener!=null){
            mListener.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mListener!=null){
            mListener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mListener!=null){
            mListener.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mListener!=null){
            mListener.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mListener!=null){
            mListener.onDestroy();
        }
        if (unBinder != null) {
            unBinder.unbind();
        }
        // Dismisses any progress dialog still showing so it is not left attached to a destroyed
        // window; the text argument is ignored when hiding.
        showProgressWithText(false, "加载中...");
        // Only an activity that created its own listener through initLocation tears down the
        // shared static client, then nulls it so a later initLocation starts clean.
        if (myListener != null && mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
            mLocationClient = null;
        }
        EventBus.getDefault().unregister(this);
        ActivityStackManager.getManager().remove(this);
    }

    /**
     * The *Base methods implement BaseAListener by forwarding to the overridable hooks, so code
     * holding the interface reaches subclass behaviour.
     */
    @Override
    public int getContentViewIdBase() {
        return getContentViewId();
    }

    @Override
    public void initBase() {
        init();
    }

    @Override
    public void initBundleDataBase() {
        initBundleData();
    }

    public void setOnLifeCycleListener(LifeCycleListener lifeCycleListener){
        mListener = lifeCycleListener;
    }

    @Override
    public void showProgressDialogBase() {
        showProgressDialog();
    }

    public void showProgressDialog() {
        showProgressWithText(true, "加载中...");
    }

    @Override
    public void dismissProgressDialogBase() {
        dismissProgressDialog();
    }

    public void dismissProgressDialog(){
        showProgressWithText(false, "加载中...");
    }

    /**
     * Showing is skipped while a dialog is already visible, so repeated calls never stack dialogs;
     * hiding dismisses and drops the reference, so the next show builds a new one.
     */
    public void showProgressWithText(boolean visible, String text) {
        if (visible) {
            if (mProgressHUD == null || !mProgressHUD.isShowing()) {
                mProgressHUD = ProgressHUD.show(this, text, true, true, null);
            }
        } else {
            if (mProgressHUD != null) {
                mProgressHUD.dismiss();
                mProgressHUD = null;
            }
        }
    }

    /**
     * 权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes pair with the request methods below: 49 storage plus camera, 51 install,
        // 18 location, 19 storage; 17 places a phone call to comingToCall.
        switch (requestCode) {
            case 49:
                if (verifyPermissions(grantResults)) {
                    cameraComplete(true);
                } else {
                    cameraComplete(false);
                }
                break;
            case 51:
                if (verifyPermissions(grantResults)) {
                    installComplete(true);
                } else {
                    installComplete(false);

                }
                break;
            case 17:
                // For the call code only the first result is checked, and the permission is
                // checked again before startActivity, which returns silently if it is still not
                // granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent perintent = new Intent(Intent.ACTION_CALL, Uri.parse("tel: " + comingToCall));
                    if (Utils.selfPermissionGranted(this, Manifest.permission.CALL_PHONE)) {
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(perintent);
                    }
                } else {
                    Utils.toastError(this, "请在系统设置中允许示例应用拨打电话");
                }
                break;
            case 18:
                if (verifyPermissions(grantResults)) {
                    initLocationBase();
                }else{
                    // A denied location request reports failure just as an unusable location
                    // result does, so subclasses handle both in noticeChildLocationFailed.
                    noticeChildLocationFailed();
                }
                break;
            case 19:
                if (verifyPermissions(grantResults)) {
                    noticeChildStorageComplete(true);
                } else {
                    noticeChildStorageComplete(false);
                }
                break;
        }
    }

    /**
     * Returns true only when at least one result exists and all are granted; for example {GRANTED,
     * DENIED} gives false, and an empty array, as delivered when a request is interrupted, also
     * gives false.
     */
    public static boolean verifyPermissions(int[] grantResults) {

        if (grantResults.length < 1) {
            return false;
        }

        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void cameraComplete(boolean isSuccess) {
    }

    public void installComplete(boolean isSuccess) {
    }

    /**
     * 判断是否有定位权限
     */
    @Override
    public void locationIfGrantedBase() {
        locationIfGranted();
    }

    /**
     * Location starts at once only when both location and both storage permissions are held; if
     * any one is missing, only the two location permissions are requested under code 18, and the
     * answer comes back through onRequestPermissionsResult.
     */
    public void locationIfGranted() {
        if (Utils.selfPermissionGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                && Utils.selfPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && Utils.selfPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && Utils.selfPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            initLocationBase();
        } else {
            requestLocationPermissions();
        }
    }

    /**
     * 申请存储权限
     */
    @Override
    public void requestStoragePermissionsBase() {
        requestStoragePermissions();
    }

    public void requestStoragePermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(this, perms, 19);
    }

    public void requestInstallPermissions() {
        // The permission is given as a literal string and goes out under code 51, which
        // onRequestPermissionsResult turns into installComplete.
        String[] perms = {"android.permission.REQUEST_INSTALL_PACKAGES"};
        ActivityCompat.requestPermissions(this, perms, 51);
    }

    public void requestStorageAndCameraPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        ActivityCompat.requestPermissions(this, perms, 49);
    }

    @Override
    public void requestLocationPermissionsBase() {
        requestLocationPermissions();
    }

    public void requestLocationPermissions() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        ActivityCompat.requestPermissions(this, perms, 18);
    }

    @Override
    public void noticeChildLocationCompleteBase(BDLocation location) {
        noticeChildLocationComplete(location);
    }

    /**
     * Empty hook called with a usable location result once the client has been stopped.
     */
    public void noticeChildLocationComplete(BDLocation location) {
    }

    @Override
    public void noticeChildStorageCompleteBase(boolean isSuccess) {
        noticeChildStorageComplete(isSuccess);
    }

    /**
     * Empty hook called with the outcome of the storage request under code 19.
     */
    public void noticeChildStorageComplete(boolean isSuccess) {
    }

    @Override
    public void noticeChildLocationFailedBase() {
        noticeChildLocationFailed();
    }

    /**
     * Empty hook called when location permission is denied or a received location is null or
     * outside the accepted range.
     */
    public void noticeChildLocationFailed() {
    }


    /**
     * 搜索跳转监听
     */
    public void setSearchIntentClickListener(SearchIntentClickListener intentClickListener) {
        // Read at click time, so for toolbar style 7 it may be set before or after initToolBar.
        searchIntentClickListener = intentClickListener;
    }

    /**
     * 搜索监听
     */
    public void setSearchListener(SearchListener mySearchListener) {
        // Read during initToolBar style 5, so it must be set before that call to take effect.
        searchListener = mySearchListener;
    }

    /**
     * Read during initToolBar style 3, so it must be set before that call.
     */
    public void setSearchInitListener(SearchInitListener initListener) {
        searchInitListener = initListener;
    }

    /**
     * Every live BaseActivity is registered, so posting an Intent whose "change" extra is
     * "language" makes each of them reapply the saved locale and recreate with the fade animation;
     * other Intents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Intent intent) {
        String change = intent.getStringExtra("change");
        if (TextUtils.equals(change, "language")) {
            changeAppLanguage();
            getWindow().setWindowAnimations(R.style.WindowAnimationFadeInOut);
            this.recreate();
        }
    }

    /**
     * 保存数据
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreate under the same "holder" key; the two keys must match.
        outState.putSerializable("holder", holder);
    }

    ;

    /**
     * Inflates the ViewStubs needed for the given style, so the layout must contain those stubs; a
     * style outside 1 to 7 adds nothing. Each stub can be inflated once, so a second call finds no
     * stubs.
     */
    protected void initToolBar(int style, String title, ToolBarClickListener listener) {

        ViewStub returnStub = findViewById(R.id.viewStubReturn);
        ViewStub titleStub = findViewById(R.id.viewStubTitle);
        ViewStub menuStub = findViewById(R.id.viewStubMenu);
        ViewStub searchStub = findViewById(R.id.viewStubSearch);
        ViewStub searchStubIntent = findViewById(R.id.viewStubSearch1);


        View returnView;
        View titleView;
        View menuView;
        View searchview;
        View searchIntentview;
        TextView textView;

        // 5 is return+menu+scan with search, 6 is menu+scan without return, and 7 is return+menu
        // with a tappable search field that opens another screen.
        switch (style) {
            // 1代表return+title ;2代表return+title+menu;3代表return+menu+搜索
            // 4.代表定位 +服务+搜索
            case 1:
                returnView = returnStub.inflate();
                final ImageView returnImg1 = returnView.findViewById(R.id.toolbarReturn);
                titleView = titleStub.inflate();
                TextView title1 = titleView.findViewById(R.id.toolbarTitle);
                returnImg1.setImageResource(R.drawable.back);
                title1.setText(title);
                // Code 1 sends the back image to returnClick on the passed listener.
                clickListener(returnImg1, 1, listener);
                break;
            case 2:
                returnView = returnStub.inflate();
                final ImageView returnImg2 = returnView.findViewById(R.id.toolbarReturn);
                titleView = titleStub.inflate();
                TextView title2 = titleView.findViewById(R.id.toolbarTitle);
                menuView = menuStub.inflate();
                final ImageView menuImg2 = menuView.findViewById(R.id.toolbarMenu);
                returnImg2.setImageResource(R.drawable.back);
                title2.setText(title);
                menuImg2.setImageResource(R.drawable.meau);
                clickListener(returnImg2, 1, listener);
                menuImg2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu image opens the shared popup directly instead of going through
                        // the ToolBarClickListener.
                        Utils.showPopupWindow(menuImg2,mContext);
                    }
                });
                break;
            case 3:
                returnView = returnStub.inflate();
                final ImageView returnImg3 = returnView.findViewById(R.id.toolbarReturn);
                menuView = menuStub.inflate();
                final ImageView menuImg3 = menuView.findViewById(R.id.toolbarMenu);
                searchview = searchStub.inflate();
                ImageView richImg = searchview.findViewById(R.id.toolbarRichScan);
                richImg.setVisibility(View.GONE);
                returnImg3.setImageResource(R.drawable.back);
                menuImg3.setImageResource(R.drawable.meau);
                final EditText searchEdit3 = searchview.findViewById(R.id.toolbarSearch);
                if (searchInitListener != null) {
                    // The search EditText is handed over while the toolbar is being built, so the
                    // listener can attach its own watchers or actions.
                    searchInitListener.initSearch(searchEdit3);
                }
                clickListener(returnImg3, 1, listener);
                LLog.e(">>>>>>>>>>>>>>>>>>>>>>>>>>>");
                menuImg3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LLog.e("0000000000000000000000");
                        Utils.showPopupWindow(menuImg3,mContext);
                    }
                });
                break;
            case 4:
                returnView = returnStub.inflate();
                final ImageView returnImg4 = returnView.findViewById(R.id.toolbarReturn);
                menuView = menuStub.inflate();
                final ImageView menuImg4 = menuView.findViewById(R.id.toolbarMenu);
                searchview = searchStub.inflate();
                final ImageView richImg4 = searchview.findViewById(R.id.toolbarRichScan);
                final EditText searchEdit4 = searchview.findViewById(R.id.toolbarSearch);
                richImg4.setVisibility(View.VISIBLE);
                richImg4.setImageResource(R.drawable.richscan);
                returnImg4.setImageResource(R.drawable.location);
                menuImg4.setImageResource(R.drawable.service);
                // In style 4 the return slot shows the location icon and dispatches locationClick
                // (code 3), service goes to code 4, scan to 5, and the search box to 6, which
                // passes the EditText to searchClick.
                clickListener(returnImg4, 3, listener);
                clickListener(menuImg4, 4, listener);
                clickListener(richImg4, 5, listener);
                clickListener(searchEdit4, 6, listener);
                break;
            case 5:
                returnView = returnStub.inflate();
                final ImageView returnImg5 = returnView.findViewById(R.id.toolbarReturn);
                menuView = menuStub.inflate();
                final ImageView menuImg5 = menuView.findViewById(R.id.toolbarMenu);
                searchview = searchStub.inflate();
                final ImageView richImg5 = searchview.findViewById(R.id.toolbarRichScan);
                richImg5.setVisibility(View.VISIBLE);
                richImg5.setImageResource(R.drawable.richscan);
                returnImg5.setImageResource(R.drawable.back);
                menuImg5.setImageResource(R.drawable.service);
                final EditText searchEdit5 = searchview.findViewById(R.id.toolbarSearch);
                if (searchListener != null) {
                    // search is invoked once during setup with the EditText, not on each
                    // keystroke; any later reaction depends on what the listener attaches.
                    searchListener.search(searchEdit5);
                }
                clickListener(returnImg5, 1, listener);
                clickListener(menuImg5, 4, listener);
                clickListener(richImg5, 5, listener);
                break;
            case 6:
                menuView = menuStub.inflate();
                final ImageView menuImg6 = menuView.findViewById(R.id.toolbarMenu);
                searchview = searchStub.inflate();
                final ImageView richImg6 = searchview.findViewById(R.id.toolbarRichScan);
                richImg6.setVisibility(View.VISIBLE);
                richImg6.setImageResource(R.drawable.richscan);
                menuImg6.setImageResource(R.drawable.service);
                clickListener(menuImg6, 4, listener);
                clickListener(richImg6, 5, listener);
                break;
            case 7:
                returnView = returnStub.inflate();
                final ImageView returnImg7 = returnView.findViewById(R.id.toolbarReturn);
                menuView = menuStub.inflate();
                final ImageView menuImg7 = menuView.findViewById(R.id.toolbarMenu);
                // Style 7 uses the second search stub, whose field is a TextView; tapping it
                // forwards to searchIntentClickListener, read at click time and skipped when null.
                searchIntentview = searchStubIntent.inflate();
                textView = searchIntentview.findViewById(R.id.toolbarSearch1);
                textView.setOnClickListener(view -> {
                    if (searchIntentClickListener != null) {
                        searchIntentClickListener.searchIntent();
                    }
                });
                ImageView richImg7 = searchIntentview.findViewById(R.id.toolbarRichScan);
                richImg7.setVisibility(View.GONE);
                returnImg7.setImageResource(R.drawable.back);
                menuImg7.setImageResource(R.drawable.meau);
                clickListener(returnImg7, 1, listener);
                menuImg7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.showPopupWindow(menuImg7,mContext);
                    }
                });
                break;
        }
    }

    /**
     * Maps a small code to one ToolBarClickListener method when the view is clicked; the listener
     * must be non-null for any wired code, and code 6 casts the view, so it may only be used with
     * an EditText. Codes outside 1 to 6 make the click do nothing.
     */
    private void clickListener(View view, int i, ToolBarClickListener toolBarClickListener) {
        view.setOnClickListener(v -> {
            switch (i) {
                case 1:
                    toolBarClickListener.returnClick();
                    break;
                case 2:
                    toolBarClickListener.menuClick();
                    break;
                case 3:
                    toolBarClickListener.locationClick();
                    break;
                case 4:
                    toolBarClickListener.serviceClick();
                    break;
                case 5:
                    toolBarClickListener.richScan();
                    break;
                case 6:
                    EditText editText3 = (EditText) view;
                    toolBarClickListener.searchClick(editText3);
                    break;
            }
        });

    }

    /**
     * 监听定位返回的结果
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result counts as failure and the client is left running, so further results
            // may still arrive.
            if (location == null) {
                noticeChildLocationFailed();
                return;
            }

            // A longitude or latitude below 0.000001, such as 0.0, counts as failure; the client
            // keeps running, so noticeChildLocationFailed can be called once per such result.
            if (location.getLongitude() < .000001 || location.getLatitude() < .000001) {
                noticeChildLocationFailed();
            } else {
                // Stopping before notifying delivers a single usable result per start, so
                // subclasses get noticeChildLocationComplete once.
                mLocationClient.stop();
                noticeChildLocationComplete(location);
            }
        }
    }


    /**
     * 改变应用语言环境的方法
     */
    public void changeAppLanguage() {
        // With no saved language the method returns early and the resources keep their current
        // locale.
        String languageLocal = Store.getLanguageLocal(this);
        if (languageLocal == null || "".equals(languageLocal)) {
            return;
        }
        String country = "";
        // Country comes from the saved language: "ar" gives AE, "en" gives US, and every other
        // code gives CN, so "zh" becomes zh_CN and any unlisted language is also paired with CN.
        if ("ar".equals(languageLocal)) { // 阿拉伯语
            country = "AE";
        } else if ("en".equals(languageLocal)) { // 英语
            country = "US";
        } else { // 中文
            country = "CN";
        }

        //本地语言设置  
        Locale myLocale = new Locale(languageLocal, country);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // setLocale exists only from API 17; older versions assign the public locale field
        // instead.
        if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(myLocale);
        } else {
            conf.locale = myLocale;
        }
        createConfigurationContext(conf);
        // updateConfiguration applies the change to this activity's own resources, so strings
        // loaded afterwards use the new locale.
        res.updateConfiguration(conf, dm);
    }

    /**
     * Formats to two decimals with the pattern and parses the text back, so "12.3" becomes "12.30"
     * and then 12.3. Locale.US keeps the decimal separator a dot, which Double.valueOf needs to
     * parse the text back; a null or non-numeric string throws.
     */
    public double roundToTwoDecimals(String doule) {
        //默认保留2位小数
        DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        String a = df.format(Double.valueOf(doule));
        return Double.valueOf(a);
    }


    /**
     * Configures the global ImageLoader singleton, called from every onCreate with the application
     * context.
     */
    public static void initImageLoader(Context context) {
        // Tasks run newest first (LIFO), disk cache file names are MD5 hashes of the image key,
        // and only one size of each image is kept in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheSize(3145728)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(52428800)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
        // Turns off the library's logging after the debug-logs flag set above, so no debug output
        // is written.
        com.nostra13.universalimageloader.utils.L.disableLogging();
    }
}
