/*
 * Lists distributor members, filling each row with the member name, real name, level and a
 * registration time formatted by Utils.times. Rows have no click handling, and the item count
 * comes directly from mDataList, which must be non-null when the list is laid out.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.FenxiaoshangLiebiaoBean;
import com.privaria.yijiamall.utils.Utils;

public class DistributorAdpater extends ListBaseAdapter<FenxiaoshangLiebiaoBean.DataBean.QlMembersListBean>{
    public DistributorAdpater(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_distributor;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tel_number = holder.getView(R.id.tel_number);
        TextView name = holder.getView(R.id.name);
        TextView dengji = holder.getView(R.id.dengji);
        TextView zhuceshijian = holder.getView(R.id.zhuceshijian);
        tel_number.setText(mDataList.get(position).getMemberName());//电话号码
        name.setText(mDataList.get(position).getTruename());//名字
        dengji.setText(mDataList.get(position).getLevel());//等级
        // The raw registration time is passed unchanged to Utils.times, which produces the
        // displayed text.
        zhuceshijian.setText(Utils.times(mDataList.get(position).getRegTime()));//注册时间
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
