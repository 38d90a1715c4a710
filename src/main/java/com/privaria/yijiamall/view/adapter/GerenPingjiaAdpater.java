/*
 * Lists ordered goods for review, with one button whose role depends on the type given at
 * construction. Each row shows the name, spec, quantity and picture, plus a price in yuan, USD and
 * AED. Prices are worked out per row with BigDecimal from the item's deal price and country ratio,
 * and for promotion items also its activity price. They are then converted with rates read from
 * AppHolder. With type "0" the button opens GerenQupingjiaActivity, and with type "1" it opens
 * GoodsEvaluaSeeActivity; each passes goods, order and the row's prices as intent extras.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.GerenGoodsPingjiaBean;
import com.privaria.yijiamall.model.GoodsShoucangBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.activity.GerenQupingjiaActivity;
import com.privaria.yijiamall.view.activity.GoodsEvaluaSeeActivity;
import com.privaria.yijiamall.view.widget.TextViewDel;

import java.math.BigDecimal;
import java.util.List;

public class GerenPingjiaAdpater extends ListBaseAdapter<GerenGoodsPingjiaBean.DataBean> {
    private List<GoodsShoucangBean.DataBean> list;//数据

    //去评论
    String qupingjia = "";
    //查看评论
    String chakanpingjia = "";

    /**
     * Dollar and AED rates are reread from AppHolder on every bind and shared by all rows, so each
     * row uses the rates current when it bound. A null rate makes BigDecimal.multiply throw a
     * NullPointerException.
     */
    private BigDecimal USD_Huilv;
    private BigDecimal ADE_huilv;

    //判断是去评论 0，还是查看评论 1
    String type = "";

    /**
     * The count follows mDataList directly, so every entry in the list gets a row.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * type must be "0" or "1" for the button to get its text and a click action; any other value
     * leaves both as the layout or an earlier binding set them.
     */
    public GerenPingjiaAdpater(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        LLog.d("mList == " + mDataList.size());
        LinearLayout li_orderlistChild = holder.getView(R.id.li_orderlistChild);
        ImageView item_img = holder.getView(R.id.item_img);//商品图片
        TextView shop_name = holder.getView(R.id.shop_name);//商品名称
        TextView tv_itemSku = holder.getView(R.id.tv_itemSku);//商品规格

        TextView tv_disbursements = holder.getView(R.id.tv_disbursements);//到手价
        TextViewDel tv_purchase = holder.getView(R.id.tv_purchase);//市场价格
        TextView tv_us_disbursements = holder.getView(R.id.tv_us_disbursements);//到手价
        TextView tv_ade_purchase = holder.getView(R.id.tv_ade_purchase);//到手价

        TextView shop_numb = holder.getView(R.id.shop_numb);//商品数量

        TextView chakanpinglun = holder.getView(R.id.chakanpinglun);//查看评论

        LinearLayout line = holder.getView(R.id.line);//商品布局

        USD_Huilv = AppHolder.getInstance().getDollarRateB();
        ADE_huilv = AppHolder.getInstance().getAedRateB();

        // Each figure goes through String.valueOf into new BigDecimal(String), so a value such as
        // 0.8 is taken as the exact decimal 0.8. Text that isn't a number makes the constructor
        // throw NumberFormatException.
        String dealPrice = String.valueOf(mDataList.get(position).getDealPrice());
        String activityPrice = String.valueOf(mDataList.get(position).getActivityPrice());
        String countryBili = String.valueOf(mDataList.get(position).getCountryBili());
        // Promotion price = dealPrice × activityPrice × countryBili. Example: 100 × 0.8 × 1.2 =
        // 96, and with a dollar rate of 0.14 the USD figure is 96 × 0.14 = 13.44, before
        // Utils.get4Double formats each result.
        String isPintuan = Utils.get4Double(new BigDecimal(dealPrice).multiply(new BigDecimal(activityPrice)).multiply(new BigDecimal(countryBili)));
        String isPintuanUSD = Utils.get4Double(new BigDecimal(dealPrice).multiply(new BigDecimal(activityPrice)).multiply(new BigDecimal(countryBili)).multiply(USD_Huilv));
        String isPintuanADE = Utils.get4Double(new BigDecimal(dealPrice).multiply(new BigDecimal(activityPrice)).multiply(new BigDecimal(countryBili)).multiply(ADE_huilv));

        // The regular price leaves out activityPrice: 100 × 1.2 = 120 in yuan, and 120 × 0.14 =
        // 16.8 in USD.
        String chakan = Utils.get4Double(new BigDecimal(dealPrice).multiply(new BigDecimal(countryBili)));//非拼团价格
        String chakanUSD = Utils.get4Double(new BigDecimal(dealPrice).multiply(new BigDecimal(countryBili)).multiply(USD_Huilv));//非拼团价格
        String chakanADE = Utils.get4Double(new BigDecimal(dealPrice).multiply(new BigDecimal(countryBili)).multiply(ADE_huilv));//非拼团价格

        // The cast needs both resources to be plain strings; styled text comes back as a
        // CharSequence that is not a String and would fail the cast.
        qupingjia = (String) mContext.getResources().getText(R.string.To_evaluate);
        chakanpingjia = (String) mContext.getResources().getText(R.string.Check_review);
        GlideUtils.loadImageView(mContext, mDataList.get(position).getTupian(), item_img, R.drawable.product_img);
        // TextUtils.equals treats a null type as unequal to both values, so neither button branch
        // runs.
        if (TextUtils.equals("0", type)) {
            chakanpinglun.setText(qupingjia);
            //去评论
            chakanpinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GerenQupingjiaActivity.class);
                    intent.putExtra("goodId", mDataList.get(position).getGoodsId());
                    intent.putExtra("orderId", mDataList.get(position).getOrderId());

                    // Either flag equal to "1" selects the promotion price; a null flag counts as
                    // not "1". The same test is repeated below and in the list display, and all
                    // copies must agree.
                    if("1".equals(mDataList.get(position).getIsPintuan())|"1".equals(mDataList.get(position).getIsQianggou()) ){
                        LLog.d("pingjia == 1");
                        intent.putExtra("DealPrice", "￥" + isPintuan);
                        intent.putExtra("USD_Huilv", "$" + isPintuanUSD);
                        intent.putExtra("ADE_huilv", "AED" + isPintuanADE);
                    }else {
                        LLog.d("pingjia == 2");
                        intent.putExtra("DealPrice", "￥" + chakan);
                        intent.putExtra("USD_Huilv", "$" + chakanUSD);
                        intent.putExtra("ADE_huilv", "AED" + chakanADE);
                    }

                    // Market price and quantity are formatted the same way as in the visible row,
                    // so the opened screen shows matching text.
                    intent.putExtra("MarketbalePrice", "￥" + Utils.get3Double(mDataList.get(position).getMarketbalePrice()));
                    intent.putExtra("nums", "x" + mDataList.get(position).getNums());
                    intent.putExtra("goodsName", mDataList.get(position).getGoodsName());
                    intent.putExtra("itemSku", mDataList.get(position).getItemSku());
                    // companyId and itemId are sent only to the review-writing screen; the viewing
                    // branch below leaves them out.
                    intent.putExtra("companyId", mDataList.get(position).getCompanyId());
                    intent.putExtra("itemId", mDataList.get(position).getId());
                    intent.putExtra("goodsPic", mDataList.get(position).getTupian());
                    mContext.startActivity(intent);
                }
            });
        } else if (TextUtils.equals("1", type)) {
            chakanpinglun.setText(chakanpingjia);
            //查看评论
            chakanpinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GoodsEvaluaSeeActivity.class);
                    intent.putExtra("goodId", mDataList.get(position).getGoodsId());
                    intent.putExtra("orderId", mDataList.get(position).getOrderId());

                    // Same promotion test and price strings as the writing branch, so both screens
                    // receive identical price extras for a row.
                    if("1".equals(mDataList.get(position).getIsPintuan())|"1".equals(mDataList.get(position).getIsQianggou()) ){
                        intent.putExtra("DealPrice", "￥" + isPintuan);
                        intent.putExtra("USD_Huilv", "$" + isPintuanUSD);
                        intent.putExtra("ADE_huilv", "AED" + isPintuanADE);
                    }else {
                        intent.putExtra("DealPrice", "￥" + chakan);
                        intent.putExtra("USD_Huilv", "$" + chakanUSD);
                        intent.putExtra("ADE_huilv", "AED" + chakanADE);
                    }

                    intent.putExtra("MarketbalePrice", "￥" + Utils.get3Double(mDataList.get(position).getMarketbalePrice()));
                    intent.putExtra("nums", "x" + mDataList.get(position).getNums());
                    intent.putExtra("goodsName", mDataList.get(position).getGoodsName());
                    intent.putExtra("itemSku", mDataList.get(position).getItemSku());
                    intent.putExtra("goodsPic", mDataList.get(position).getTupian());
                    mContext.startActivity(intent);
                }
            });

        }

        // The row display reuses the strings computed above, so the prices on screen match those
        // passed in the click extras.
        if (mDataList.get(position) != null) {
            //显示商品数据
            line.setVisibility(View.VISIBLE);
            // All three name variants go to Store.getMoreSupportLanguage, and its result is the
            // name shown.
            shop_name.setText(Store.getMoreSupportLanguage(mContext, mDataList.get(position).getGoodsName(), mDataList.get(position).getEnName(), mDataList.get(position).getArabName()));
            shop_numb.setText("x" + mDataList.get(position).getNums());//数量
            chakanpinglun.setVisibility(View.VISIBLE);
            tv_itemSku.setText(mDataList.get(position).getItemSku());

            if("1".equals(mDataList.get(position).getIsPintuan())|"1".equals(mDataList.get(position).getIsQianggou()) ){
                tv_disbursements.setText("￥" + isPintuan);
                tv_us_disbursements.setText("$" + isPintuanUSD);
                tv_ade_purchase.setText("AED" + isPintuanADE);
            }else {
                tv_disbursements.setText("￥" + chakan);
                tv_us_disbursements.setText("$" + chakanUSD);
                tv_ade_purchase.setText("AED" + chakanADE);
            }
            // The market price is formatted with Utils.get3Double, while the deal prices use
            // get4Double.
            tv_purchase.setText("￥" + Utils.get3Double(mDataList.get(position).getMarketbalePrice()));
        } else {
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_shoucang;
    }

}
