/*
 * Binds the cart items of one store inside the shopping cart. Each row shows the image, localized
 * name, SKU text, stock, quantity, checked state, yuan price, and the price converted to dollars
 * and AED using rates fixed at construction. Plus, minus, checkbox and delete clicks are forwarded
 * to OnAddReduceClickListener. Each call carries the item position, the parent store position and
 * the parent row's subtotal TextView. A tap on the row goes to OnItemClickListener with both
 * positions. The shown code changes no list data itself, so quantities and checks change only when
 * the listener updates the list or the views it receives.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.ShopCarBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.widget.TextViewDel;

import java.math.BigDecimal;

public class ShopCarChildAdapter extends ListBaseAdapter<ShopCarBean.DataBean.CartListBean> {

    /**
     * Receives all four edit actions; while it is null the plus, minus, checkbox and delete
     * controls have no effect beyond the checkbox's own toggle.
     */
    private OnAddReduceClickListener onAddReduceClickListener;
    private OnItemClickListener onItemClickListener;

    /**
     * The rates are copied in when the parent creates this adapter, so a later change in the
     * parent appears only after that parent row is rebound.
     */
    private double USD_Huilv = 0.0;
    private double ADE_huilv = 0.0;
    /**
     * Index of the owning store in the parent list, sent with every callback so the listener can
     * find the entry at (parentPosition, childPosition).
     */
    private int parentPosition;
    private int goodNum = 0;
    /**
     * This view belongs to the parent row; it is handed to every edit callback so the listener can
     * rewrite that store's subtotal after a change.
     */
    private TextView shopCarSubtotalMoney;

    public ShopCarChildAdapter(Context context, double USD_Huilv, double ADE_huilv, int parentPosition, TextView shopCarSubtotalMoney) {
        super(context);
        this.USD_Huilv = USD_Huilv;
        this.ADE_huilv = ADE_huilv;
        this.parentPosition = parentPosition;
        this.shopCarSubtotalMoney = shopCarSubtotalMoney;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_shopcar_child_item;
    }


    /**
     * Reports the size of mDataList directly.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final CheckBox shopCarChildCb = holder.getView(R.id.shopCarChildCb);
        ImageView shopCarChildPic = holder.getView(R.id.shopCarChildPic);
        TextView shopCarChildName = holder.getView(R.id.shopCarChildName);
        TextView shopCarChildSales = holder.getView(R.id.shopCarChildSales);
        final TextView shopCarChildNum = holder.getView(R.id.shopCarChildNum);
        TextView shopCarChildNumAdd = holder.getView(R.id.shopCarChildNumAdd);
        TextView shopCarSpecialTv = holder.getView(R.id.shopCarSpecialTv);
        TextView shopCarPrice = holder.getView(R.id.shopCarPrice);
        TextViewDel shopCarOldPrice = holder.getView(R.id.shopCarOldPrice);
        ImageView shopCarChildBg1 = holder.getView(R.id.shopCarChildBg1);
        TextView shopCarChildDolor = holder.getView(R.id.shopCarChildDolor);
        TextView shopCarChildAED = holder.getView(R.id.shopCarChildAED);
        ImageView imageView7 = holder.getView(R.id.imageView7);
        ConstraintLayout shopCarCst = holder.getView(R.id.shopCarCst);
        TextView shopCarStoreTv = holder.getView(R.id.shopCarStoreTv);

        // Passes (position, parentPosition) so the listener can open the goods detail of this
        // exact cart entry.
        shopCarCst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    LLog.e("1111111111111111111111111111111");
                    //点击进入商品详情
                    onItemClickListener.onItemClick(position, parentPosition);
                }
            }
        });

        //商品库存
        shopCarStoreTv.setText(Store.getString(mContext, R.string.inventory) + ": " + mDataList.get(position).getGoods()
                .getGoodsItem().getStore());

        //商品图片
        GlideUtils.loadImageView(mContext, mDataList.get(position).getGoods().getDefaultPicSrc(), shopCarChildPic, R.drawable.product_img);
        //商品名
        shopCarChildName.setText(Store.getMoreSupportLanguage(mContext, mDataList.get(position).getGoods().getName(),
                mDataList.get(position).getGoods().getEnName(), mDataList.get(position).getGoods().getArabName()));
        //商品属性1
        shopCarSpecialTv.setText(mDataList.get(position).getGoods().getGoodsItem().getSkuJsonHz());
        //商品价格
        double price = mDataList.get(position).getGoods().getPrice();
        LLog.e("price = " + price);

        shopCarPrice.setText("￥" + Utils.get3Double(price));
        //商品原价
        shopCarOldPrice.setText("￥" + Utils.get3Double(mDataList.get(position).getGoods().getYuanjia()));
        //美金
        String usdPriceOne = new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(String.valueOf(USD_Huilv))).toString();
        usdPriceOne = Utils.get3Double(Double.valueOf(usdPriceOne));
        shopCarChildDolor.setText("$" + usdPriceOne);
        //迪拉姆
        String adePriceOne = new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(String.valueOf(ADE_huilv))).toString();
        adePriceOne = Utils.get3Double(Double.valueOf(adePriceOne));
        shopCarChildAED.setText("AED" + adePriceOne);
        //计数
        shopCarChildNum.setText(mDataList.get(position).getGoodsNum() + "");
        goodNum = mDataList.get(position).getGoodsNum();
        //赋值选中状态
        shopCarChildCb.setChecked(mDataList.get(position).isChecked());

        shopCarChildNumAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddReduceClickListener != null) {
                    // This row's quantity view and checkbox are passed so the listener can update
                    // them in place without a rebind.
                    onAddReduceClickListener.add(shopCarChildNum, position, parentPosition, shopCarChildCb, shopCarSubtotalMoney);
                }
            }
        });
        shopCarChildSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddReduceClickListener != null) {
                    onAddReduceClickListener.reduce(shopCarChildNum, position, parentPosition, shopCarChildCb, shopCarSubtotalMoney);
                }
            }
        });
        shopCarChildCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddReduceClickListener != null) {
                    //是否选中
                    onAddReduceClickListener.onCheck(shopCarChildCb, position, parentPosition, shopCarSubtotalMoney);
                }
            }
        });

        imageView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddReduceClickListener != null) {
                    //删除指定item
                    onAddReduceClickListener.delete(position, parentPosition, shopCarSubtotalMoney);
                }
            }
        });
    }

    public void setOnAddReduceClickListener(OnAddReduceClickListener onAddReduceClickListener) {
        this.onAddReduceClickListener = onAddReduceClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * postion is the child index and comes first, followed by the store index.
     */
    public interface OnItemClickListener {
        void onItemClick(int postion, int parentPosition);
    }

    /**
     * Every method takes childPosition before parenPosition.
     */
    public interface OnAddReduceClickListener {
        void add(TextView shopCarChildNum, int childPosition, int parenPosition, CheckBox shopCarChildCb, TextView shopCarSubtotalMoney);

        void reduce(TextView shopCarChildNum, int childPosition, int parenPosition, CheckBox shopCarChildCb, TextView shopCarSubtotalMoney);

        //是否勾选
        void onCheck(CheckBox shopCarChildCb, int childPosition, int parenPosition, TextView shopCarSubtotalMoney);

        //删除
        void delete(int childPosition, int parenPosition, TextView shopCarSubtotalMoney);
    }
}
