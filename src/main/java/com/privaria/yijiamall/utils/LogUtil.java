package com.privaria.yijiamall.utils;

import android.util.Log;

/**
 * Error log with a caller-chosen tag. Null tag or message are logged as "null".
 */
public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
