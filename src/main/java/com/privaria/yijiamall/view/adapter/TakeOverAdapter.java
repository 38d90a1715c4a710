/*
 * Lists shipping addresses in a classic ListView adapter that reuses rows through a ViewHolder
 * stored in the view tag. Each row shows the receiver's name, phone, zip code and address, and a
 * checkbox marking the default. Taps on edit, the row body, the default checkbox and delete each
 * go to a different OnAddressClickListener callback with the row position.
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
import com.privaria.yijiamall.model.TakeAddress;

import java.util.List;

public class TakeOverAdapter extends BaseAdapter {
    private Context context = null;
    private List<TakeAddress> addressList =null;
    private OnAddressClickListener mOnAddressClickListener=null;
    private int mRightWidth ;

    public TakeOverAdapter(Context context,int mRightWidth) {
        this.context = context;
        this.mRightWidth = mRightWidth;
    }

    /**
     * Replaces the list and refreshes the view. A null list makes getCount return 0, so getView is
     * never asked for rows.
     */
    public void setAddressList(List<TakeAddress> addressList) {
        this.addressList = addressList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addressList==null?0:addressList.size();
    }

    @Override
    public TakeAddress getItem(int position) {
        // There is no null or range check. Call it only for positions below getCount.
        return addressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable once the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a brand-new row inflates the layout and looks up its views. A recycled row takes
        // them from the tag, which avoids a findViewById on every scroll.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_takeaddr, null);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvAddrDeail=convertView.findViewById(R.id.tv_addr);
            holder.tvPhone= convertView.findViewById(R.id.tv_phone);
            holder.item_left=(RelativeLayout)convertView
                    .findViewById(R.id.ll_list_left);
            holder.defaultAddress=convertView.findViewById(R.id.cb_default_address);
            holder.delete=convertView.findViewById(R.id.iv_delete);
            holder.rl_edit=convertView.findViewById(R.id.iv_edit);
            holder.mailbox=convertView.findViewById(R.id.tv_mailbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The default flag is a string compared to "true", so getIsDefault must not return null.
        // Any other value, such as "false" or "1", shows the row as not default.
        if(addressList !=null&&addressList.get(position).getIsDefault().equals("true")){
            holder.defaultAddress.setChecked(true);
            holder.defaultAddress.setText(R.string.default_address);
        }else{
            holder.defaultAddress.setChecked(false);
            holder.defaultAddress.setText(R.string.default1);
        }
        holder.tvName.setText(addressList.get(position).getReceiveName());
        holder.tvPhone.setText(addressList.get(position).getMobile());
        // The localized zip label and the value are joined with a colon, for example "Zip
        // code:100000".
        holder.mailbox.setText((String) context.getResources().getText(R.string.zip_code)+":"+addressList.get(position).getZip());
        holder.tvAddrDeail.setText(addressList.get(position).getReceiveAddress());
        // All four handlers are reattached on each getView. A recycled row then reports its new
        // position and not the one it was first built for.
        holder.rl_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnAddressClickListener!=null){
                    mOnAddressClickListener.onEditAddress(position);
                }
            }
        });
        holder.item_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnAddressClickListener!=null){
                    mOnAddressClickListener.onChangeAddress(position);
                }
            }
        });
        holder.defaultAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnAddressClickListener!=null){
                    mOnAddressClickListener.onSetDefaultAddress(position);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnAddressClickListener!=null){
                    mOnAddressClickListener.onDeleteAddress(position);
                }
            }
        });
        return convertView;
    }
    class ViewHolder {
        TextView tvName;
        TextView tvAddrDeail;
        TextView tvPhone;
        RelativeLayout item_left;
        TextView delete,rl_edit,mailbox;
        CheckBox defaultAddress;
    }
    /**
     * Replaces any earlier listener. Null turns all four row callbacks off.
     */
    public void setmOnAddressClickListener(OnAddressClickListener mOnAddressClickListener) {
        this.mOnAddressClickListener = mOnAddressClickListener;
    }
}
