/*
 * Binds saved-goods rows with image, localized name, original CNY price and a computed CNY price,
 * plus its USD and AED conversions. Rates are read as BigDecimal from AppHolder on every bind.
 * Prices are built from the entry's string fields as BigDecimal products. Goods in a group or
 * flash-sale activity also multiply in the activity price factor. The row button only reports its
 * position to the OnItemClickListener set by the caller.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.GoodsShoucangBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;

import java.math.BigDecimal;
import java.util.List;

public class GoodsShoucangAdpater extends ListBaseAdapter<GoodsShoucangBean.DataBean> {

    private BigDecimal USD_Huilv;     //美元汇率
    private BigDecimal ADE_huilv;    //阿联酋汇率
    private List<GoodsShoucangBean.DataBean> list;

    public GoodsShoucangAdpater(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Counts every entry of mDataList directly, without the base class's own counting.
        return mDataList.size();
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        LinearLayout li_orderlistChild = holder.getView(R.id.li_orderlistChild);
        ImageView item_img = holder.getView(R.id.item_img);
        TextView shop_name = holder.getView(R.id.shop_name);
        TextView tv_itemSku = holder.getView(R.id.tv_itemSku);
        TextView tv_disbursements = holder.getView(R.id.tv_disbursements);        //折扣价
        TextView tv_purchase = holder.getView(R.id.tv_purchase);        //原价
        TextView tv_us_disbursements = holder.getView(R.id.tv_us_disbursements);   //美元
        TextView tv_ade_purchase = holder.getView(R.id.tv_ade_purchase);   //阿联酋
        TextView shop_numb = holder.getView(R.id.shop_numb);    //数量
        TextView textView=holder.getView(R.id.chakanpinglun);
        LinearLayout line=holder.getView(R.id.line);

        // A null entry hides the line container and skips all price parsing.
        if(mDataList.get(position) != null){
            line.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(mContext, mDataList.get(position).getShangpintu(), item_img, R.drawable.product_img);
            // The quantity view in the shared layout is hidden in this list.
            shop_numb.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap with no listener set is ignored.
                    if (onItemClickListener !=null)
                        onItemClickListener.onBtnClick(position);
                }
            });
            // Rates are read again on each bind, so rows bound later use the latest AppHolder
            // values.
            USD_Huilv = AppHolder.getInstance().getDollarRateB();
            ADE_huilv = AppHolder.getInstance().getAedRateB();
            // These strings are parsed with new BigDecimal. A null value throws
            // NullPointerException and non-numeric text throws NumberFormatException.
            String price = mDataList.get(position).getPRICE();
            String zhekoujia = mDataList.get(position).getActivityPrice();   //折扣价比例
            String countryBili = String.valueOf(mDataList.get(position).getCountryBili());   //佣金比例
            //如果在活动的商品,则需要使用活动所设定的一些我们自己的平台的折扣价为最新标准价计算汇率，没有则不需要
            if (mDataList.get(position).getIs_group().equals("1")|mDataList.get(position).getIs_flash_sale().equals("1")) {
                LLog.d("getPRICE == 1");
                LLog.d("zhekoujia == " + zhekoujia + ";" + countryBili);
                // Example: price "100", zhekoujia "0.8" and countryBili "1.2" give 100 × 0.8 × 1.2
                // = 96 CNY, and with a USD rate of 0.15 the dollar line is based on 14.4.
                tv_disbursements.setText("￥" + Utils.get4Double((new BigDecimal(price).multiply(new BigDecimal(zhekoujia)).multiply(new BigDecimal(countryBili)))));
                tv_us_disbursements.setText("$" + Utils.get4Double((new BigDecimal(price).multiply(new BigDecimal(zhekoujia)).multiply(new BigDecimal(countryBili)).multiply(USD_Huilv))));
                tv_ade_purchase.setText("AED" + Utils.get4Double((new BigDecimal(price).multiply(new BigDecimal(zhekoujia)).multiply(new BigDecimal(countryBili)).multiply(ADE_huilv))));
            } else {
                LLog.d("getPRICE == 2");
                // Outside an activity only the ratio applies. For example, price "100" with
                // countryBili "1.2" gives 120 CNY.
                tv_disbursements.setText("￥" + Utils.get4Double((new BigDecimal(price).multiply(new BigDecimal(countryBili)))));
                tv_us_disbursements.setText("$" + Utils.get4Double((new BigDecimal(price).multiply(new BigDecimal(countryBili)).multiply(USD_Huilv))));
                tv_ade_purchase.setText("AED" + Utils.get4Double((new BigDecimal(price).multiply(new BigDecimal(countryBili)).multiply(ADE_huilv))));
            }
            // The original price goes through Double.valueOf and get3Double rather than BigDecimal
            // and get4Double, so a null or non-numeric value also throws here.
            tv_purchase.setText("￥" + Utils.get3Double(Double.valueOf(mDataList.get(position).getYuanjia())));
            shop_name.setText(Store.getMoreSupportLanguage(mContext,mDataList.get(position).getNAME(),
                    mDataList.get(position).getEnName(),mDataList.get(position).getArabName()));
        }else{
            line.setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        void onBtnClick(int position);
    }

    /**
     * Public and assignable directly as well as through setOnItemClickListener. Rows read it at
     * click time.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_goods_shoucang;
    }
}
