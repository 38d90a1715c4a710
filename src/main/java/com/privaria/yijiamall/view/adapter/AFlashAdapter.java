/*
 * Binds flash-sale rows of FlashBean.DataBean: the image, a name chosen by Store for the current
 * language, and the sale and original prices in yuan. It also shows the sale price converted to
 * dollars and to AED with the rates held in AppHolder. A tap on a row's container is passed by
 * position to the listener set through setOnItemClickListener.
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
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.FlashBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.widget.TextViewDel;

import java.math.BigDecimal;

/**
 * 限时抢购adapter
 */

public class AFlashAdapter extends ListBaseAdapter<FlashBean.DataBean> {

    /**
     * Stays null until it is set, and row taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;
    public AFlashAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ac_flash_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        FlashBean.DataBean data = getDataList().get(position);
        ConstraintLayout mCst = holder.getView(R.id.flashListCst);
        ImageView mPic = holder.getView(R.id.flashPicItem1);
        TextView mName = holder.getView(R.id.flashNameItem1);
        TextView mPrice = holder.getView(R.id.flashPriceItem1);
        TextViewDel mOldPrice = holder.getView(R.id.flashOldPriceItem1);
        TextView tvDolor = holder.getView(R.id.flashItemDolor);
        TextView tvaaed = holder.getView(R.id.flashItemAED);

        GlideUtils.loadImageView(mContext,data.getDefaultPicSrc(),mPic,R.drawable.product_img_small);
        mName.setText(Store.getMoreSupportLanguage(mContext,data.getName(),data.getEnName(),data.getArabName()));

        // The sale price is kept as text so the conversions below can build a BigDecimal from it.
        // Wrapping each rate in String.valueOf gives BigDecimal the short decimal form of the
        // double rather than its full binary expansion. For example, a price of 100 and a rate of
        // 0.14 multiply to 14.00, which becomes the double 14.0 before it is passed to
        // Utils.get3Double.
        String str = String.valueOf(data.getBulkprice());
        mPrice.setText("￥" + str);
        mOldPrice.setText("￥" + data.getYuanjia());
        //初始化美元的值
        tvDolor.setText("$" + Utils.get3Double(Double.valueOf(String.valueOf(new BigDecimal(str).
                multiply(new BigDecimal(String.valueOf(AppHolder.getInstance().dollarRate))))).doubleValue()));
        //阿拉伯币
        tvaaed.setText("AED" + Utils.get3Double(Double.valueOf(String.valueOf(new BigDecimal(str).
                multiply(new BigDecimal(String.valueOf(AppHolder.getInstance().aedRate))))).doubleValue()));


       // Reports the position given to this bind. The null check lets rows be bound and tapped
       // before any listener is set.
       mCst.setOnClickListener(v -> {
           if (onItemClickListener != null){
               onItemClickListener.onItemClick(position);
           }
       });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
