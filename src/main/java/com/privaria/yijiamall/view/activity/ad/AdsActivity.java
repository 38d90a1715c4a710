/*
 * Shows a splash advert image, passed in as the "url" extra, under a three-second countdown, then
 * sends the user to MainActivity. When the countdown ends or the skip label is tapped, toHomePage
 * restores a saved member from shared preferences and, if one exists, logs in to the NIM
 * instant-messaging service before moving on. The countdown, the skip handler and onDestroy all
 * share the timer field, and each one that stops it also nulls it. Every path, including a failed
 * IM login, ends by starting MainActivity and finishing.
 */
package com.privaria.yijiamall.view.activity.ad;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.MainActivity;
import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.MemberInfo;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.SharePrefUtil;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class AdsActivity extends BaseActivity {

    @Override
    protected void initBundleData() {

    }

    ImageView iv_ads;
    TextView tv_time;

    CountDownTimer timer;

    @Override
    protected void init() {
        // With no advert URL there is nothing to show, so the countdown is skipped and the home
        // screen opens at once, without the saved-login step.
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            GlideUtils.loadImageView(mContext, url, iv_ads, R.mipmap.ic_launcher);

            // Runs for 3000 ms and ticks every 1000 ms; onFinish takes the same home step as the
            // skip label.
            timer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 1999 ms left is shown as 1s.
                    tv_time.setText("跳过广告 " + millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    toHomePage();
                }
            };

            timer.start();
        }

        // Cancelling and nulling the timer first keeps onFinish from running toHomePage a second
        // time after the tap.
        tv_time.setOnClickListener(v -> {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            toHomePage();
        });
    }

    private void toHomePage() {
        // This is the stored JSON of the last signed-in member; the empty default means nobody is
        // saved, so the IM login is skipped.
        String login = SharePrefUtil.getString(mContext, "login_user", "");
        if (!TextUtils.isEmpty(login)) {
            Gson gson = new Gson();
            MemberInfo memberInfo = gson.fromJson(login, MemberInfo.class);
            AppHolder.getInstance().setMemberInfo(memberInfo);
            loginIM(memberInfo.getAccid(), memberInfo.getToken());
        } else {
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    private void loginIM(final String account, final String token) {
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                SharePrefUtil.saveString(mContext, "account", account);
                SharePrefUtil.saveString(mContext, "token", token);
                // Writes the member back under the same key that toHomePage reads on the next
                // launch.
                SharePrefUtil.saveString(mContext, "login_user", new Gson().toJson(holder.getMemberInfo()));

                NimUIKit.setAccount(account);
                NimUIKit.loginSuccess(account);

                startActivity(new Intent(mContext, MainActivity.class));
                finish();

            }

            @Override
            public void onFailed(int code) {
                // A failed IM login does not stop the app: after the toast the user still reaches
                // the home screen, just as on an exception.
                ToastHelper.showToast(mContext, "IM 登录失败：" + code);

                startActivity(new Intent(mContext, MainActivity.class));
                finish();

            }

            @Override
            public void onException(Throwable exception) {
                ToastHelper.showToast(mContext, "IM 登录失败异常");

                startActivity(new Intent(mContext, MainActivity.class));
                finish();

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown that is still running, so onFinish cannot start MainActivity from an
        // activity that is being destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ads;
    }
}
