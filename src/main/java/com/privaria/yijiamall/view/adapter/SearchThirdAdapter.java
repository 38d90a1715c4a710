/*
 * Binds goods entries to rows of a rounded image and a name, and reports a tap on the image by
 * position to an optional listener. The shown name comes from Store.getMoreSupportLanguage, given
 * the entry's name, enName and arabName.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.listener.OnItemClickListener;
import com.privaria.yijiamall.model.ThirdGoodsBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.view.widget.RoundImageView;

public class SearchThirdAdapter extends ListBaseAdapter<ThirdGoodsBean.DataBean> {

    private OnItemClickListener onItemClickListener;

    public SearchThirdAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_third_item;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ThirdGoodsBean.DataBean dataBean = getDataList().get(position);
        RoundImageView roundImg = holder.getView(R.id.roundImg);
        TextView searchThirdName = holder.getView(R.id.searchThirdName);
        // The three name variants are passed in this order and the result is shown as is.
        searchThirdName.setText(Store.getMoreSupportLanguage(mContext, dataBean.getName(), dataBean.getEnName(), dataBean.getArabName()));
        //图片
        GlideUtils.loadImageView(mContext, getDataList().get(position).getCatPic(), roundImg, R.color.black);

        // position is fixed when the row is bound, so the listener receives the index the item had
        // at that moment; taps are ignored while no listener is set.
        roundImg.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
