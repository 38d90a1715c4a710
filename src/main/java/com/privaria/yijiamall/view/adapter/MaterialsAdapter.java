/*
 * Shows category entries as picture tiles, loading each entry's category picture with a category
 * drawable as placeholder. Taps on a tile go to an optional OnItemClickListener as the row
 * position. The listener field is read at click time, so it may be set before or after binding.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.listener.OnItemClickListener;
import com.privaria.yijiamall.model.QiuGouFirstCat;
import com.privaria.yijiamall.utils.GlideUtils;

public class MaterialsAdapter extends ListBaseAdapter<QiuGouFirstCat.DataBean> {
    private OnItemClickListener onItemClickListener;

    public MaterialsAdapter(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_materials_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final QiuGouFirstCat.DataBean bean = mDataList.get(position);
        final ImageView materialsImg = holder.getView(R.id.materialsImg);
        GlideUtils.loadImageView(mContext,bean.getCatPic(),materialsImg,R.drawable.classify_s);
        // The lambda captures the bound position; if no listener is set, the tap does nothing.
        materialsImg.setOnClickListener(view -> {
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;


    }
}
