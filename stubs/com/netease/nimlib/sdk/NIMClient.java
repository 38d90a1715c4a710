// Stand-in for the NetEase IM SDK (not served by any registry): minimal working replacement of the members this app calls.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** Keeps the IM login state in memory; no connection is ever made. */
public class NIMClient {
    private static String account = "";

    private static final AuthService AUTH = new AuthService() {
        @Override
        public void login(LoginInfo info) {
            account = info == null || info.getAccount() == null ? "" : info.getAccount();
        }

        @Override
        public void logout() {
            account = "";
        }
    };

    /** Like the real SDK, a non-empty LoginInfo given at init logs in automatically. */
    public static void init(Context ctx, LoginInfo info, SDKOptions sdkOptions) {
        if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
            AUTH.login(info);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        if (service == AuthService.class) {
            return (T) AUTH;
        }
        throw new IllegalArgumentException("No stand-in for service " + service.getName());
    }
}
