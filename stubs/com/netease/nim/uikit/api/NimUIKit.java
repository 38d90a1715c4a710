// Stand-in for the NetEase IM UI kit (not served by any registry): minimal working replacement of the members this app calls.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {
    /** Code the real SDK reports for a wrong account or token. */
    private static final int CODE_BAD_AUTH = 302;

    private static Context context;
    private static String account = "";

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Answers on the main looper, as the asynchronous SDK does. Non-empty account and token succeed. */
    public static void login(final LoginInfo info, final RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
                NIMClient.getService(AuthService.class).login(info);
                callback.onSuccess(info);
            } else {
                callback.onFailed(CODE_BAD_AUTH);
            }
        });
    }

    public static void setAccount(String acc) {
        account = acc == null ? "" : acc;
    }

    public static String getAccount() {
        return account;
    }

    public static void loginSuccess(String acc) {
        setAccount(acc);
    }

    public static void logout() {
        account = "";
    }

    /** Opens the stand-in chat screen with the given account. */
    public static void startP2PSession(Context ctx, String acc) {
        Context from = ctx != null ? ctx : context;
        Intent intent = new Intent(from, SessionActivity.class).putExtra(SessionActivity.EXTRA_ACCOUNT, acc);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
