/*
 * Binds goods items into rows of the flash-item layout. Each row loads the picture and shows a
 * price in yuan, an old price, and USD and AED amounts worked out on the device. The USD and AED
 * figures are the yuan price times rates read from shared preferences at each bind, so a changed
 * rate shows once rows rebind. Clicks reach a listener that gets both the row position and the
 * parentPosition fixed at construction.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.ShopListBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.SharePrefUtil;

public class Flash2Adapter extends ListBaseAdapter<ShopListBean.DataBean.GoodsListBean> {
    private OnItemClickListern onItemClickListern;
    /**
     * Fixed for each adapter and sent with every click, so one listener serving several of these
     * adapters can tell them apart.
     */
    private int parentPosition;

    public Flash2Adapter(Context context,int parentPosition) {
        super(context);
        this.parentPosition=parentPosition;
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_flash_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ConstraintLayout flashConstraint = holder.getView(R.id.flashConstraint);
        // A listener is attached to a row only if it was set before that row bound; setting one
        // later affects only rows bound afterwards.
        if (onItemClickListern!=null){
            flashConstraint.setOnClickListener(v -> onItemClickListern.onItemClick(position,parentPosition));
        }
        ImageView flashImg = holder.getView(R.id.flashImg);
        TextView flashPriceTv = holder.getView(R.id.flashPriceTv);
        TextView flashOldPriceTv = holder.getView(R.id.flashOldPriceTv);
        TextView flashDolorTv = holder.getView(R.id.flashDolorTv);
        TextView flashAEDTv = holder.getView(R.id.flashAEDTv);
        ShopListBean.DataBean.GoodsListBean goodsListBean = mDataList.get(position);
        GlideUtils.loadImageView(mContext,goodsListBean.getDefaultPicSrc(),flashImg,R.drawable.panic_img);
        flashPriceTv.setText("￥"+goodsListBean.getPrice());
        flashOldPriceTv.setText("￥"+goodsListBean.getYuanjia());
        double price=goodsListBean.getPrice();
        // Worked example: price 12.5 with a stored USD rate of 0.14 gives 12.5 × 0.14 = 1.75,
        // which %.2f renders as "$1.75".
        float usd_Huilv= SharePrefUtil.getFloat(mContext, "USD_Huilv", 0);
        float ade_huilv= SharePrefUtil.getFloat(mContext, "ADE_huilv", 0);
        flashDolorTv.setText("$"+String.format("%.2f",usd_Huilv*price));
        flashAEDTv.setText("AED"+String.format("%.2f",ade_huilv*price));
    }

    public void setOnItemClickListern(OnItemClickListern onItemClickListern) {
        this.onItemClickListern = onItemClickListern;
    }
    public interface OnItemClickListern{
        void onItemClick(int position,int parentPosition);
    }
}
