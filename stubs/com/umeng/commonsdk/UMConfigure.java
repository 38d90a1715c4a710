// Stand-in for Umeng common (kept off the class path so nothing reaches Umeng's servers): records the init, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

import com.umeng.socialize.utils.ContextUtil;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean logEnabled;
    private static String appKey;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
        ContextUtil.setContext(context);
        if (logEnabled) {
            Log.i("UMConfigure", "init appkey=" + key + " channel=" + channel + " deviceType=" + deviceType);
        }
    }

    public static boolean isInit() {
        return appKey != null;
    }
}
