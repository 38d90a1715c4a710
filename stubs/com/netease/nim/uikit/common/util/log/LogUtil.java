// Stand-in for the NetEase IM UI kit (not served by any registry): minimal working replacement of the members this app calls.
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
