/*
 * Binds each top-level goods class as a row with a title, a nested two-column grid of its
 * sub-categories and a "look all" button. Each bind builds a fresh ShopSearchChildAdapter for the
 * nested grid and passes it the sub-category listener stored here. Two listeners are kept apart.
 * Taps inside the grid report a sub-category id. Taps on "look all" report the parent id.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.ShopGoodsClassBean;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.view.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 商圈页分类搜索的Adapter
 */

public class ShopSearchParentAdapter extends ListBaseAdapter<ShopGoodsClassBean.DataBean> {
    private Context context;
    private List<String> list=new ArrayList<>();
    public ShopSearchParentAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tvParentTitle=holder.getView(R.id.shopSearchParentTitle);
        RecyclerView childRecycler=holder.getView(R.id.shopSearchChildRecycler);
        TextView tvLookAll=holder.getView(R.id.shopSearchLookAll);
        ShopGoodsClassBean.DataBean dataBean=getDataList().get(position);
        tvParentTitle.setText(Store.getMoreSupportLanguage(mContext,dataBean.getName(),dataBean.getEnName(),dataBean.getArabName()));
        // The sub-category list must not be null. When it is empty the adapter is set to null, so
        // a recycled row does not keep showing the previous row's children.
        if (mDataList.get(position).getQlCompanysGoodsCatList().size() > 0) {
            childRecycler.setLayoutManager(new GridLayoutManager(context,2));
            // A recycled nested RecyclerView keeps its decorations. The view tag marks that
            // spacing was already added. Without it, every rebind would stack another
            // GridSpacingItemDecoration and the gaps would grow.
            if (childRecycler.getTag(R.id.shopSearchChildRecycler)==null) {
                childRecycler.addItemDecoration(new GridSpacingItemDecoration(2,6,2,false));
                childRecycler.setTag(R.id.shopSearchChildRecycler, Boolean.TRUE);
            }
            // A new child adapter is made on each bind, so every row's grid holds only its own
            // category's children.
            ShopSearchChildAdapter adapter=new ShopSearchChildAdapter(context);
            adapter.setDataList(mDataList.get(position).getQlCompanysGoodsCatList());
            childRecycler.setAdapter(adapter);
            // The listener is copied when the row is bound. Call setOnClickListener before rows
            // bind, because later calls do not reach grids that are already bound.
            if (mOnClickListener!=null){
                adapter.setOnClickListener(mOnClickListener);
            }
        } else {
            childRecycler.setAdapter(null);
        }

        // "Look all" uses the listener from setOnLookAllClickListener, read at click time, and
        // passes the parent category id.
        tvLookAll.setOnClickListener(view -> {
            if (onClickListener!=null){
                onClickListener.OnItemClick(mDataList.get(position).getId());
            }
        });
    }
    OnClickListener onClickListener;
    public void setOnLookAllClickListener(OnClickListener listener){
        this.onClickListener=listener;
    }

    public interface OnClickListener{
        void OnItemClick(String catId);
    }
    /**
     * This holds the child adapter's listener type, which is separate from the parent's own
     * OnClickListener above.
     */
    ShopSearchChildAdapter.OnClickListener mOnClickListener;
    public void setOnClickListener(ShopSearchChildAdapter.OnClickListener listener){
        mOnClickListener=listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_shop_search_parent_item;
    }

}
