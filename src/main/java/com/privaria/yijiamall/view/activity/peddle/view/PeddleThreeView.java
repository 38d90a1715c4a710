/*
 * Shows up to three product images from view_peddle_three, and each image opens the goods detail
 * screen with its goods id when tapped. Every constructor runs initView, which registers only
 * siv_2, siv_3 and siv_4. Model 0 therefore lands on siv_2, model 1 on siv_3 and model 2 on siv_4.
 * updateView appends the models to the stored list and binds them by index, up to three.
 */
package com.privaria.yijiamall.view.activity.peddle.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.model.PeddleModel;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.view.activity.GoodsInfoActivity;
import com.privaria.yijiamall.view.activity.peddle.view.model.PeddleEightModel;
import com.privaria.yijiamall.view.widget.SquareImageView;

import java.util.ArrayList;
import java.util.List;

public class PeddleThreeView extends LinearLayout {

    private List<SquareImageView> mImageViewList = new ArrayList<>();
    private List<PeddleEightModel> data;

    public PeddleThreeView(Context context) {
        super(context);
        initView();
    }

    public PeddleThreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PeddleThreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        removeAllViews();
        addView(LayoutInflater.from(getContext()).inflate(R.layout.view_peddle_three, null));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_2));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_3));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_4));
    }

    /**
     * With one model the size becomes 1 and only siv_2 is bound. With five models the size is
     * capped at 3.
     */
    public void updateView(List<? extends PeddleEightModel> list) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(list);
        int size = mImageViewList.size();
        size = size >= data.size() ? data.size() : size;
        for (int i = 0; i < size; i++) {
            SquareImageView siv = mImageViewList.get(i);
            PeddleEightModel peddleEightModel = data.get(i);
            // Each model must also be a PeddleModel for the cast that runs when the image is
            // tapped. goodsId is read at that moment from the model captured here.
            siv.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), GoodsInfoActivity.class)
                    .putExtra("goodsId", ((PeddleModel) peddleEightModel).getGoodsId())));
            GlideUtils.loadImageView(getContext(), peddleEightModel.getAvatarImage(), siv, R.mipmap.ic_launcher);
        }
    }

}
