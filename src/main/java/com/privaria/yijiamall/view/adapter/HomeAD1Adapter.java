/*
 * Binds a list of home advertisement entries to image rows. Each bound row loads the entry's image
 * URL through GlideUtils, with a bundled ad drawable as placeholder. Taps on the image go to an
 * optional OnItemClickListener as the row position. The listener can be set at any time, because
 * each click reads the field when it happens.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.listener.OnItemClickListener;
import com.privaria.yijiamall.model.HomeAD;
import com.privaria.yijiamall.utils.GlideUtils;

public class HomeAD1Adapter extends ListBaseAdapter<HomeAD.DataBean> {
    private Context context;
    /**
     * Null until setOnItemClickListener is called; until then, taps on the image do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public HomeAD1Adapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_homead1_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // mDataList is the list held by ListBaseAdapter; position must be within its bounds.
        final HomeAD.DataBean bean = mDataList.get(position);
        final ImageView homeAdItemImg = holder.getView(R.id.homeAdItemImg);
        homeAdItemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null){
                    // Reports the position captured at bind time, not the bean, so the receiver
                    // looks the entry up itself.
                    onItemClickListener.onItemClick(position);

                }
            }
        });
        GlideUtils.loadImageView(context, bean.getImageUrl(), homeAdItemImg, R.drawable.ad1);

    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;


    }
}
