/*
 * Lists first-level downline members with their name, real name, order count, sales and
 * commission. For each bound row it reads the dollar and AED rates from AppHolder and converts the
 * yuan sales total and commission with BigDecimal. The sales line shows the yuan amount with both
 * converted amounts in parentheses. The amount fields are shared across rows and overwritten on
 * every bind, so they hold only the last bound row's values.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.LevelOneBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;

import java.math.BigDecimal;

public class OneDownlineCommissionAdpater extends ListBaseAdapter<LevelOneBean.DataBean> {

    Context context;
    /**
     * Per-bind values, kept as strings because the order list supplies its amounts as strings; "0"
     * is only the starting value.
     */
    String xiaoshoue="0";
    String xiaoshoueUSD="0";
    String xiaoshoueADE="0";
    String ticheng = "0";
    String tichengUSD = "0";
    String tichengADE = "0";
    /**
     * Refreshed from AppHolder at the start of each bind.
     */
    BigDecimal USD_Huilv;
    BigDecimal ADE_huilv;

    public OneDownlineCommissionAdpater(Context context) {
        super(context);
        this.context = context;
        LLog.d("size == "+mDataList.size());
    }

    /**
     * The row count is the data list size, with no extra header or footer rows.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_downline_commission;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        LLog.d("size22 == "+mDataList.size());
        TextView phone_number= holder.getView(R.id.phone_number);
        TextView contact = holder.getView(R.id.contact);
        TextView orders =  holder.getView(R.id.orders);
        TextView sales = holder.getView(R.id.sales);
        TextView commission = holder.getView(R.id.commission);
        LinearLayout line = holder.getView(R.id.line);
        // The rates are read on each bind, so a changed rate shows once the rows rebind.
        ADE_huilv = AppHolder.getInstance().getAedRateB();
        USD_Huilv = AppHolder.getInstance().getDollarRateB();
        phone_number.setText(mDataList.get(position).getMemberName());
        contact.setText(mDataList.get(position).getTruename());
        // Without an order list, the orders, sales and commission views are cleared for that
        // row.
        if (mDataList.get(position).getQlOrderList() != null) {
            orders.setText(mDataList.get(position).getQlOrderList().getOrderNumber());
            // new BigDecimal on this string needs a plain number; an empty or non-numeric value
            // throws NumberFormatException.
            xiaoshoue = mDataList.get(position).getQlOrderList().getXiaofeiPrice();
            xiaoshoueUSD = Utils.get4Double(new BigDecimal(xiaoshoue).multiply(USD_Huilv));
            xiaoshoueADE = Utils.get4Double(new BigDecimal(xiaoshoue).multiply(ADE_huilv));
            // For example, xiaoshoue "100" builds "¥100( $X  AED Y)", where X and Y are 100 times
            // each rate passed through Utils.get4Double.
            sales.setText("¥"+xiaoshoue + "( $"+xiaoshoueUSD + "" + "  AED"+xiaoshoueADE + ")" );
            ticheng = mDataList.get(position).getQlOrderList().getTicheng();
            tichengUSD = Utils.get4Double(new BigDecimal(ticheng).multiply(USD_Huilv));
            tichengADE = Utils.get4Double(new BigDecimal(ticheng).multiply(ADE_huilv));
            // The commission view shows only the yuan amount.
            commission.setText(ticheng);

        } else {
            // Clearing is needed because recycled rows would otherwise keep the previous member's
            // figures.
            orders.setText("");
            sales.setText("");
            commission.setText("");
        }
    }
}
