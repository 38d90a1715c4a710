/*
 * Shows up to eight product images in a grid inflated from view_peddle_eight, and makes each shown
 * image open the goods detail screen. Every constructor runs initView, which collects the slots
 * siv_1 to siv_8 in order and gives each one the shared click handler held by PeddleEightModel.
 * updateView appends the incoming models to the stored list and binds the first entries to the
 * slots by index. Binding replaces that shared handler on each bound slot, so slots beyond the
 * model count keep it.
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
import com.privaria.yijiamall.view.widget.SquareImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PeddleEightView extends LinearLayout {

    private List<SquareImageView> mImageViewList = new ArrayList<>();
    /**
     * Collects every list passed to updateView. It is created on the first call and is never
     * cleared.
     */
    private List<PeddleEightModel> data;

    public PeddleEightView(Context context) {
        super(context);
        initView();
    }

    public PeddleEightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PeddleEightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        removeAllViews();
        addView(LayoutInflater.from(getContext()).inflate(R.layout.view_peddle_eight, null));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_1));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_2));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_3));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_4));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_5));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_6));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_7));
        mImageViewList.add((SquareImageView) findViewById(R.id.siv_8));
        findViewById(R.id.siv_1).setOnClickListener(PeddleEightModel.onClickListener);
        findViewById(R.id.siv_2).setOnClickListener(PeddleEightModel.onClickListener);
        findViewById(R.id.siv_3).setOnClickListener(PeddleEightModel.onClickListener);
        findViewById(R.id.siv_4).setOnClickListener(PeddleEightModel.onClickListener);
        findViewById(R.id.siv_5).setOnClickListener(PeddleEightModel.onClickListener);
        findViewById(R.id.siv_6).setOnClickListener(PeddleEightModel.onClickListener);
        findViewById(R.id.siv_7).setOnClickListener(PeddleEightModel.onClickListener);
        findViewById(R.id.siv_8).setOnClickListener(PeddleEightModel.onClickListener);

    }

    /**
     * The slot count is the smaller of 8 and the size of the collected list. A first call with 5
     * models binds slots 0 to 4. A second call with 4 more models gives 9 entries, so all 8 slots
     * bind to entries 0 to 7 and the ninth entry is never shown.
     */
    public void updateView(List<? extends PeddleEightModel> list) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(list);
        int size = mImageViewList.size();
        size = size >= data.size() ? data.size() : size;
        LogUtil.e("--------", "updateView: " + size);
        for (int i = 0; i < size; i++) {
            ImageView siv = mImageViewList.get(i);
            PeddleEightModel peddleEightModel = data.get(i);
            // Each model must also be a PeddleModel. The cast runs only when the image is tapped,
            // so a mismatch throws ClassCastException at that point and not during binding.
            siv.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), GoodsInfoActivity.class)
                .putExtra("goodsId", ((PeddleModel) peddleEightModel).getGoodsId())));
            GlideUtils.loadImageView(getContext(), peddleEightModel.getAvatarImage(), siv, R.mipmap.ic_launcher);
        }
    }

}
