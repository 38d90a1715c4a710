/*
 * Builds Glide requests for ImageViews through one shared builder that returns no request for a
 * null context or a finishing or destroyed activity, so callers then skip the load without error.
 * The plain and circle loaders differ only in the added CircleTransform, which crops the centered
 * square and paints it as a circle on a pooled or new bitmap.
 */
package com.privaria.yijiamall.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide loading into ImageViews. A placeholder resource of -1 (or 0) means none; the placeholder
 * is also shown when the load fails.
 */
public class GlideUtils {

    public static void loadImageView(Context context, String url, ImageView imageView) {
        // -1 is not above zero, so this form sets no placeholder or error image.
        loadImageView(context, url, imageView, -1);
    }

    public static void loadImageView(Context context, String url, ImageView imageView, int placeholder) {
        DrawableRequestBuilder<String> request = request(context, url, placeholder);
        if (request != null) {
            request.into(imageView);
        }
    }

    /**
     * Loads the picture cropped to a circle (avatars).
     */
    public static void loadCircleImageView(Context context, String url, ImageView imageView, int placeholder) {
        DrawableRequestBuilder<String> request = request(context, url, placeholder);
        if (request != null) {
            request.transform(new CircleTransform(context)).into(imageView);
        }
    }

    /**
     * Returns null instead of a builder when the load must be skipped; both callers check for it.
     */
    private static DrawableRequestBuilder<String> request(Context context, String url, int placeholder) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed exists only from API 17, so older devices test isFinishing alone.
            if (activity.isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                return null;
            }
        }
        DrawableRequestBuilder<String> request = Glide.with(context).load(url);
        // Any value not above zero means no image; one resource serves as both placeholder and
        // error image.
        if (placeholder > 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        return request;
    }

    /**
     * Center-crops the bitmap to a square and draws it as a circle.
     */
    public static class CircleTransform extends BitmapTransformation {

        public CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Crops the centered square: a 200x120 bitmap gives size 120, x 40 and y 0.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // Reuses a pooled bitmap of the exact size when Glide has one, else allocates a new
            // one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            // With center (r, r) and radius r the circle touches all four edges; for size 120, r
            // is 60.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide puts this id into its cache key, so a change to the drawing needs a new id.
            return "com.privaria.yijiamall.CircleTransform";
        }
    }
}
