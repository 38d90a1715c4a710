/*
 * Application entry that configures third-party SDKs at each process start: default
 * pull-to-refresh header and footer when the class loads, MultiDex in attachBaseContext, then in
 * onCreate crash reporting, the stored language, push, image picker, share keys and NetEase NIM.
 * NIMClient.init runs in every process of the app, but the UIKit layer is set up only in the main
 * process.
 */
package com.privaria.yijiamall.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.privaria.yijiamall.utils.GlideImageLoader;
import com.privaria.yijiamall.utils.SharePrefUtil;
import com.privaria.yijiamall.utils.Store;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.pgyersdk.crash.PgyCrashManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * app入口
 */

public class YJApplication extends Application {

    static {
        //静态代码块实现
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
                new ClassicsHeader(context).setDrawableSize(20));
        // Both creators are registered in a static block so they are in place before any
        // SmartRefreshLayout is built; each uses the classic style with drawable size 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new ClassicsFooter(context).setDrawableSize(20));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //腾讯bugly
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        //蒲公英
        PgyCrashManager.register();
        //本地语言
        if (TextUtils.isEmpty(Store.getLanguageLocal(getApplicationContext()))) {
            // Runs only while nothing is stored, so the first launch saves the system language
            // code (such as zh) and later launches keep it even if the device language changes.
            String language = this.getResources().getConfiguration().locale.getLanguage();
            Store.setLanguageLocal(getApplicationContext(), language);
        }
        //极光推送
        JPushInterface.setDebugMode(false);
        // The push SDK starts with its debug logging turned off.
        JPushInterface.init(this);
        //图片选择
        initImagePicker();
        //友盟分享
        initUmShare();
        //网易云信
        initNetEase();
        // Application.onCreate runs once in every app process, so this check limits UIKit setup to
        // the main process while NIMClient.init above runs in all of them.
        if (NIMUtil.isMainProcess(this)) {
            // 初始化UIKit模块
            initUiKit();
        }
    }

    private void initUiKit() {
        // 初始化，使用 uikit默认的用户信息提供者
        NimUIKit.init(this);
    }

    private void initNetEase() {
        // Initialised with the login read back from preferences and the options built below.
        NIMClient.init(this, loginInfo(), options());
    }

    private SDKOptions options() {
        SDKOptions options = new SDKOptions();
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // Status bar notifications flash a green LED, 1000 ms on and 1500 ms off.
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        options.statusBarNotificationConfig = config;
        //配置是否需要预下载附件缩略图
        options.preloadAttach = true;
        // Each provider method returns null, so no user info, notifier display name or notifier
        // avatar is supplied from here.
        options.userInfoProvider = new UserInfoProvider() {

            @Override
            public UserInfo getUserInfo(String account) {
                return null;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId,
                                                           SessionTypeEnum sessionType) {
                return null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
                return null;
            }
        };
        return options;
    }

    private LoginInfo loginInfo() {
        // Account and token come from shared preferences under the keys account and token, with
        // empty strings as the defaults when absent.
        String account = SharePrefUtil.getString(this, "account", "");
        String token = SharePrefUtil.getString(this, "token", "");
        return new LoginInfo(account, token);
    }

    private void initImagePicker() {
        // ImagePicker is a singleton, so these settings apply to every picker opened later in the
        // app.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(3);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    private void initUmShare() {
        // Umeng logging is on; the share platforms below are registered with their app ids and
        // secrets, and Weibo also with a redirect URL.
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    /**
     * 多个dex处理，怕dexList超出了手机单个dex最大限制65535
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Running in attachBaseContext, before onCreate and its SDK setup, makes classes in
        // secondary dex files loadable by then.
        MultiDex.install(base);
    }

}
