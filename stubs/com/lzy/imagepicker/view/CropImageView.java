// Stand-in for lzy ImagePicker (com.lzy.imagepicker, not served by any registry): minimal working replacement of the members this app calls.
package com.lzy.imagepicker.view;

import android.content.Context;
import android.widget.ImageView;

/** Crop view of the picker; only its Style is used (cropping itself is not part of the stand-in). */
public class CropImageView extends ImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }
}
