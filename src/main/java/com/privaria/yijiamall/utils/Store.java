package com.privaria.yijiamall.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app language ("zh", "en" or "ar", kept in SharePrefUtil under "language") and the lookups
 * that depend on it.
 */
public class Store {
    private static final String KEY_LANGUAGE = "language";

    public static String getLanguageLocal(Context context) {
        return SharePrefUtil.getString(context, KEY_LANGUAGE, "");
    }

    public static void setLanguageLocal(Context context, String language) {
        SharePrefUtil.saveString(context, KEY_LANGUAGE, language);
    }

    /**
     * Picks the text for the app language: English for "en", Arabic for "ar", Chinese otherwise.
     * An empty variant falls back to the English, then the Chinese text.
     */
    public static String getMoreSupportLanguage(Context context, String zh, String en, String ar) {
        String language = getLanguageLocal(context);
        if ("ar".equals(language) && !TextUtils.isEmpty(ar)) {
            return ar;
        }
        if (("en".equals(language) || "ar".equals(language)) && !TextUtils.isEmpty(en)) {
            return en;
        }
        return !TextUtils.isEmpty(zh) ? zh : (!TextUtils.isEmpty(en) ? en : ar);
    }

    /**
     * A string resource in the app language, whatever locale the context's resources have.
     */
    public static String getString(Context context, int resId) {
        String language = getLanguageLocal(context);
        if (TextUtils.isEmpty(language)) {
            return context.getString(resId);
        }
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        conf.setLocale(toLocale(language));
        return context.createConfigurationContext(conf).getString(resId);
    }

    /**
     * The locale BaseActivity applies for a language: ar_AE, en_US, otherwise the language with CN.
     */
    public static Locale toLocale(String language) {
        if ("ar".equals(language)) {
            return new Locale("ar", "AE");
        } else if ("en".equals(language)) {
            return new Locale("en", "US");
        }
        return new Locale(language, "CN");
    }
}
