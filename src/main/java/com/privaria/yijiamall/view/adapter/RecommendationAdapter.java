/*
 * Binds recommended goods into the home recommendation item layout, one row per DataBean from the
 * ListBaseAdapter list. Each row gets the picture, the localized name, stock, current and original
 * price, view count and praise rate. It also shows dollar and AED prices, made by multiplying the
 * item price by rates the caller supplies through the two setters. Taps on the info block go to an
 * optional OnItemClickListener with the row position.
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
import com.privaria.yijiamall.model.RecommendedGoodsHome;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.view.widget.TextViewDel;

import java.text.DecimalFormat;

public class RecommendationAdapter extends ListBaseAdapter<RecommendedGoodsHome.DataBean>{

    private OnItemClickListener onItemClickListener;

    /**
     * Both rates start at 0.0, so converted prices read 0.00 until the setters run. The setters do
     * not rebind rows, so call them before data is shown or refresh the adapter afterwards.
     */
    private double dollarRate;
    private double aedRate;

    public void setDollarRate(double dollarRate) {
        this.dollarRate = dollarRate;
    }

    public void setAedRate(double aedRate) {
        this.aedRate = aedRate;
    }

    public RecommendationAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        RecommendedGoodsHome.DataBean dataBean = getDataList().get(position);

        ConstraintLayout goodsInfoLayout = holder.getView(R.id.verGoodsInfoCtl);

        ImageView picImg = holder.getView(R.id.recommendationPicImg);
        TextView nameTv = holder.getView(R.id.recommendationNameTv);
        TextView priceTv = holder.getView(R.id.recommendationPriceTv);
        TextViewDel oldPriceTv = holder.getView(R.id.recommendationOldPriceTv);
        TextView salesNumTv = holder.getView(R.id.recommendationSalesNumTv);
        TextView highPraiseNumTv = holder.getView(R.id.recommendationhighPraiseNumTv);
        TextView dolorTv = holder.getView(R.id.recommendationDolorTv);
        TextView aedTv = holder.getView(R.id.recommendationAEDTv);
        TextView storeTv = holder.getView(R.id.searchGoodsStoreItem1);

        GlideUtils.loadImageView(mContext, dataBean.getDefaultPicSrc(), picImg, R.drawable.product_img);
        nameTv.setText(Store.getMoreSupportLanguage(mContext, dataBean.getName(), dataBean.getEnName(), dataBean.getArabName()));
        storeTv.setText(Store.getString(mContext, R.string.inventory) + ":" + dataBean.getStore());
        priceTv.setText("\uffe5" + dataBean.getPrice());
        oldPriceTv.setText("\uffe5" + dataBean.getYuanjia());
        salesNumTv.setText(String.valueOf(dataBean.getQueryNum()));
        highPraiseNumTv.setText(dataBean.getPraiseRate() + "%");

        // The pattern keeps at least one integer digit and exactly two decimals, rounding
        // half-even by default. With a rate of 0.14 and a price of 99.9 the product 13.986 shows
        // as "$13.99", and 0.05 shows as "0.05".
        DecimalFormat df = new DecimalFormat("######0.00");
        dolorTv.setText("$" + df.format(dollarRate * dataBean.getPrice()));
        aedTv.setText("AED" + df.format(aedRate * dataBean.getPrice()));

        // The listener field is read when the tap happens, so a listener set after binding still
        // gets clicks; the position is the one captured at bind time.
        goodsInfoLayout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_home_recommendation_item;
    }

}
