/*
 * Binds each item of one order in the order list into a row. The row shows the item's image,
 * localized name, SKU, quantity, market price and paid price in yuan, dollars and dirhams, plus a
 * review button. onBindItemHolder computes a discounted price (dealPrice × activityPrice ×
 * countryBili) and a plain price (dealPrice × countryBili) and converts each with AppHolder's
 * dollar and dirham rates. Flash-sale items take the discounted price, group items take one price
 * or the other according to the adapter-wide groupType, and other items take the plain one. The
 * review button opens the write-review or view-review screen according to the item's appraise
 * flag, and it repeats the price choice at click time to fill the extras. Row taps go to the
 * listener set through setClassifyChildItemClickListern.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.OrderListBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.activity.GerenQupingjiaActivity;
import com.privaria.yijiamall.view.activity.GoodsEvaluaSeeActivity;
import com.privaria.yijiamall.view.widget.TextViewDel;

import java.math.BigDecimal;
import java.util.List;

public class OrderListChildAdapter extends ListBaseAdapter<OrderListBean.DataBean.OrderItemsBean> {

    /**
     * Null until set, and while null, row taps do nothing.
     */
    private ClassifyChildItemClickListern classifyChildItemClickListern;
    private List<OrderListBean.DataBean.OrderItemsBean> childList;
    /**
     * Overwritten with AppHolder's rates at the start of every bind; the price strings below use
     * same-named locals that shadow these fields.
     */
    private BigDecimal USD_Huilv;
    private BigDecimal ADE_huilv;
    private String title = "";
    /**
     * Button labels, reloaded from resources on every bind and shared by all rows.
     */
    private String yipingjia = "";
    private String weipingjia = "";

    /**
     * One value for every row, set only by the constructor: "1" makes group items show the plain
     * price and "2" the discounted one.
     */
    private String groupType;

    public OrderListChildAdapter(Context context, String groupType) {
        super(context);
        this.groupType = groupType;

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_orderlist_children_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The casts succeed only while these string resources carry no styling markup, since
        // getText then returns a styled CharSequence rather than a String.
        yipingjia = (String) mContext.getResources().getText(R.string.Already_evaluatd);
        weipingjia = (String) mContext.getResources().getText(R.string.Check_review);
        ConstraintLayout li_orderlistChild = holder.getView(R.id.li_orderlistChild);
        ImageView item_img = holder.getView(R.id.item_img);
        TextView shop_name = holder.getView(R.id.shop_name);
        TextView tvItemSku = holder.getView(R.id.tv_itemSku);
        TextView tvDisbursements = holder.getView(R.id.tv_disbursements);
        TextViewDel tvPurchase = holder.getView(R.id.tv_purchase);
        TextView tvUsDisbursements = holder.getView(R.id.tv_us_disbursements);
        TextView tvAdePurchase = holder.getView(R.id.tv_ade_purchase);
        TextView shopNumb = holder.getView(R.id.shop_numb);
        TextView chakanpinglun = holder.getView(R.id.chakanpinglun);
        USD_Huilv = AppHolder.getInstance().getDollarRateB();
        ADE_huilv = AppHolder.getInstance().getAedRateB();
        final OrderListBean.DataBean.OrderItemsBean orderItemsBean = mDataList.get(position);
        GlideUtils.loadImageView(mContext, orderItemsBean.getGoodsPic(), item_img, R.drawable.product_img);
        // This name is replaced further down by the localized one from
        // Store.getMoreSupportLanguage.
        shop_name.setText(orderItemsBean.getGoodsName());
        tvItemSku.setText(orderItemsBean.getItemSku());
        tvPurchase.setText("\uffe5" + String.valueOf(orderItemsBean.getMarketbalePrice()));
        shopNumb.setText("x" + String.valueOf(orderItemsBean.getNums()));
        // These dollar and dirham texts are dealPrice × rate without countryBili. Every price
        // branch below replaces them except a group item whose groupType is neither "1" nor "2",
        // because that case sets no price text.
        tvUsDisbursements.setText("$" + Utils.get4Double(new BigDecimal(orderItemsBean.getDealPrice()).multiply(USD_Huilv)));
        tvAdePurchase.setText("AED" + Utils.get4Double((new BigDecimal(orderItemsBean.getDealPrice()).multiply(ADE_huilv))));

        BigDecimal USD_Huilv = AppHolder.getInstance().getDollarRateB();
        BigDecimal ADE_huilv = AppHolder.getInstance().getAedRateB();

        // Each value goes through String.valueOf and then BigDecimal, so text that BigDecimal
        // cannot parse throws NumberFormatException during binding.
        String dealPrice = String.valueOf(orderItemsBean.getDealPrice());
        String activityPrice = String.valueOf(orderItemsBean.getActivityPrice());
        String countryBili = String.valueOf(orderItemsBean.getCountryBili());

        // Example: dealPrice 50, activityPrice 0.9 and countryBili 2 give 90 as the discounted
        // yuan price and 100 as the plain one; at a dirham rate of 0.5 they become 45 and 50
        // before Utils.get4Double formats them.
        String isPintuanCNY = Utils.get4Double(new BigDecimal(dealPrice).multiply(new BigDecimal(activityPrice)).multiply(new BigDecimal(countryBili)));
        String isPintuanUSD = Utils.get4Double(new BigDecimal(dealPrice).multiply(new BigDecimal(activityPrice)).multiply(new BigDecimal(countryBili)).multiply(USD_Huilv));
        String isPintuanADE = Utils.get4Double(new BigDecimal(dealPrice).multiply(new BigDecimal(activityPrice)).multiply(new BigDecimal(countryBili)).multiply(ADE_huilv));
        String noPintuanCNY = Utils.get4Double((new BigDecimal(dealPrice)).multiply(new BigDecimal(countryBili)));
        String noPintuanUSD = Utils.get4Double(new BigDecimal(dealPrice).multiply(new BigDecimal(countryBili)).multiply(USD_Huilv));
        String noPintuanADE = Utils.get4Double(new BigDecimal(dealPrice).multiply(new BigDecimal(countryBili)).multiply(ADE_huilv));

        // getIsQianggou is checked first and wins over getIsPintuan. A null from either getter
        // counts as not "1".
        if ("1".equals(orderItemsBean.getIsQianggou())) {
            tvDisbursements.setText("\uffe5" + isPintuanCNY);
            tvUsDisbursements.setText("$" + isPintuanUSD);
            tvAdePurchase.setText("AED" + isPintuanADE);
        } else if ("1".equals(orderItemsBean.getIsPintuan())) { // 拼团分为（待参团）和（待开团）参团时显示原价
            // With the numbers above, a group item here shows the plain 100 in yuan even though
            // activityPrice is set.
            if (TextUtils.equals("1", groupType)) { //待参团
                tvDisbursements.setText("\uffe5" + noPintuanCNY);
                tvUsDisbursements.setText("$" + noPintuanUSD);
                tvAdePurchase.setText("AED" + noPintuanADE);
            } else if (TextUtils.equals("2", groupType)) { //待开团
                tvDisbursements.setText("\uffe5" + isPintuanCNY);
                tvUsDisbursements.setText("$" + isPintuanUSD);
                tvAdePurchase.setText("AED" + isPintuanADE);
            }


        } else {
            tvDisbursements.setText("\uffe5" + noPintuanCNY);
            tvUsDisbursements.setText("$" + noPintuanUSD);
            tvAdePurchase.setText("AED" + noPintuanADE);
        }

        shop_name.setText(Store.getMoreSupportLanguage(mContext, orderItemsBean.getGoodsName(),
                orderItemsBean.getEnName(), orderItemsBean.getArabName()));

        // Unlike OrderDetailsAdpater, this adapter never hides the review button. Appraise values
        // other than "0" and "1" clear its text and listener.
        if (TextUtils.equals("0", orderItemsBean.getAppraise())) {
            // The listener reads orderItemsBean from this bind and groupType from the adapter when
            // it is tapped.
            chakanpinglun.setText(weipingjia);
            chakanpinglun.setOnClickListener(new View.OnClickListener() {//去评论
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GerenQupingjiaActivity.class);
                    intent.putExtra("goodId", orderItemsBean.getGoodsId());
                    intent.putExtra("orderId", orderItemsBean.getOrderId());
                    intent.putExtra("MarketbalePrice", "\uffe5" + Utils.get3Double(orderItemsBean.getMarketbalePrice()));

                    // This repeats the row's price choice. A group item whose groupType is neither
                    // "1" nor "2" still gets the discounted prices here, although the row branch
                    // set no price for it.
                    if ("1".equals(orderItemsBean.getIsQianggou()) | ("1".equals(orderItemsBean.getIsPintuan()) & !TextUtils.equals("1", groupType))) {
                        LLog.d("pingjia == 1");
                        // The extras follow the row: a pintuan item with groupType "1" gets the
                        // noPintuan prices, other flagged items the isPintuan prices.
                        intent.putExtra("DealPrice", "\uffe5" + isPintuanCNY);
                        intent.putExtra("USD_Huilv", "$" + isPintuanUSD);
                        intent.putExtra("ADE_huilv", "AED" + isPintuanADE);
                    } else {
                        LLog.d("pingjia == 2");
                        intent.putExtra("DealPrice", "\uffe5" + noPintuanCNY);
                        intent.putExtra("USD_Huilv", "$" + noPintuanUSD);
                        intent.putExtra("ADE_huilv", "AED" + noPintuanADE);
                    }
                    intent.putExtra("nums", "x" + orderItemsBean.getNums());
                    intent.putExtra("goodsName", orderItemsBean.getGoodsName());
                    intent.putExtra("itemSku", orderItemsBean.getItemSku());
                    // Unlike OrderDetailsAdpater, no itemId extra is sent.
                    intent.putExtra("companyId", orderItemsBean.getCompanyId());
                    intent.putExtra("goodsPic", orderItemsBean.getGoodsPic());
                    mContext.startActivity(intent);
                }
            });

        } else if (TextUtils.equals("1", orderItemsBean.getAppraise())) {
            // Appraise "1" shows yipingjia and opens the view-review screen, which gets no
            // companyId extra.
            chakanpinglun.setText(yipingjia);
            chakanpinglun.setOnClickListener(new View.OnClickListener() {//查看评论
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GoodsEvaluaSeeActivity.class);
                    intent.putExtra("goodId", orderItemsBean.getGoodsId());
                    intent.putExtra("orderId", orderItemsBean.getOrderId());

                    if ("1".equals(orderItemsBean.getIsQianggou()) | ("1".equals(orderItemsBean.getIsPintuan()) & !TextUtils.equals("1", groupType))) {
                        LLog.d("pingjia == 1");
                        intent.putExtra("DealPrice", "\uffe5" + isPintuanCNY);
                        intent.putExtra("USD_Huilv", "$" + isPintuanUSD);
                        intent.putExtra("ADE_huilv", "AED" + isPintuanADE);
                    } else {
                        LLog.d("pingjia == 2");
                        intent.putExtra("DealPrice", "\uffe5" + noPintuanCNY);
                        intent.putExtra("USD_Huilv", "$" + noPintuanUSD);
                        intent.putExtra("ADE_huilv", "AED" + noPintuanADE);
                    }

                    intent.putExtra("MarketbalePrice", "\uffe5" + Utils.get3Double(orderItemsBean.getMarketbalePrice()));
                    intent.putExtra("nums", "x" + orderItemsBean.getNums());
                    intent.putExtra("goodsName", orderItemsBean.getGoodsName());
                    intent.putExtra("itemSku", orderItemsBean.getItemSku());
                    intent.putExtra("goodsPic", orderItemsBean.getGoodsPic());
                    mContext.startActivity(intent);
                }
            });
        } else {
            // Views are recycled, so the previous row's listener must be removed here; setting a
            // listener in the other branches makes the button clickable again.
            chakanpinglun.setText("");
            chakanpinglun.setOnClickListener(null);
            chakanpinglun.setClickable(false);
        }

        // Reports the position captured at this bind when the row is tapped.
        li_orderlistChild.setOnClickListener(v -> {
            if (classifyChildItemClickListern != null) {
                classifyChildItemClickListern.childItemClick(position);
            }
        });

    }

    /**
     * Replaces any earlier listener; passing null turns row taps off.
     */
    public void setClassifyChildItemClickListern(ClassifyChildItemClickListern classifyChildItemClickListern) {
        this.classifyChildItemClickListern = classifyChildItemClickListern;
    }

    /**
     * Callback for taps on a whole row, given the bind-time position.
     */
    public interface ClassifyChildItemClickListern {
        void childItemClick(int position);
    }


}
