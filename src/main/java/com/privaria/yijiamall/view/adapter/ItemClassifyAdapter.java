/*
 * Binds first-level category entries to rows of a BaseQuickAdapter. Each row shows the entry's
 * name in the language Store.getMoreSupportLanguage picks from its default, English and Arabic
 * names. The nested holder finds the text view once per row view, so convert only has to set the
 * text.
 */
package com.privaria.yijiamall.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.yijiamall.R;
import com.privaria.yijiamall.model.QiuGouFirstCat;
import com.privaria.yijiamall.utils.Store;

import java.util.List;

public class ItemClassifyAdapter extends BaseQuickAdapter<QiuGouFirstCat.DataBean, ItemClassifyAdapter.holder> {
    public ItemClassifyAdapter(int layoutResId, List<QiuGouFirstCat.DataBean> data) {
        super(layoutResId, data);
    }

    protected void convert(ItemClassifyAdapter.holder holder, QiuGouFirstCat.DataBean dataBean) {
        holder.text_content.setText(Store.getMoreSupportLanguage(mContext,dataBean.getName(),dataBean.getEnName(),dataBean.getArabName()));
    }


    /**
     * Holds the row's text_content view, found once when the holder is built, so convert does no
     * view lookup.
     */
    static class holder extends BaseViewHolder {
        TextView text_content;

        public holder(View itemView) {
            super(itemView);
            text_content = itemView.findViewById(R.id.text_content);

        }
    }
}
