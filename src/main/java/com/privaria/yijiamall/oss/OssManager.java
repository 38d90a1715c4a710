package com.privaria.yijiamall.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.privaria.yijiamall.utils.LLog;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads pictures to object storage with an HTTP PUT of the file to
 * endpoint/bucket/objectName. The System property "mall.oss.endpoint" overrides the endpoint.
 */
public class OssManager {
    private static final OssManager INSTANCE = new OssManager();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String endpoint;
    private String bucket;

    public interface SendClickLitener {
        void sendClickLitener(String url);
    }

    private OssManager() {
    }

    public static OssManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sets where the next uploads go. The keys are not needed by the plain PUT upload.
     */
    public synchronized OssManager init(Context context, String endpoint, String bucket, String accessKeyId, String accessKeySecret) {
        this.endpoint = endpoint;
        this.bucket = bucket;
        return this;
    }

    /**
     * Puts the local file under objectName on a background thread. On success the listener gets
     * the object's URL on the main thread; a failure is only logged and the listener is not called.
     */
    public void upload(String objectName, String localFilePath, SendClickLitener listener) {
        final String url;
        synchronized (this) {
            String base = System.getProperty("mall.oss.endpoint", endpoint);
            if (base.endsWith("/")) {
                base = base.substring(0, base.length() - 1);
            }
            url = base + "/" + bucket + "/" + objectName;
        }
        new Thread(() -> {
            File file = new File(localFilePath);
            try {
                if (!file.isFile()) {
                    throw new java.io.FileNotFoundException(localFilePath);
                }
                Request request = new Request.Builder().url(url)
                        .put(RequestBody.create(MediaType.parse(contentType(objectName)), file))
                        .build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                }
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.sendClickLitener(url);
                    }
                });
            } catch (Exception e) {
                LLog.e("OSS upload failed: " + url + " " + e.getMessage());
            }
        }, "oss-upload").start();
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }
}
