/*
 * Binds a shop's goods to recommendation cards showing the image, localized name, stock, yuan
 * price and original price, sales count and praise rate. Each card also shows the price converted
 * to dollars and AED using the BigDecimal rates held by AppHolder. A tap on the card area reports
 * the position to an optional OnItemClickListener.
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
import com.privaria.yijiamall.model.ShopCatGoodsListBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.SharePrefUtil;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.widget.TextViewDel;

import java.math.BigDecimal;

public class ShopAdapter extends ListBaseAdapter<ShopCatGoodsListBean.DataBean.GoodsListBean> {

    private OnItemClickListener onItemClickListener;

    public ShopAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_home_recommendation_item;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ShopCatGoodsListBean.DataBean.GoodsListBean goodsListBean = mDataList.get(position);

        ConstraintLayout verGoodsInfoCtl = holder.getView(R.id.verGoodsInfoCtl);
        ImageView recommendationPicImg = holder.getView(R.id.recommendationPicImg);
        TextView recommendationNameTv = holder.getView(R.id.recommendationNameTv);
        TextView recommendationPriceTv = holder.getView(R.id.recommendationPriceTv);
        TextView recommendationSalesNumTv = holder.getView(R.id.recommendationSalesNumTv);
        TextView recommendationhighPraiseNumTv = holder.getView(R.id.recommendationhighPraiseNumTv);
        TextView recommendationDolorTv = holder.getView(R.id.recommendationDolorTv);
        TextView recommendationAEDTv = holder.getView(R.id.recommendationAEDTv);
        TextViewDel recommendationOldPriceTv = holder.getView(R.id.recommendationOldPriceTv);
        TextView searchGoodsStoreItem1 = holder.getView(R.id.searchGoodsStoreItem1);

        //图片
        GlideUtils.loadImageView(mContext, goodsListBean.getDefaultPicSrc(), recommendationPicImg, R.drawable.shop_logo);
        //名称
        recommendationNameTv.setText(Store.getMoreSupportLanguage(mContext, goodsListBean.getName(),
                goodsListBean.getEnName(), goodsListBean.getArabName()));
        //商品库存
        searchGoodsStoreItem1.setText(Store.getString(mContext, R.string.inventory) + ": " + goodsListBean.getStore());
        //价格
        recommendationPriceTv.setText("￥" + goodsListBean.getPrice() + "");
        //原价
        recommendationOldPriceTv.setText("￥" + goodsListBean.getYuanjia() + "");
        //销量
        recommendationSalesNumTv.setText(goodsListBean.getQueryNum() + "");
        //好评率
        recommendationhighPraiseNumTv.setText(goodsListBean.getPraiseRate() + "" + "%");
        //条目点击
        verGoodsInfoCtl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        double price = goodsListBean.getPrice();
        SharePrefUtil.getFloat(mContext, "USD_Huilv", 0.0f);
        SharePrefUtil.getFloat(mContext, "ADE_huilv", 0.0f);
        // Building the BigDecimal from String.valueOf keeps the digits the double prints, so 12.5
        // stays exactly 12.5 instead of taking the binary expansion that new BigDecimal(double)
        // would give.
        BigDecimal priceB = new BigDecimal(String.valueOf(price));
        // Both rates must be non-null, since BigDecimal.multiply throws on a null argument.
        BigDecimal USD_HuilvB = AppHolder.getInstance().getDollarRateB();
        BigDecimal ADE_huilvB = AppHolder.getInstance().getAedRateB();
        // Example: price 12.5 with a dollar rate of 0.14 gives 1.750, and with an AED rate of 0.52
        // gives 6.500.
        BigDecimal usdPrice = priceB.multiply(USD_HuilvB);
        BigDecimal adePrice = priceB.multiply(ADE_huilvB);
        //格式化
        String stringOne = Utils.get3Double(Double.valueOf(String.valueOf(usdPrice)));
        String stringOne1 = Utils.get3Double(Double.valueOf(String.valueOf(adePrice)));
        //赋值
        recommendationDolorTv.setText("$" + stringOne);
        recommendationAEDTv.setText("AED" + stringOne1);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
