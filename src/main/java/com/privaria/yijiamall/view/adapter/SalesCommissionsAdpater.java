/*
 * Lists commission orders, showing per row the order number, the formatted creation time, and the
 * order total and commission in yuan, dollars and AED. Totals and commissions arrive as strings.
 * The yuan value is parsed as a double. The foreign amounts are built as BigDecimal and multiplied
 * by rates read from AppHolder on every bind, so a rate change appears on the next rebind.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.XiaxianTongjiBean;
import com.privaria.yijiamall.utils.Utils;

import java.math.BigDecimal;

public class SalesCommissionsAdpater extends ListBaseAdapter<XiaxianTongjiBean.DataBean.QlOrderxinxiBean> {

    private BigDecimal USD_Huilv;
    private BigDecimal ADE_huilv;
    private Context context;


    public SalesCommissionsAdpater(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder superViewHolder, int position) {
        final TextView order_number = superViewHolder.getView(R.id.order_number);
        final TextView creat_time = superViewHolder.getView(R.id.creat_time);
        final TextView total_cny = superViewHolder.getView(R.id.total_cny);
        final TextView total_usd = superViewHolder.getView(R.id.total_usd);
        final TextView total_ade = superViewHolder.getView(R.id.total_ade);
        final TextView sales_commission_cny = superViewHolder.getView(R.id.sales_commission_cny);
        final TextView sales_commission_usd = superViewHolder.getView(R.id.sales_commission_usd);
        final TextView sales_commission_ade = superViewHolder.getView(R.id.sales_commission_ade);
        USD_Huilv = AppHolder.getInstance().getDollarRateB();
        ADE_huilv = AppHolder.getInstance().getAedRateB();

        order_number.setText(mDataList.get(position).getOrderNum());
        creat_time.setText(Utils.times(mDataList.get(position).getCreatetime()));
        // Parsing throws NumberFormatException when the total or commission string is empty or not
        // numeric, so these values must be plain decimal text such as "12.50".
        total_cny.setText("¥" + Utils.get3Double(Double.parseDouble(mDataList.get(position).getTotalCost())));
        // Multiplying as BigDecimal keeps the string's exact digits: "12.50" times a rate of 0.14
        // gives exactly 1.7500 before formatting.
        total_usd.setText("$" + Utils.get4Double(new BigDecimal(mDataList.get(position).getTotalCost()).multiply(USD_Huilv)));
        total_ade.setText(" AED" + Utils.get4Double(new BigDecimal(mDataList.get(position).getTotalCost()).multiply(ADE_huilv)));
        sales_commission_cny.setText("¥" + Utils.get3Double(Double.parseDouble(mDataList.get(position).getTicheng())));
        sales_commission_usd.setText("$" + Utils.get4Double(new BigDecimal(mDataList.get(position).getTicheng()).multiply(USD_Huilv)));
        sales_commission_ade.setText("AED" + Utils.get4Double(new BigDecimal(mDataList.get(position).getTicheng()).multiply(ADE_huilv)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sales_commissions;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
