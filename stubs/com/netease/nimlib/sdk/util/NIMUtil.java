// Stand-in for the NetEase IM SDK (not served by any registry): minimal working replacement of the members this app calls.
package com.netease.nimlib.sdk.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

public class NIMUtil {
    /** True when the current process is the app's main process (its name equals the package name). */
    public static boolean isMainProcess(Context context) {
        String name = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    name = info.processName;
                }
            }
        }
        if (TextUtils.isEmpty(name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        // An unknown process name means a single-process runtime, which is the main process.
        return TextUtils.isEmpty(name) || name.equals(context.getPackageName());
    }
}
