/*
 * Shows a selectable list of countries, each with a flag picture, a Chinese and an English name,
 * and a radio button whose checked state comes from the bean's isCheck flag. Tapping the radio
 * button only reports the row position to the listener; the adapter changes no bean itself, so the
 * listener has to update the check flags and refresh the list for a selection to survive
 * rebinding.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.listener.OnItemClickListener;
import com.privaria.yijiamall.model.CountryListBean;
import com.privaria.yijiamall.utils.GlideUtils;

public class CountryAdapter extends ListBaseAdapter<CountryListBean.DataBean>{
    private OnItemClickListener onItemClickListener;

    public CountryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_country_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CountryListBean.DataBean dataBean = getDataList().get(position);
        ImageView countryImg = holder.getView(R.id.countryImg);
        TextView countryCnName = holder.getView(R.id.countryCnName);
        TextView countryEnName = holder.getView(R.id.countryEnName);
        RadioButton countryRb = holder.getView(R.id.countryRb);
        // R.color.black is the placeholder shown while the flag loads.
        GlideUtils.loadImageView(mContext, dataBean.getImgSrc(), countryImg, R.color.black);
        countryCnName.setText(dataBean.getName());
        countryEnName.setText(dataBean.getNameEng());
        countryRb.setChecked(dataBean.isCheck());

        countryRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    // The position is the one captured when this row was bound.
                    onItemClickListener.onItemClick(position);
                }

            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

}
