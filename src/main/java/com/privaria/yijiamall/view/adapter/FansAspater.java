/*
 * Lists fans, showing each user's name and a registration time formatted by Utils.times. Rows have
 * no click handling, and the item count comes straight from mDataList, which has to be non-null
 * before the list is laid out.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.FansBean;
import com.privaria.yijiamall.utils.Utils;

import java.util.List;

//粉丝
public class FansAspater extends ListBaseAdapter<FansBean.DataBean> {

   Context context;
    List<String> list;

    public FansAspater(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fans;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView name = holder.getView(R.id.user_name);
        TextView date = holder.getView(R.id.date);
        name.setText(mDataList.get(position).getUsername());
        date.setText(Utils.times(mDataList.get(position).getRegTime()));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
