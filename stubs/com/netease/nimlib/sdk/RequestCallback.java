// Stand-in for the NetEase IM SDK (not served by any registry): minimal working replacement of the members this app calls.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
