/*
 * Lists expected sales commissions per order, showing order number, creation time, the order total
 * in yuan, dollars and AED, and the commission in yuan. Exchange rates are reread from the
 * AppHolder singleton on every bind, so rate changes appear as rows are rebound.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.YujitichengBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;

import java.math.BigDecimal;

public class ExpectedCompletionAdpater extends ListBaseAdapter<YujitichengBean.DataBean> {
    private BigDecimal USD_Huilv;
    private BigDecimal ADE_huilv;

    public ExpectedCompletionAdpater(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sales_commissions;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        LLog.d("mList.size() == "+mDataList.size());
        TextView order_number = holder.getView(R.id.order_number);//商品服务单号
        TextView creat_time = holder.getView(R.id.creat_time);//创建时间
        TextView total_cny = holder.getView(R.id.total_cny);//商城价格
        TextView total_usd = holder.getView(R.id.total_usd);//商城价格
        TextView total_ade = holder.getView(R.id.total_ade);//商城价格
        TextView sales_commission_cny = holder.getView(R.id.sales_commission_cny);//销售提成
        TextView sales_commission_usd = holder.getView(R.id.sales_commission_usd);//销售提成
        TextView sales_commission_ade = holder.getView(R.id.sales_commission_ade);//销售提成

        // These fields are overwritten on each bind and only used within it.
        USD_Huilv = AppHolder.getInstance().getDollarRateB();
        ADE_huilv = AppHolder.getInstance().getAedRateB();

        order_number.setText(mDataList.get(position).getOrderNum());//商品服务单号
        creat_time.setText(Utils.times(String.valueOf(mDataList.get(position).getCreatetime())));//创建时间
        // The yuan total and commission are formatted with get3Double, while the converted amounts
        // use get4Double.
        total_cny.setText("¥"+Utils.get3Double(mDataList.get(position).getTotalCost()));//商品价格
        // The total is multiplied by the rate as a BigDecimal before formatting, so a total of 200
        // at a dollar rate of 0.14 gives 28.
        total_usd.setText("$"+Utils.get4Double(new BigDecimal(mDataList.get(position).getTotalCost()).multiply(USD_Huilv)));//商品价格
        total_ade.setText("AED"+Utils.get4Double(new BigDecimal(mDataList.get(position).getTotalCost()).multiply(ADE_huilv)));//商品价格
        sales_commission_cny.setText(Utils.get3Double(mDataList.get(position).getTicheng()));//销售提成

    }

    /**
     * The count comes directly from mDataList, which must be set before layout.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
