/*
 * Runs the login screen and decides where the user goes after a successful login. initBundleData
 * reads the caller's extras, and init sets up the toolbar and a banner whose images depend on the
 * country id the startup screen stored. The login button sends the phone and password. A "000"
 * answer stores the member, persists it and sets the push alias, then picks one of three exits: IM
 * login and the home page, an EventBus post, or an activity result. The other codes only show a
 * toast. The remaining buttons open the password-reset and registration screens.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.jpush.android.api.JPushInterface;

import com.privaria.yijiamall.MainActivity;
import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.BannerSlide;
import com.privaria.yijiamall.model.MemberInfo;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.SharePrefUtil;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {


    /**
     * initBanner sizes this banner to the full screen width and half that height.
     */
    @BindView(R.id.Banner)
    BGABanner     Banner;
    @BindView(R.id.ed_phone)
    EditText      edPhone;
    @BindView(R.id.ed_newpassword)
    EditText      edNewpassword;
    @BindView(R.id.btn_save)
    Button        btnSave;
    @BindView(R.id.register)
    TextView      Register;
    @BindView(R.id.forget_password)
    TextView      Forgetpassword;
    /**
     * These are launch extras, and any may be null when the caller omits it. TextUtils treats null
     * as empty in the checks in userLogin.
     */
    private       String        index;
    private       String        activityName;
    private       String        mark;
    private       String        type;
    /**
     * Filled only by a successful banner reply. It stays empty when that request fails or reports
     * no success.
     */
    private List<String> bannerList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        index = intent.getStringExtra("index");
        activityName = intent.getStringExtra("activityName");
        mark = intent.getStringExtra("mark");
        type = intent.getStringExtra("type");
    }

    @Override
    protected void init() {
        // Toolbar type 1 with the login title. Only the back arrow does anything, and it closes
        // the screen.
        initToolBar(1, "" + getResources().getString(R.string.login), new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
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
            public void locationClick() {
            }

            @Override
            public void richScan() {

            }
        });
        initBanner();
        // The handler's handleMessage only logs the message object.
        myHandler = new MyHandler();
    }

    //接受Handler处理过的数据
    private MyHandler myHandler;
    
    private void userLogin() {
        showProgressDialog();
        final Map<String, String> map = new HashMap<>();
        map.put("username", edPhone.getText().toString());
        map.put("password", edNewpassword.getText().toString());
        LLog.e("username = "+ map.get("username"));
        RetrofitUtil.Api().UserLogin(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginBean -> {
                    dismissProgressDialog();//结束动画
                    if (TextUtils.equals("000", loginBean.getCode())) {
                        // Reads element 0 of data, so a "000" answer must carry a non-empty member
                        // list.
                        final MemberInfo memberInfo = loginBean.getData().get(0);//获取用户信息
                        holder.setMemberInfo(memberInfo);
                        SharePrefUtil.saveString(mContext, "login_user", new Gson().toJson(holder.getMemberInfo()));
                        // Sets the JPush alias to the member id, with sequence 0, so pushes can
                        // target this user.
                        JPushInterface.setAlias(mContext, 0, memberInfo.getId());
                        LLog.e("activityName = "+ activityName);
                        // The saved "id" is checked before it is written further down, or in
                        // loginIM's onSuccess for the IM branch. Empty therefore means no earlier
                        // login was stored. Moving the save above this check would always skip the
                        // IM login branch.
                        if (TextUtils.isEmpty(SharePrefUtil.getString(mContext, "id",""))) {
                            // With no type extra, the IM login opens MainActivity on success. With
                            // a type, the type is posted to EventBus subscribers and the screen
                            // closes without an IM login.
                            if (TextUtils.isEmpty(type)) {
                                loginIM(holder.getMemberInfo().getAccid(),holder.getMemberInfo().getToken());
                                return;
                            } else {
                                EventBus.getDefault().post(new Intent().putExtra("type", type));
                                finish();
                            }
                        }else if(!TextUtils.isEmpty(activityName)){
                            // Only "shopCar" is handled, by posting an Intent with type "login".
                            // Any other non-empty name leaves the screen open, and only the id
                            // below is saved.
                            if (TextUtils.equals(activityName,"shopCar")){
                                Intent callIntent = new Intent();
                                callIntent.putExtra("type", "login");
                                EventBus.getDefault().post(callIntent);
                                finish();
                            }

                        } else {
                            // Sets RESULT_OK for callers that used startActivityForResult, shows
                            // the success toast, and posts the plain string event that other
                            // subscribers listen for.
                            setResult(RESULT_OK, new Intent());
                            Utils.toastError(LoginActivity.this, getResources().getString(R.string.login_successful));
                            Intent intent = new Intent();
                            intent.putExtra("index", index);
                            EventBus.getDefault().post("com.privaria.yijiamall.login");
                            finish();
                        }
                        // Not reached on the IM branch, which returns above. Still runs after
                        // the finish() calls, because finish() does not stop this callback.
                        SharePrefUtil.saveString(this, "id", memberInfo.getId());//保存id

                    } else if (TextUtils.equals("001", loginBean.getCode())) {
                        // "001" means a wrong password and "002" means the phone number cannot be
                        // used. Any other code gets the generic failure toast.
                        Utils.toastError(this, getResources().getString(R.string.wrong_password));//密码错误
                    } else if (TextUtils.equals("002", loginBean.getCode())) {
                        Utils.toastError(this, getResources().getString(R.string.Your_phone));//手机号不可用
                    } else {
                        Utils.toastError(this, getResources().getString(R.string.login_failed));//登录失败
                    }
                }, throwable -> {
                    // A network or parsing error gets the same toast as an unknown code, and the
                    // user can try again.
                    LLog.d(throwable.getMessage());
                    dismissProgressDialog();
                    Utils.toastError(this, getResources().getString(R.string.login_failed));//登录失败

                });
    }

    /**
     * 接受Handler处理过的数据
     */
    class MyHandler extends Handler {
        /**
         * It only logs msg.obj. No message in this class changes the screen.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LLog.e("countryName = "+ msg.obj);
            return;
        }
    }

    /**
     * Unlike the startup screen's version, failure here only shows a toast and keeps the user on
     * the login screen. Success saves the id, because the IM branch in userLogin returns before
     * its own save.
     */
    private void loginIM(final String account,final String token){
        LoginInfo info = new LoginInfo(account, token);
        NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                SharePrefUtil.saveString(mContext, "account", account);
                SharePrefUtil.saveString(mContext, "token", token);
                SharePrefUtil.saveString(mContext, "id", holder.getMemberInfo().getId());//保存id
                SharePrefUtil.saveString(mContext, "login_user", new Gson().toJson(holder.getMemberInfo()));
                NimUIKit.setAccount(account);
                NimUIKit.loginSuccess(account);
                startActivity(new Intent(LoginActivity.this,MainActivity.class));
                finish();
            }

            @Override
            public void onFailed(int code) {
                ToastHelper.showToast(mContext, "IM 登录失败：" + code);
            }

            @Override
            public void onException(Throwable exception) {
                ToastHelper.showToast(mContext, "IM 登录失败异常");
            }
        });
    }
    /**
     * 设置banner的属性，获取图片内容
     */
    private void initBanner() {
        int displayWidth = Utils.getDisplayWidth(mContext);
        ViewGroup.LayoutParams params = Banner.getLayoutParams();
        // Keeps a 2:1 ratio. For example, a 1080-pixel-wide display gives a 540-pixel-high banner.
        params.height = displayWidth / 2;//比例
        params.width = displayWidth;
        Banner.setLayoutParams(params);

        bannerList = new ArrayList<>();
        //根据不同的国家显示不同的图片
        RetrofitUtil.Api().getBannerSlide(5,AppHolder.getCountryId()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(slideTag -> {
                    // When the reply is not successful, no adapter or data is set and the banner
                    // stays empty.
                    if (slideTag.isSuccess()) {
                        for (BannerSlide.DataBean model : slideTag.getData()) {
                            bannerList.add(model.getImageUrl());
                        }
                        Banner.setAutoPlayAble(true);
                        //Banner设配器
                        Banner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
                            GlideUtils.loadImageView(LoginActivity.this, model, itemView, R.drawable.banner_img);
                        });
                        Banner.setData(bannerList, null);
                    }
                }, throwable -> dismissProgressDialog()
        );
    }
    /**
     * Login runs only from the save button. The other two buttons just open screens, and the reset
     * screen gets flag "Login".
     */
    @OnClick({R.id.btn_save, R.id.forget_password, R.id.register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                userLogin();//登录
                break;
            case R.id.forget_password://忘记密码
                Intent intents = new Intent(this, ChangePassWordActivity.class);
                intents.putExtra("flag", "Login");
                startActivity(intents);
                break;
            case R.id.register:
                startActivity(new Intent(this,RegisterActivity.class));//注册
                break;
        }
    }
}
