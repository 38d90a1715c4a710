/*
 * Renders a shipment tracking timeline in which each row shows a tracking entry's description and
 * time, plus a dot marker and a connecting view. The first row gets a different dot drawable. The
 * last row hides the connector, so the line ends at the final entry.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.LogisticsBean;
import com.privaria.yijiamall.utils.LLog;

public class LogisticsAdpater extends ListBaseAdapter<LogisticsBean.DataBeanX.DataBean> {


    public LogisticsAdpater(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_logistics;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        LLog.d("LIST.SIZE == " + mDataList.size());
        TextView text = holder.getView(R.id.text);
        TextView weizhi = holder.getView(R.id.weizhi);
        TextView time = holder.getView(R.id.time);
        View view = holder.getView(R.id.view);
        // Row 0 uses yuandian and every later row uses yuandian2. Both branches set the background
        // because recycled rows keep their old one.
        if (position == 0) {
            text.setBackgroundResource(R.drawable.yuandian);
        } else {
            text.setBackgroundResource(R.drawable.yuandian2);

        }
        weizhi.setText(mDataList.get(position).getContext());
        time.setText(mDataList.get(position).getTime());
        // Both visibility branches are needed since a recycled view may come from the last row.
        // With three entries, rows 0 and 1 show the connector and row 2 hides it.
        if (position == (mDataList.size() - 1)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

    }


}
