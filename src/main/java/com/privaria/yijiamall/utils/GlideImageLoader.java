/*
 * Shows local picture files for the image picker through Glide, with the default image while
 * loading and on error, and keeps the application context of the latest display call so the memory
 * cache can be cleared later without holding an activity.
 */
package com.privaria.yijiamall.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.privaria.yijiamall.R;

import java.io.File;

/**
 * The image picker's loader: shows local picture files with Glide.
 */
public class GlideImageLoader implements ImageLoader {
    private transient Context appContext;

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        appContext = activity.getApplicationContext();
        Glide.with(activity)
                .load(path == null ? null : new File(path))
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Before the first displayImage call there is no context yet, so clearing the cache does
        // nothing.
        if (appContext != null) {
            Glide.get(appContext).clearMemory();
        }
    }
}
