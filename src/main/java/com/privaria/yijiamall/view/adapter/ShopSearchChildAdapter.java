/*
 * Shows one sub-category per cell as text sized to half the screen width, with the name picked by
 * Store.getMoreSupportLanguage from the Chinese, English and Arabic names. A tap passes that
 * sub-category's id to the one OnClickListener set from outside. ShopSearchParentAdapter builds
 * one of these for each parent row and hands it its own listener.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.ShopGoodsClassBean;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;

/**
 * 商圈页分类搜索的Adapter
 */

public class ShopSearchChildAdapter extends ListBaseAdapter<ShopGoodsClassBean.DataBean.QlCompanysGoodsCatListBean> {
    private Context context;

    public ShopSearchChildAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder,final int position) {
        // The width is read again on every bind. For a 1080 px wide display each cell is set to
        // 540 px, which fills the two-column grid the parent adapter sets up.
        int width = Utils.getDisplayWidth(context);
        TextView textView=holder.getView(R.id.shopSearchChildName);
        ViewGroup.LayoutParams linearParams = textView.getLayoutParams(); //取控件textView当前的布局参数
        linearParams.width = width /2;// 控件的宽设为屏幕宽度的一半
        textView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件textView
        textView.setText(Store.getMoreSupportLanguage(mContext,mDataList.get(position).getName(),mDataList.get(position).getEnName(),mDataList.get(position).getArabName()));
        // The lambda keeps the bind-time position. The listener field is read only when the tap
        // happens, so a listener set after binding still gets the event.
        textView.setOnClickListener(view -> {
            if (mOnClickListener!=null){
                mOnClickListener.OnItemClick(mDataList.get(position).getId());
            }
        });

    }

    public interface OnClickListener{
        void OnItemClick(String id);
    }
    OnClickListener mOnClickListener;
    /**
     * Replaces any earlier listener. Null turns tap reporting off.
     */
    public void setOnClickListener(OnClickListener listener){
        mOnClickListener=listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_shop_search_child_item;
    }

}
