/*
 * Shows each list item as an image tile: a non-null item is loaded from its toString() text with
 * the add drawable as fallback, a null item shows the add drawable itself, and only non-null tiles
 * show the delete button.
 */
package com.privaria.yijiamall.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.yijiamall.R;
import com.privaria.yijiamall.utils.GlideUtils;

import java.util.List;

public class UploadImgAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public UploadImgAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ImageView view = helper.getView(R.id.ii_img);
        if (item != null) {
            GlideUtils.loadImageView(mContext, item.toString(), view, R.drawable.add);
        } else {
            view.setImageResource(R.drawable.add);
        }
        helper.addOnClickListener(R.id.ii_img).addOnClickListener(R.id.ii_del);
        if (item == null) {
            helper.setVisible(R.id.ii_del, false);
        } else {
            helper.setVisible(R.id.ii_del, true);
        }
    }
}
