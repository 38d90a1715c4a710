/*
 * Reads and writes string and float values in one private SharedPreferences file, opened on each
 * call through the application context when there is one, so every Context reaches the same file.
 */
package com.privaria.yijiamall.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value storage of the app (login state, account, token, exchange rates, language) in one
 * private SharedPreferences file.
 */
public class SharePrefUtil {
    public static final String FILE_NAME = "yijiamall_config";

    private static SharedPreferences sp(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply writes to disk in the background, while a following read in this process already
        // sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveFloat(Context context, String key, float value) {
        sp(context).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defValue) {
        return sp(context).getFloat(key, defValue);
    }
}
