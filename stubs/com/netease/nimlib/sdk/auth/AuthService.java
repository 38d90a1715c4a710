// Stand-in for the NetEase IM SDK (not served by any registry): minimal working replacement of the members this app calls.
package com.netease.nimlib.sdk.auth;

public interface AuthService {
    /** Records the account as logged in (the UI kit's login calls this once it succeeds). */
    void login(LoginInfo info);

    void logout();
}
