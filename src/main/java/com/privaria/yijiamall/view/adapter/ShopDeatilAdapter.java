/*
 * Binds a shop detail page's brand entries as image tiles, loading each entry's getBarndLogo value
 * through GlideUtils. A tap on an image reports its position to an optional listener.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.listener.OnItemClickListener;
import com.privaria.yijiamall.model.ShopDetailBean;
import com.privaria.yijiamall.utils.GlideUtils;

/*
* 详细页面，店铺适配器
*
* */
public class ShopDeatilAdapter extends ListBaseAdapter<ShopDetailBean.DataBean.PinPai> {
    private OnItemClickListener onItemClickListener;

    public ShopDeatilAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_shop_deatil_item;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ImageView shopDeatilPicImg = holder.getView(R.id.shopDeatilPicImg);
        // position is captured at bind time, and taps are ignored while no listener is set.
        shopDeatilPicImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        //图片
        GlideUtils.loadImageView(mContext, getDataList().get(position).getBarndLogo(), shopDeatilPicImg, -1);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
