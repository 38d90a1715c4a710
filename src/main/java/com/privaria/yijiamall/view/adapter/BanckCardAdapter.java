/*
 * Feeds a ListView with bank cards. Each row shows the holder name, card number and bank, a
 * checkbox that marks the default card, and edit and delete buttons. Rows are recycled through a
 * ViewHolder stored as the view tag. Clicks are passed by position to an OnAddressClickListener
 * set through setmOnAddressClickListener: the edit button, the left part of the row, the default
 * checkbox and the delete button each call a different method.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.listener.OnAddressClickListener;
import com.privaria.yijiamall.model.TakeBank;

import java.util.List;

public class BanckCardAdapter extends BaseAdapter {
    private Context context = null;
    private List<TakeBank> addressList = null;
    private OnAddressClickListener mOnAddressClickListener = null;
    private int mRightWidth;

    public BanckCardAdapter(Context context, int rightWidth) {
        this.context = context;
        this.mRightWidth = rightWidth;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Changes made to that list later appear
     * once the list is refreshed again.
     */
    public void setAddressList(List<TakeBank> addressList) {
        this.addressList = addressList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows before setAddressList is
        // called.
        return addressList == null ? 0 : addressList.size();
    }

    @Override
    public Object getItem(int position) {
        return addressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id does not stay with its card when the list changes.
        return position;
    }

    @Override
    public View getView(final int positon, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        // A new row is inflated only when the ListView supplies no recycled view. Its child views
        // are then looked up once and cached in the holder.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.list_item_branckcard, null);
            holder.tvName = view.findViewById(R.id.tv_name);
            holder.tvAddrDeail = view.findViewById(R.id.tv_addr);
            holder.tvCard = view.findViewById(R.id.tv_phone);
            holder.item_left = view.findViewById(R.id.ll_list_left);
            holder.defaultAddress = view.findViewById(R.id.cb_default_address);
            holder.delete = view.findViewById(R.id.iv_delete);
            holder.rl_edit = view.findViewById(R.id.iv_edit);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // Only the exact, case-sensitive text "true" from getIsdefault checks the box and shows
        // the default-card label; any other value shows the set-as-default label. Both branches
        // set the checked state and the text, because a recycled row may still carry the other
        // state.
        if (addressList != null && addressList.get(positon) != null
                && addressList.get(positon).getIsdefault().equals("true")) {
            holder.defaultAddress.setChecked(true);
            holder.defaultAddress.setText("默认银行卡");
        } else {
            holder.defaultAddress.setChecked(false);
            holder.defaultAddress.setText("设为默认");
        }

        holder.tvName.setText(addressList.get(positon).getName());
        holder.tvCard.setText(addressList.get(positon).getCardNumber());
        holder.tvAddrDeail.setText(addressList.get(positon).getBank());
        // 编辑
        holder.rl_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped while no listener is set, and the same check guards all four
                // handlers. Each handler is rebuilt on every getView call, so a recycled row
                // reports its current position.
                if (mOnAddressClickListener != null) {
                    mOnAddressClickListener.onEditAddress(positon);
                }
            }
        });
        // 修改地址
        holder.item_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddressClickListener != null) {
                    mOnAddressClickListener.onChangeAddress(positon);
                }
            }
        });
        // 设置默认地址
        holder.defaultAddress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnAddressClickListener != null) {
                    mOnAddressClickListener.onSetDefaultAddress(positon);
                }
            }
        });
        // 设置删除按钮 -- 删除地址
        holder.delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnAddressClickListener != null) {
                    mOnAddressClickListener.onDeleteAddress(positon);
                }
            }
        });
        return view;
    }

    /**
     * Holds the row's child views so that findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView tvName;
        TextView tvAddrDeail;
        TextView tvCard;
        CheckBox defaultAddress;
        RelativeLayout item_left;
        TextView delete;
        TextView rl_edit;
    }

    public void setmOnAddressClickListener(OnAddressClickListener mOnAddressClickListener) {
        this.mOnAddressClickListener = mOnAddressClickListener;
    }
}
