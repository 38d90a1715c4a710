/*
 * Shows each review picture as a square, a third of the screen width after subtracting a margin,
 * loaded through GlideUtils with a black placeholder. A tap reports the whole picture list and the
 * tapped index to the registered listener.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.GoodsInfo;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.Utils;

import java.util.List;

public class GoodsCommentPicAdapter extends ListBaseAdapter<GoodsInfo.DataBean.PinglunListBean.PingPicListBean> {
    private OnItemClickListener onItemClickListener;

    public GoodsCommentPicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_goodsinfo_comment_pic_item;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        GoodsInfo.DataBean.PinglunListBean.PingPicListBean bean = getDataList().get(position);
        ImageView imageView = holder.getView(R.id.goodsInfoCommentPic);
        // Example: on a 1080 px wide screen where dip2px(20) returns 60, each side is (1080 - (60
        // + 20)) / 3 = 333 px, using integer division.
        int width = Utils.getDisplayWidth(mContext);
        int padding = Utils.dip2px(20.0F, mContext);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // three square pictures per row
        params.height = (width - (padding + 20)) / 3;
        params.width = (width - (padding + 20)) / 3;
        imageView.setLayoutParams(params);
        GlideUtils.loadImageView(mContext, bean.getPicUrl(), imageView, R.color.black);
        // The listener field is read at click time, so a listener set after binding still receives
        // taps. The position is the one captured at bind time.
        imageView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getDataList(), position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the full picture list with the index, so a viewer can open at the tapped picture
     * and page through the rest.
     */
    public interface OnItemClickListener {
        void onItemClick(List<GoodsInfo.DataBean.PinglunListBean.PingPicListBean> data, int position);
    }
}
