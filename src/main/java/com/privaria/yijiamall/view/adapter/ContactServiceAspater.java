/*
 * Lists customer-service contact entries, each showing a label in the current language and its
 * contact value. Tapping a row picks an action by comparing the entry's description string: "qq"
 * opens a chat with the value as the account number when the QQ app is installed and otherwise
 * shows an error toast, while "电话" opens the phone dialer with the value as the number.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.ContactServiceBean;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;

import java.util.List;

//联系客服
public class ContactServiceAspater extends ListBaseAdapter<ContactServiceBean.DataBean> {
    List<String> list;

    public ContactServiceAspater(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_contactservice;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        LinearLayout contact_layout = holder.getView(R.id.contact_layout);
        TextView name = holder.getView(R.id.user_name);
        TextView date = holder.getView(R.id.date);
        name.setText(Store.getMoreSupportLanguage(mContext,mDataList.get(position).getLabel()
                ,mDataList.get(position).getLabelEng(),mDataList.get(position).getArabName()));
        date.setText(mDataList.get(position).getValue());
        contact_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Descriptions are matched exactly and case-sensitively, getDescription must not
                // return null because equals is called on it, and a description matching none of
                // the branches leaves the tap without effect.
                if(mDataList.get(position).getDescription().equals("邮箱")){
                }else if(mDataList.get(position).getDescription().equals("qq")){
                    // The QQ package name is checked first so the chat URI is only started when
                    // that app is present to handle it.
                    if (Utils.checkApkExist(mContext, "com.tencent.mobileqq")) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("mqqwpa://im/chat?chat_type=wpa&uin="
                                        + mDataList.get(position).getValue() + "&version=1")));
                    } else {
                        Utils.toastError(mContext,"本机未安装QQ应用");
                    }
                }else if(mDataList.get(position).getDescription().equals("skype")){
                    Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mDataList.get(position).getValue()));
                    mContext.startActivity(intent);
                }else if(mDataList.get(position).getDescription().equals("电话")){
                    // ACTION_DIAL only puts the number into the dialer; the user still has to
                    // place the call.
                    Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mDataList.get(position).getValue()));
                    mContext.startActivity(intent);
                }
            }
        });

    }

    /**
     * Counts straight from mDataList, so the data list has to be set and non-null before the
     * RecyclerView asks for the count.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
