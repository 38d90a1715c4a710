/*
 * Shows up to six images from view_peddle_six and sets no click handlers. Every constructor runs
 * initView, which keeps the slots siv_1 to siv_6 in order. updateView appends the given models to
 * the stored list and loads the image address of each of the first six models into its slot
 * through GlideUtils, passing the launcher icon resource as well.
 */
package com.privaria.yijiamall.view.activity.peddle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.view.activity.peddle.view.model.PeddleEightModel;
import com.privaria.yijiamall.view.widget.SquareImageView;

import java.util.ArrayList;
import java.util.List;

public class PeddleSixView extends LinearLayout {

    private List<SquareImageView> mImageViewList = new ArrayList<>();
    /**
     * Filled only by updateView. Because each call appends, a second call with new models leaves
     * the images already bound to the first slots as they were.
     */
    private List<PeddleEightModel> data;

    public PeddleSixView(Context context) {
        super(context);
        initView();
    }

    public PeddleSixView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PeddleSixView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        removeAllViews();
        addView(LayoutInflater.from(getContext()).inflate(R.layout.view_peddle_six, null));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_1));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_2));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_3));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_4));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_5));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_6));
    }

    public void updateView(List<? extends PeddleEightModel> list) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(list);
        // For example, 2 models give a size of 2, so slots 0 and 1 load and slots 2 to 5 are left
        // untouched. With 10 models the size is capped at 6.
        int size = mImageViewList.size();
        size = size >= data.size() ? data.size() : size;
        for (int i = 0; i < size; i++) {
            GlideUtils.loadImageView(getContext(), data.get(i).getAvatarImage(), mImageViewList.get(i), R.mipmap.ic_launcher);
        }
    }

}
