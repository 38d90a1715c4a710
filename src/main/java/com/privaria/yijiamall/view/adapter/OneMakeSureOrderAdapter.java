/*
 * Lists the selected specs of a single product on the order confirmation screen, using the same
 * row layout as the cart-based confirmation list. Each row shows the picture, name, spec text,
 * yuan price, struck-through original price and selected quantity. It also shows dollar and AED
 * prices computed from the AppHolder rates at bind time.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.GoodSpecsBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.widget.TextViewDel;

import java.math.BigDecimal;

public class OneMakeSureOrderAdapter extends ListBaseAdapter<GoodSpecsBean> {

    public OneMakeSureOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_make_sure_oreder_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Unlike the cart list, the bean itself carries the name, picture, price and spec text, so
        // there is no nested goods object.
        GoodSpecsBean item = mDataList.get(position);
        ImageView makeSureOrderChildPic = holder.getView(R.id.makeSureOrderChildPic);
        TextView makeSureOrderChildName = holder.getView(R.id.makeSureOrderChildName);
        TextView makeSureOrderSpecialTv = holder.getView(R.id.makeSureOrderSpecialTv);
        TextView makeSureOrderPrice = holder.getView(R.id.makeSureOrderPrice);
        TextViewDel makeSureOrderOldPrice = holder.getView(R.id.makeSureOrderOldPrice);
        TextView makeSureOrderChildDolor = holder.getView(R.id.makeSureOrderChildDolor);
        TextView makeSureOrderChildAED = holder.getView(R.id.makeSureOrderChildAED);
        TextView makeSureOrderChildNum = holder.getView(R.id.makeSureOrderChildNum);
        GlideUtils.loadImageView(mContext, item.getDefaultPicSrc(), makeSureOrderChildPic, R.color.black);
        makeSureOrderChildName.setText(item.getName());
        makeSureOrderSpecialTv.setText(item.getSkuJsonHz());
        double d = item.getPrice();
        LLog.e("price>>>>>>>>>>>>>>>>>>>>>>>> = " + d);

        String price = "￥" + Utils.get3Double(d);

        makeSureOrderPrice.setText(price);
        makeSureOrderOldPrice.setText("￥" + Utils.get3Double(mDataList.get(position).getYuanjia()));
        // Converting through String.valueOf keeps the shortest decimal form of the double. For
        // example, price 20.0 at a dollar rate of 0.15 gives exactly 3.000 before formatting.
        String dollar = String.valueOf(new BigDecimal(String.valueOf(d)).multiply(new BigDecimal(String.valueOf(AppHolder.getInstance().dollarRate))));
        String aed = String.valueOf(new BigDecimal(String.valueOf(d)).multiply(new BigDecimal(String.valueOf(AppHolder.getInstance().aedRate))));
        // Double.valueOf parses the exact product back into a double for Utils.get3Double.
        String dollarPrice = "$" + Utils.get3Double(Double.valueOf(dollar));
        String AEDPrice = "AED" + Utils.get3Double(Double.valueOf(aed));
        makeSureOrderChildDolor.setText(dollarPrice);
        makeSureOrderChildAED.setText(AEDPrice);
        // The quantity comes from getSelectNum, the count chosen for this spec, for example "x3".
        makeSureOrderChildNum.setText("x" + mDataList.get(position).getSelectNum());

    }
}
