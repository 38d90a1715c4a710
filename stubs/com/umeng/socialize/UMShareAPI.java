// Stand-in for Umeng share (not served by any registry): minimal working replacement of the members this app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.utils.ContextUtil;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
            ContextUtil.setContext(context);
        }
        return instance;
    }

    /** Results of third-party share apps come back here; no such app exists, so nothing is pending. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        synchronized (UMShareAPI.class) {
            instance = null;
        }
    }
}
