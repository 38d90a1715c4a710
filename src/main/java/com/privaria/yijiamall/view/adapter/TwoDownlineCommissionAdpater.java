/*
 * Lists second-level downline members. Each row shows the member name, real name, order count,
 * consumption amount with USD and AED equivalents, and commission. Exchange rates and the computed
 * strings are kept in fields that each bind overwrites.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.LevelTwoBean;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;

import java.math.BigDecimal;

public class TwoDownlineCommissionAdpater extends ListBaseAdapter<LevelTwoBean.DataBean> {

    Context context;

    public TwoDownlineCommissionAdpater(Context context) {
        super(context);
        this.context = context;
        LLog.d("size == "+mDataList.size());
    }

    /**
     * This returns the raw list size. mDataList must not be null when the list asks for its count.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        LLog.d("size22 == "+mDataList.size());
        TextView phone_number = holder.getView(R.id.phone_number);
        TextView contact = holder.getView(R.id.contact);
        TextView orders = holder.getView(R.id.orders);
        TextView sales = holder.getView(R.id.sales);
        TextView commission = holder.getView(R.id.commission);
        LinearLayout line = holder.getView(R.id.line);
        // The rates are read again on every bind, so a change in AppHolder shows up on the next
        // bind.
        ADE_huilv = AppHolder.getInstance().getAedRateB();
        USD_Huilv = AppHolder.getInstance().getDollarRateB();
        phone_number.setText(mDataList.get(position).getMemberName());
        contact.setText(mDataList.get(position).getTruename());
        orders.setText(mDataList.get(position).getQlOrderList().getOrderNumber());
        // getQlOrderList() must be non-null. Sales text is only filled in when a consumption price
        // exists (otherwise it is cleared), and it must be a decimal string. For example, "200" × 0.14 = 28, then passed to
        // get4Double.
        if (mDataList.get(position).getQlOrderList().getXiaofeiPrice()!=null){
            xiaoshoue = mDataList.get(position).getQlOrderList().getXiaofeiPrice();
            xiaoshoueUSD = Utils.get4Double(new BigDecimal(xiaoshoue).multiply(USD_Huilv));
            xiaoshoueADE = Utils.get4Double(new BigDecimal(xiaoshoue).multiply(ADE_huilv));
            sales.setText("¥" + xiaoshoue+"( $"+xiaoshoueUSD+"  AED"+xiaoshoueADE+")");
        } else {
            sales.setText("");
        }
        // The commission string must be a non-null decimal for the BigDecimal conversions. The
        // cell shows the raw yuan string only.
        ticheng = mDataList.get(position).getQlOrderList().getTicheng();
        tichengUSD = Utils.get4Double(new BigDecimal(ticheng).multiply(USD_Huilv));
        tichengADE = Utils.get4Double(new BigDecimal(ticheng).multiply(ADE_huilv));
        commission.setText(ticheng);
    }
    /**
     * These fields hold the values of whichever row was bound most recently. Nothing per row is
     * kept.
     */
    BigDecimal ADE_huilv, USD_Huilv;
    String xiaoshoue,xiaoshoueUSD,xiaoshoueADE;
    String ticheng,tichengUSD,tichengADE;


    @Override
    public int getLayoutId() {
        return R.layout.item_downline_commission;
    }

}
