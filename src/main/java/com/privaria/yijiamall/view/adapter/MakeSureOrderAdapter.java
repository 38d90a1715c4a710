/*
 * Lists the cart items on the order confirmation screen. Each row shows the picture, name, spec
 * text, price, struck-through original price and quantity, plus the price converted to dollars and
 * AED. The conversion multiplies the yuan price by the rates held in the AppHolder singleton.
 * Those rates are read at bind time, so a rate change appears only after the rows are rebound.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.ShopCarBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.widget.TextViewDel;

import java.math.BigDecimal;

public class MakeSureOrderAdapter extends ListBaseAdapter<ShopCarBean.DataBean.CartListBean> {

    public MakeSureOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_make_sure_oreder_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ShopCarBean.DataBean.CartListBean item = mDataList.get(position);
        ImageView makeSureOrderChildPic = holder.getView(R.id.makeSureOrderChildPic);
        TextView makeSureOrderChildName = holder.getView(R.id.makeSureOrderChildName);
        TextView makeSureOrderSpecialTv = holder.getView(R.id.makeSureOrderSpecialTv);
        TextView makeSureOrderPrice = holder.getView(R.id.makeSureOrderPrice);
        TextViewDel makeSureOrderOldPrice = holder.getView(R.id.makeSureOrderOldPrice);
        TextView makeSureOrderChildDolor = holder.getView(R.id.makeSureOrderChildDolor);
        TextView makeSureOrderChildAED = holder.getView(R.id.makeSureOrderChildAED);
        TextView makeSureOrderChildNum = holder.getView(R.id.makeSureOrderChildNum);
        // R.color.black is passed as the placeholder shown while the picture loads.
        GlideUtils.loadImageView(mContext, item.getGoods().getDefaultPicSrc(), makeSureOrderChildPic, R.color.black);
        makeSureOrderChildName.setText(item.getGoods().getName());
        // Requires the goods and its goods item to be non-null, because the spec text comes from
        // the nested goods item.
        makeSureOrderSpecialTv.setText(item.getGoods().getGoodsItem().getSkuJsonHz());
        double d = mDataList.get(position).getGoods().getPrice();
        LLog.e("price = " + d);

        String price = "￥" + Utils.get3Double(d);

        makeSureOrderPrice.setText(price);
        makeSureOrderOldPrice.setText("￥" + Utils.get3Double(mDataList.get(position).getGoods().getYuanjia()));
        // The price and rate go through String.valueOf before BigDecimal, so the product uses
        // their shortest decimal form instead of the full binary double expansion. For example,
        // 12.5 at rate 0.14 gives exactly 1.750.
        String dollar = String.valueOf(new BigDecimal(String.valueOf(d)).multiply(new BigDecimal(String.valueOf(AppHolder.getInstance().dollarRate))));
        String aed = String.valueOf(new BigDecimal(String.valueOf(d)).multiply(new BigDecimal(String.valueOf(AppHolder.getInstance().aedRate))));
        // The exact product becomes a double again only so it can be passed to Utils.get3Double
        // for the text after the currency sign.
        String dollarPrice = "$" + Utils.get3Double(Double.valueOf(dollar));
        String AEDPrice = "AED" + Utils.get3Double(Double.valueOf(aed));
        makeSureOrderChildDolor.setText(dollarPrice);
        makeSureOrderChildAED.setText(AEDPrice);
        // The quantity is shown as "x" followed by the goods count, for example "x2".
        makeSureOrderChildNum.setText("x" + mDataList.get(position).getGoodsNum());

    }
}
