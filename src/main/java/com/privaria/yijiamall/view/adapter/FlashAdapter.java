/*
 * Binds flash-sale entries into the same flash-item layout. Each row loads the picture and shows a
 * bulk price, an old price, and USD and AED amounts. Every amount comes ready from the data bean
 * and only gets its currency sign prepended; no rate is applied here. A click on a row reports
 * just its position to the listener.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.listener.OnItemClickListener;
import com.privaria.yijiamall.model.FlashBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.view.widget.TextViewDel;

public class FlashAdapter extends ListBaseAdapter<FlashBean.DataBean> {
    private OnItemClickListener onItemClickListern;

    public FlashAdapter(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_flash_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        FlashBean.DataBean dataBean = getDataList().get(position);
        ConstraintLayout flashConstraint = holder.getView(R.id.flashConstraint);
        ImageView flashImg = holder.getView(R.id.flashImg);
        TextView flashPriceTv = holder.getView(R.id.flashPriceTv);
        TextViewDel flashOldPriceTv = holder.getView(R.id.flashOldPriceTv);
        TextView flashDolorTv = holder.getView(R.id.flashDolorTv);
        TextView flashAEDTv = holder.getView(R.id.flashAEDTv);
        GlideUtils.loadImageView(mContext,dataBean.getDefaultPicSrc(),flashImg,R.drawable.panic_img);
        flashPriceTv.setText("￥"+String.valueOf(dataBean.getBulkprice()));
        flashOldPriceTv.setText("￥"+dataBean.getYuanjia());
        // The USD and AED texts are shown as the bean returns them, with no rounding or conversion
        // done in this adapter.
        flashDolorTv.setText("$"+dataBean.getDocmei());
        flashAEDTv.setText("AED"+dataBean.getDilamu());
        // Attached only when a listener was set before this row bound, and it reports the position
        // the row had at bind time.
        if (onItemClickListern!=null){
            flashConstraint.setOnClickListener(v -> onItemClickListern.onItemClick(position));
        }
    }

    public void setOnItemClickListern(OnItemClickListener onItemClickListern) {
        this.onItemClickListern = onItemClickListern;
    }

}
