/*
 * Binds the stores in the shopping cart. Each row shows the store name, a store checkbox, the
 * subtotal of its checked items, and a vertical nested list of its cart items driven by a new
 * ShopCarChildAdapter. Listeners and exchange rates set on this adapter are copied into each child
 * adapter when a row is bound, so they must be set before binding. Each bind also clears the
 * checked flag of every store whose items are not all checked, across the whole list, before this
 * row's checkbox is set.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.ShopCarBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopCarParentAdapter extends ListBaseAdapter<ShopCarBean.DataBean> {

    /**
     * Shared across binds and reassigned for each row, so it holds only the cart list of the row
     * bound last.
     */
    List<ShopCarBean.DataBean.CartListBean> cartListBeanList;
    private OnCheckClickListener onCheckClickListener;
    private ShopCarChildAdapter.OnAddReduceClickListener onAddReduceClickListener;
    private ShopCarChildAdapter.OnItemClickListener onItemClickListener;
    private OnClickStoreLintener onClickStoreLintener;

    /**
     * Read only when a child adapter is created; calling the setters after binding changes nothing
     * until the rows are rebound.
     */
    private double USD_Huilv = 0.0;
    private double ADE_huilv = 0.0;

    public void setUSD_Huilv(double USD_Huilv) {
        this.USD_Huilv = USD_Huilv;
    }

    public void setADE_huilv(double ADE_huilv) {
        this.ADE_huilv = ADE_huilv;
    }

    private List<Boolean> isClicks;

    public ShopCarParentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_shopcar_item_parent;
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        List<ShopCarBean.DataBean> datas = getDataList();

        //子
        RecyclerView shopCarChildRv = holder.getView(R.id.shopCarChildRv);
        //父
        final CheckBox shopCarParentCb = holder.getView(R.id.shopCarParentCb);

        TextView shopCarPPTv = holder.getView(R.id.shopCarPPTv);
        final TextView shopCarSubtotalMoney = holder.getView(R.id.shopCarSubtotalMoney);

        // Passes the already toggled checkbox, the store position and this row's subtotal view;
        // changing the data is left to the listener.
        shopCarParentCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckClickListener != null) {
                    //刷新
                    onCheckClickListener.onCheck(shopCarParentCb, position, shopCarSubtotalMoney);
                }
            }
        });

        //赋值小计钱数
        BigDecimal shopCarB = new BigDecimal("0");
        // Walks every store, not just this row's. A store with any unchecked item is marked
        // unchecked, and one whose items are all checked keeps its flag, since this loop never
        // sets true. An empty cart list also leaves the flag unchanged.
        for (ShopCarBean.DataBean dataBean : datas) {
            boolean isCheck1 = true;
            for (ShopCarBean.DataBean.CartListBean cartListBean : dataBean.getCartList()) {
                if (!cartListBean.isChecked()) {
                    isCheck1 = false;
                }
            }
            if (!isCheck1) {
                dataBean.setChecked(false);
            }
        }
        // Sums price × quantity of checked items only, e.g. 10.5 × 2 plus 3.0 × 1 gives 24.0; with
        // no checked items the subtotal stays 0.
        for (ShopCarBean.DataBean.CartListBean cartListBean : getDataList().get(position).getCartList()) {
            if (cartListBean.isChecked()) {
                shopCarB = shopCarB.add(new BigDecimal(String.valueOf(cartListBean.getGoods().getPrice())).multiply(new BigDecimal(String.valueOf(cartListBean.getGoodsNum()))));
            }
        }
        for (ShopCarBean.DataBean data : datas) {
            LLog.e("isCheck = " + data.isChecked());
        }

        // The BigDecimal goes through its string form into a double for Utils.get3Double and gets
        // a yuan sign.
        shopCarSubtotalMoney.setText("￥" + Utils.get3Double(Double.valueOf(String.valueOf(shopCarB))));

        // Read after the loop above, so the checkbox reflects a flag that may just have been
        // cleared.
        shopCarParentCb.setChecked(mDataList.get(position).isChecked());
        shopCarPPTv.setText(mDataList.get(position).getCompanyName());

        //进入店铺
        shopCarPPTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickStoreLintener != null) {
                    //进入店铺
                    onClickStoreLintener.storeClick(position);
                }
            }
        });


        LinearLayoutManager childLayoutManager = new LinearLayoutManager(mContext);

        cartListBeanList = new ArrayList<>();

        shopCarChildRv.setLayoutManager(childLayoutManager);
        cartListBeanList = mDataList.get(position).getCartList();
        // The child gets the current rates, this row's position and this row's subtotal view, so
        // its callbacks update the right subtotal.
        ShopCarChildAdapter shopCarChildAdapter = new ShopCarChildAdapter(mContext, USD_Huilv, ADE_huilv, position, shopCarSubtotalMoney);

        if (onAddReduceClickListener != null) {
            shopCarChildAdapter.setOnAddReduceClickListener(onAddReduceClickListener);
        }
        shopCarChildAdapter.setOnItemClickListener(onItemClickListener);

        shopCarChildAdapter.setDataList(cartListBeanList);
        shopCarChildRv.setAdapter(shopCarChildAdapter);

    }

    public void setOnAddReduceClickListener(ShopCarChildAdapter.OnAddReduceClickListener onAddReduceClickListener) {
        this.onAddReduceClickListener = onAddReduceClickListener;
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    public void setOnItemClickListener(ShopCarChildAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnClickStoreLintener(OnClickStoreLintener onClickStoreLintener) {
        this.onClickStoreLintener = onClickStoreLintener;
    }

    public interface OnCheckClickListener {
        /**
         * The last argument is the subtotal TextView of the clicked row.
         */
        void onCheck(CheckBox shopCarParentCb, int position, TextView shopCarPageCountMoney);
    }

    public interface OnClickStoreLintener {
        /**
         * Receives the position of the store whose name was tapped.
         */
        void storeClick(int parentClick);
    }
}
