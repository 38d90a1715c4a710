/*
 * Lists group-buy products for the user's groups. Each row shows the image, the name in the chosen
 * language, the group price in yuan with USD and AED conversions, the original price and the
 * number of participants. A tap on the row reports its position through the one
 * OnItemClickListener.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.listener.OnItemClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.FlashBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.widget.TextViewDel;

import java.math.BigDecimal;

/**
 * 我的-我的团Adapter
 */

public class SpellGroupAdapter extends ListBaseAdapter<FlashBean.DataBean> {
    public SpellGroupAdapter(Context context) {
        super(context);
    }
    /**
     * Stays null until setOnItemClickListener is called. Taps before that are ignored.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        FlashBean.DataBean dataBean=getDataList().get(position);
        ImageView spellGroupPicItem1=holder.getView(R.id.spellGroupPicItem1);
        TextView spellGroupNameItem1=holder.getView(R.id.spellGroupNameItem1);
        TextView spellGroupPriceItem1=holder.getView(R.id.spellGroupPriceItem1);
        TextViewDel spellGroupOldPriceItem1=holder.getView(R.id.spellGroupOldPriceItem1);
        TextView spellGroupItemDolor=holder.getView(R.id.spellGroupItemDolor);
        TextView spellGroupItemAED=holder.getView(R.id.spellGroupItemAED);
        TextView spellGroupSalesNumItem1=holder.getView(R.id.spellGroupSalesNumItem1);
        GlideUtils.loadImageView(mContext,dataBean.getDefaultPicSrc(),spellGroupPicItem1,R.drawable.product_img_small);
        spellGroupNameItem1.setText(Store.getMoreSupportLanguage(mContext,dataBean.getName(),dataBean.getEnName(),dataBean.getArabName()));
        // The price string feeds BigDecimal below, so the result of getBulkprice must print as a
        // plain decimal number.
        String price=String.valueOf(dataBean.getBulkprice());
        spellGroupPriceItem1.setText("￥"+price);
        spellGroupOldPriceItem1.setText("￥"+dataBean.getYuanjia());
        BigDecimal bigDecimal2=new BigDecimal(price);
        // Each rate is turned into a BigDecimal through String.valueOf, which keeps its short
        // decimal form instead of the full binary double expansion. For example, price "100" ×
        // dollarRate 0.14 = 14.00, which is then passed to get3Double for display.
        String aDouble = Utils.get3Double(Double.valueOf(String.valueOf(bigDecimal2.multiply(new BigDecimal(String.valueOf(AppHolder.getInstance().dollarRate))))));
        spellGroupItemDolor.setText("$" + aDouble);
        BigDecimal bigDecimal=new BigDecimal(price);
        // This is the same conversion with the AED rate, for example 100 × 0.52 = 52.00. It is
        // logged and then formatted with get3Double.
        BigDecimal aed=bigDecimal.multiply(new BigDecimal(String.valueOf(AppHolder.getInstance().aedRate)));
        LLog.e("aed = "+aed);
        String doubleAED = Utils.get3Double(Double.valueOf(String.valueOf(aed)));
        spellGroupItemAED.setText("AED" + doubleAED);
        spellGroupSalesNumItem1.setText(String.valueOf(dataBean.getActivityPeopleNum()));
        ConstraintLayout spellGroupCst=holder.getView(R.id.spellGroupCst);
        // The click handler is reattached on each bind with that bind's position, so a recycled
        // row reports its current item.
        spellGroupCst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_spell_group_item;
    }


}
