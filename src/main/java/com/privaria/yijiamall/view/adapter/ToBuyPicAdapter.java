/*
 * Loads one picture for each entry of a purchase-request detail into an image cell. Loading is
 * done by an ImageViewUtil.BitmapTask started at bind time.
 */
package com.privaria.yijiamall.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.QiuGouDetail;
import com.privaria.yijiamall.utils.ImageViewUtil;

public class ToBuyPicAdapter extends ListBaseAdapter<QiuGouDetail.DataBean.PicListBean> {
    public ToBuyPicAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView toBuyPicImg=holder.getView(R.id.toBuyPicImg);
        // mContext must be an Activity or the cast throws. A new task is started on every bind,
        // including rebinds of recycled holders.
        ImageViewUtil.BitmapTask task = new ImageViewUtil.BitmapTask((Activity) mContext, getDataList().get(position).getPicUrl(), toBuyPicImg);
        task.execute();
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_tobuypic_item;
    }
}
