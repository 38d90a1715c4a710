/*
 * Binds the shops found by a search. Each row shows the shop's logo, name and introduction, plus a
 * button that reports the shop id. Each row also holds a horizontal nested list of that shop's
 * goods, driven by a fresh Flash2Adapter on every bind. The Flash2Adapter listener given to the
 * constructor is passed straight to each nested adapter, so goods clicks reach the caller without
 * passing through this adapter.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.ShopListBean;
import com.privaria.yijiamall.utils.GlideUtils;

/*
* 详细店铺搜索适配器
* */
public class SearchStoreAdapter extends ListBaseAdapter<ShopListBean.DataBean> {

    /**
     * Set only through setOnItemClickListern after construction; while it is null the enter-shop
     * button does nothing.
     */
    private OnItemClickListern onItemClickListern;
    private Flash2Adapter.OnItemClickListern onItemClickListern1;

    /**
     * The Flash2Adapter listener is fixed here and handed to every nested goods adapter created
     * while binding.
     */
    public SearchStoreAdapter(Context context, Flash2Adapter.OnItemClickListern onItemClickListern1) {
        super(context);
        this.onItemClickListern1 = onItemClickListern1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_store_item;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView searchStorePic = holder.getView(R.id.searchStorePic);
        TextView searchStoreTitle = holder.getView(R.id.searchStoreTitle);
        TextView searchStoreIntroduce = holder.getView(R.id.searchStoreIntroduce);
        Button searchStoreGoShop = holder.getView(R.id.searchStoreGoShop);
        RecyclerView searchStoreRecycler = holder.getView(R.id.searchStoreRecycler);

        // dataBean is captured by the button's lambda, so the reported id belongs to the item
        // bound to this holder at bind time.
        ShopListBean.DataBean dataBean = mDataList.get(position);

        //进店铺
        searchStoreGoShop.setOnClickListener(view -> {
            if (onItemClickListern != null) {
                onItemClickListern.onItemClick(dataBean.getId());
            }
        });

        //店铺图
        GlideUtils.loadImageView(mContext, dataBean.getCompanyLogo(), searchStorePic, R.drawable.shop_logo);
        //店铺名称
        searchStoreTitle.setText(dataBean.getShoperName());
        //店铺介绍
        searchStoreIntroduce.setText(dataBean.getShoperContent());
        //新的recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        searchStoreRecycler.setLayoutManager(layoutManager);
        // Built anew on each bind because a recycled holder may now show a different shop; it also
        // receives this row's position.
        Flash2Adapter flash2Adapter = new Flash2Adapter(mContext, position);
        // With no listener the nested adapter is left without one instead of being given null.
        if (onItemClickListern1 != null) {
            flash2Adapter.setOnItemClickListern(onItemClickListern1);
        }
        flash2Adapter.setDataList(dataBean.getGoodsList());
        searchStoreRecycler.setAdapter(flash2Adapter);
    }

    public void setOnItemClickListern(OnItemClickListern onItemClickListern) {
        this.onItemClickListern = onItemClickListern;
    }

    public interface OnItemClickListern {
        void onItemClick(String id);
    }

}
