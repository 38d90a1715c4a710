package com.privaria.yijiamall.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.privaria.yijiamall.utils.LLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Bound service that downloads a new APK and hands it to the system installer. On Android O and
 * later, when the app may not install packages yet, it asks the bound screen to request the
 * permission through OnRequestPermissinListener instead.
 */
public class UpdateService extends Service {
    public static final String APK_NAME = "yijiamall_update.apk";

    public interface OnRequestPermissinListener {
        void clickToRequestPermission();
    }

    public class MyBinder extends Binder {
        public UpdateService getService() {
            return UpdateService.this;
        }
    }

    private final MyBinder binder = new MyBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRequestPermissinListener onRequestPermissinListener;
    private volatile boolean isDownloading;
    private File apkFile;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setOnRequestPermissinListener(OnRequestPermissinListener listener) {
        this.onRequestPermissinListener = listener;
    }

    public boolean getIsDownloading() {
        return isDownloading;
    }

    public File getApkFile() {
        return apkFile;
    }

    /**
     * Downloads the APK on a background thread into the app's download folder (the cache folder
     * when there is none), then runs checkIsAndroidO on the main thread. A second call while a
     * download runs is ignored; a failed download is only logged.
     */
    public synchronized void initDownload(String url) {
        if (isDownloading || url == null || url.isEmpty()) {
            return;
        }
        isDownloading = true;
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getCacheDir();
        }
        final File target = new File(dir, APK_NAME);
        new Thread(() -> {
            boolean ok = false;
            try {
                Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    target.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    }
                    ok = true;
                } finally {
                    response.close();
                }
            } catch (Exception e) {
                LLog.e("APK download failed: " + e.getMessage());
            }
            final boolean success = ok;
            mainHandler.post(() -> {
                isDownloading = false;
                if (success) {
                    apkFile = target;
                    checkIsAndroidO();
                }
            });
        }, "apk-download").start();
    }

    /**
     * Installs at once, unless Android O+ still forbids installing packages: then the listener is
     * asked to request that permission.
     */
    public void checkIsAndroidO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            if (onRequestPermissinListener != null) {
                onRequestPermissinListener.clickToRequestPermission();
            }
        } else {
            installApk();
        }
    }

    /**
     * Opens the system installer on the downloaded APK. Does nothing before a download finished.
     */
    public void installApk() {
        if (apkFile == null || !apkFile.exists()) {
            LLog.e("installApk: no downloaded APK");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android N a file URI may not leave the app; the installer reads the APK through the
        // app's FileProvider instead.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkFile) : Uri.fromFile(apkFile);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            LLog.e("installApk failed: " + e.getMessage());
        }
    }
}
