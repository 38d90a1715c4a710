package com.privaria.yijiamall.utils;

import android.util.Log;

/**
 * App log with one fixed tag. A null message is logged as "null".
 */
public class LLog {
    private static final String TAG = "YJMall";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
