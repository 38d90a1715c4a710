/*
 * Binds each record into a row showing its creation time, a status label, and its amount and
 * getShouxufei value in yuan, dollars and dirhams. Yuan figures are formatted with
 * Utils.get3Double, while the dollar and dirham figures are the value times AppHolder's rate,
 * formatted with Utils.get4Double.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.TixianjiluBean;
import com.privaria.yijiamall.utils.Utils;

import java.math.BigDecimal;

public class PresentRecordAdpater extends ListBaseAdapter<TixianjiluBean.DataBean> {
    /**
     * Refreshed from AppHolder at the start of every bind.
     */
    private BigDecimal USD_Huilv;
    private BigDecimal ADE_huilv;

    public PresentRecordAdpater(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView date = holder.getView(R.id.date);
        TextView status = holder.getView(R.id.status);
        TextView total_cny = holder.getView(R.id.total_cny);
        TextView total_usd = holder.getView(R.id.total_usd);
        TextView total_ade = holder.getView(R.id.total_ade);
        TextView sales_commission_cny = holder.getView(R.id.sales_commission_cny);
        TextView sales_commission_usd = holder.getView(R.id.sales_commission_usd);
        TextView sales_commission_ade = holder.getView(R.id.sales_commission_ade);

        USD_Huilv = AppHolder.getInstance().getDollarRateB();
        ADE_huilv = AppHolder.getInstance().getAedRateB();

        // createTime is passed to Utils.times as text.
        date.setText(Utils.times(String.valueOf(mDataList.get(position).getCreateTime())));
        // Statuses "0", "1" and "2" map to three labels; any other value sets nothing, so a reused
        // row keeps its earlier status text.
        if (TextUtils.equals("0", mDataList.get(position).getStatus())) {
            status.setText(R.string.Application);
        } else if (TextUtils.equals("1", mDataList.get(position).getStatus())) {
            status.setText(R.string.success);
        } else if (TextUtils.equals("2", mDataList.get(position).getStatus())) {
            status.setText(R.string.turn_down);
        }
        total_cny.setText("¥" + Utils.get3Double(mDataList.get(position).getAmount()));
        // Example: an amount of 200 at a dollar rate of 0.14 gives 28 before formatting.
        total_usd.setText("$" + Utils.get4Double(new BigDecimal(mDataList.get(position).getAmount()).multiply(USD_Huilv)));
        total_ade.setText("AED" + Utils.get4Double(new BigDecimal(mDataList.get(position).getAmount()).multiply(ADE_huilv)));
        sales_commission_cny.setText("¥" + Utils.get3Double(mDataList.get(position).getShouxufei()));
        sales_commission_usd.setText("$" + Utils.get4Double(new BigDecimal(mDataList.get(position).getShouxufei()).multiply(USD_Huilv)));
        sales_commission_ade.setText("AED" + Utils.get4Double(new BigDecimal(mDataList.get(position).getShouxufei()).multiply(ADE_huilv)));

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_presrent_record;
    }
}
