package com.privaria.yijiamall.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Picture loading for full-width images whose height follows the picture's aspect ratio.
 */
public class ImageViewUtil {

    /**
     * Downloads the picture in the background, then shows it in the ImageView, sized to the
     * screen width with the picture's aspect ratio. Nothing is shown when the load fails or the
     * activity is finishing.
     */
    public static class BitmapTask extends AsyncTask<Void, Void, Bitmap> {
        private final WeakReference<Activity> activityRef;
        private final WeakReference<ImageView> imageViewRef;
        private final String url;

        public BitmapTask(Activity activity, String url, ImageView imageView) {
            this.activityRef = new WeakReference<>(activity);
            this.imageViewRef = new WeakReference<>(imageView);
            this.url = url;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            return Utils.GetLocalOrNetBitmap(url);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            Activity activity = activityRef.get();
            ImageView imageView = imageViewRef.get();
            if (bitmap == null || activity == null || imageView == null || activity.isFinishing()) {
                return;
            }
            int width = Utils.getDisplayWidth(activity);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params != null && bitmap.getWidth() > 0) {
                params.width = width;
                params.height = width * bitmap.getHeight() / bitmap.getWidth();
                imageView.setLayoutParams(params);
            }
            imageView.setImageBitmap(bitmap);
        }
    }
}
