/*
 * Shows a list of picture addresses as swipeable full-screen pages, starting at a chosen page and
 * closing when any picture is tapped. onCreate reads the addresses and start index, clamps the
 * index, attaches the inner adapter and a page listener, then jumps to the page. The adapter and
 * updateIndicator both read the shared urls array, so it is never null once onCreate has run. Each
 * page is a plain ImageView whose picture Glide loads when the page is created and clears when the
 * page is destroyed. The current page is saved across recreation and takes precedence over the
 * intent's index.
 */
package com.privaria.yijiamall.utils.photo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.privaria.yijiamall.R;

/**
 * Full-screen picture viewer. Extras: "image_urls" (String[]) and "image_index" (int, the first
 * page shown). Shows "n/total" over the pictures; tapping a picture closes the viewer.
 */
public class ImagePagerActivity extends Activity {
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    private static final String STATE_POSITION = "STATE_POSITION";

    private ViewPager pager;
    private TextView indicator;
    private String[] urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image_pager);
        urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
        if (urls == null) {
            // A missing extra becomes an empty array so that getCount, the clamp and the indicator
            // can all read urls.length safely.
            urls = new String[0];
        }
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt(STATE_POSITION, index);
        }
        // Keeps the index inside the page range, for example 5 with three addresses gives min(5,
        // 2) = 2. With no addresses the upper bound is -1, and max(0, -1) turns that into 0.
        index = Math.max(0, Math.min(index, urls.length - 1));

        pager = findViewById(R.id.imagePager);
        indicator = findViewById(R.id.imagePagerIndicator);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        pager.setCurrentItem(index, false);
        // Called directly because setCurrentItem on the starting page does not always fire
        // onPageSelected, for example when the index is 0.
        updateIndicator(index);
    }

    private void updateIndicator(int position) {
        // Pages are zero-based while the label is one-based, so page 0 of three reads "1/3".
        indicator.setText(urls.length == 0 ? "0/0" : (position + 1) + "/" + urls.length);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so matching by
            // identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(ImagePagerActivity.this).load(urls[position]).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Cancels any pending or running Glide load for this view before it is removed, so a
            // late result is not delivered to a page that is gone.
            Glide.clear(view);
            container.removeView(view);
        }
    }
}
