/*
 * Binds country entries to rows of a BaseQuickAdapter. Each row shows the country's name in the
 * language Store.getMoreSupportLanguage picks from the default, English and Arabic names. The
 * nested holder caches the row's text view when it is built, so convert only sets text.
 */
package com.privaria.yijiamall.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.yijiamall.R;
import com.privaria.yijiamall.model.CountryData;
import com.privaria.yijiamall.utils.Store;

import java.util.List;

public class ItemCountryAdapter extends  BaseQuickAdapter<CountryData.DataBean,ItemCountryAdapter.holder > {
    public ItemCountryAdapter(int layoutResId, List<CountryData.DataBean> data) {
        super(layoutResId, data);
    }
    protected void convert(ItemCountryAdapter.holder holder, CountryData.DataBean dataBean) {
        // getNameEng supplies the English name here, where the category adapter uses getEnName.
        holder.text_content.setText(Store.getMoreSupportLanguage(mContext,dataBean.getName(),dataBean.getNameEng(),dataBean.getArabName()));

    }


    static class holder extends BaseViewHolder {
        TextView text_content;

        public holder(View itemView) {
            super(itemView);
            text_content = itemView.findViewById(R.id.text_content);

        }
    }

}
