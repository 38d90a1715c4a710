/*
 * Shows up to four product images from view_peddle_four, and each image opens the goods detail
 * screen with its goods id when tapped. Every constructor runs initView, which collects the slots
 * siv_0 to siv_3 in index order. updateView appends the models to the stored list and binds the
 * first four by index. This class sets no click handler on a slot that is left without a model.
 */
package com.privaria.yijiamall.view.activity.peddle.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.model.PeddleModel;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.view.activity.GoodsInfoActivity;
import com.privaria.yijiamall.view.activity.peddle.view.model.PeddleEightModel;

import java.util.ArrayList;
import java.util.List;

public class PeddleFourView extends LinearLayout {

    private List<ImageView> mImageViewList = new ArrayList<>();
    /**
     * Grows with each updateView call and is never cleared, so a later call only changes slots
     * that had not yet received a model.
     */
    private List<PeddleEightModel> data;

    public PeddleFourView(Context context) {
        super(context);
        initView();
    }

    public PeddleFourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PeddleFourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        removeAllViews();
        addView(LayoutInflater.from(getContext()).inflate(R.layout.view_peddle_four, null));
        mImageViewList.add((ImageView) findViewById(R.id.siv_0));
        mImageViewList.add((ImageView) findViewById(R.id.siv_1));
        mImageViewList.add((ImageView) findViewById(R.id.siv_2));
        mImageViewList.add((ImageView) findViewById(R.id.siv_3));
    }

    public void updateView(List<? extends PeddleEightModel> list) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(list);
        int size = mImageViewList.size();
        size = size >= data.size() ? data.size() : size;
        for (int i = 0; i < size; i++) {
            PeddleEightModel peddleEightModel = data.get(i);
            ImageView siv = mImageViewList.get(i);
            // The cast requires each model to be a PeddleModel. It runs at tap time, and goodsId
            // is read from the model captured for this slot.
            siv.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), GoodsInfoActivity.class)
                    .putExtra("goodsId", ((PeddleModel) peddleEightModel).getGoodsId())));
            GlideUtils.loadImageView(getContext(), peddleEightModel.getAvatarImage(), siv, R.mipmap.ic_launcher);
        }
    }

}
