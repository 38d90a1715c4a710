/*
 * Binds one category's horizontal row of sub-items, each showing a picture with a placeholder and
 * a name chosen from its three language variants by Store.getMoreSupportLanguage. The row index
 * given to the constructor stays fixed for the adapter's life and is sent with every tap, so the
 * owner can tell which category a sub-item belongs to.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.MarketClassify;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.Store;

public class ClassifyChildAdapter extends ListBaseAdapter<MarketClassify.DataBean.GoodsErListBean> {
    private ClassifyChildItemClickListern classifyChildItemClickListern;
    /**
     * Index of the owning row in the outer list; ClassifyAdapter creates a new child adapter on
     * each bind, so this matches the row that adapter was built for.
     */
    private int parentPosition;
    public ClassifyChildAdapter(Context context, int position) {
        super(context);
        parentPosition = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_classify_item_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
         MarketClassify.DataBean.GoodsErListBean goodsErListBean = getDataList().get(position);
         ConstraintLayout classifyChildConstraint = holder.getView(R.id.classifyChildConstraint);
         ImageView imgChildClassify = holder.getView(R.id.classifyChildPic);
         TextView txtChildClassifyName = holder.getView(R.id.classifyChildName);
        GlideUtils.loadImageView(mContext,goodsErListBean.getCatPic(),imgChildClassify,R.drawable.classify_s);
        txtChildClassifyName.setText(Store.getMoreSupportLanguage(mContext,goodsErListBean.getName(),goodsErListBean.getEnName(),goodsErListBean.getArabName()));
        // A tap anywhere on the item reports the child position first and the parent position
        // second, matching childItemClick's parameter order; nothing happens when no listener is
        // set.
        classifyChildConstraint.setOnClickListener(view -> {
            if (classifyChildItemClickListern!=null)
                classifyChildItemClickListern.childItemClick(position,parentPosition);
        });
    }

    public interface ClassifyChildItemClickListern{
        void childItemClick(int position,int parent);
    }

    public void setClassifyChildItemClickListern(ClassifyChildItemClickListern classifyChildItemClickListern) {
        this.classifyChildItemClickListern=classifyChildItemClickListern;
    }
}
