// Stand-in for lzy ImagePicker (com.lzy.imagepicker, not served by any registry): minimal working replacement of the members this app calls.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/** Loads picker thumbnails and previews; the app supplies one (GlideImageLoader). */
public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
