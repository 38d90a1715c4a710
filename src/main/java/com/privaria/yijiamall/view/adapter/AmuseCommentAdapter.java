/*
 * Binds comment rows from AmuseCommentBean.DataBean into layout_amuse_comment_item. For the item
 * at the given position it fills in the member name, the creation time and the content.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.AmuseCommentBean;
import com.privaria.yijiamall.utils.Utils;

/**
 * 评论列表
 */

public class AmuseCommentAdapter extends ListBaseAdapter<AmuseCommentBean.DataBean> {
    public AmuseCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_amuse_comment_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        AmuseCommentBean.DataBean data = getDataList().get(position);
        TextView tvName = holder.getView(R.id.amuseCommentName);
        TextView tvTime = holder.getView(R.id.amuseCommentTime);
        TextView tvContent = holder.getView(R.id.amuseCommentContent);

        tvName.setText(data.getMemberName());
        // Utils.getDataFormatString turns the creation time into text with the pattern yyyy-MM-dd
        // HH:mm:ss, which gives the year, month and day followed by a 24-hour time to the second.
        tvTime.setText(Utils.getDataFormatString(data.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
        tvContent.setText(data.getContent());

    }
}
