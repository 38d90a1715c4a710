/*
 * Sets up a search result list that can use two layouts. A type string picks between the
 * horizontal search item and the vertical recommendation item. The chosen layout id is returned as
 * the view type, so onCreateViewHolder inflates it directly and wraps it in the matching holder
 * class. The item count follows the list given through setDataList.
 */
package com.privaria.yijiamall.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.listener.OnItemClickListener;
import com.privaria.yijiamall.model.SearchGoodsBean;
import com.privaria.yijiamall.view.widget.TextViewDel;

import java.util.List;

public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.BetterViewHolder> {

    private List<SearchGoodsBean.DataBean> dataList;
    private OnItemClickListener onItemClickListener;
    private String type = "0"; //当前展示方式(默认为0 横向布局 1表示纵向布局)

    @Override
    public BetterViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeId) {
        // The holder stays null for any view type other than the two layout ids; that happens when
        // type is neither "0" nor "1" and getItemViewType returns 0.
        BetterViewHolder holder = null;
        switch (viewTypeId) {
            case R.layout.layout_search_goods_item1: {   // 横向布局
                View v = LayoutInflater.from(parent.getContext()).inflate(viewTypeId, parent, false);
                holder = new ViewHolder1(v);
                break;
            }

            case R.layout.layout_fragment_home_recommendation_item: {   // 纵向布局
                View v = LayoutInflater.from(parent.getContext()).inflate(viewTypeId, parent, false);
                holder = new ViewHolder2(v);
                break;
            }

            default: {
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final BetterViewHolder holder, final int position) {
        if (holder instanceof ViewHolder1) {   //横向布局
        } else if (holder instanceof ViewHolder2) {
        }
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so the adapter can be attached before data
        // arrives.
        return null == dataList ? 0 : dataList.size();
    }

    /**
     * 当子布局有多个的时候,就需要用到下面的方法来进行区分,我们会根据多有的type的不同将布局渲染不同的内容
     *
     */
    @Override
    public int getItemViewType(int position) {
        // Every position gets the same layout, and the id itself serves as the view type so
        // onCreateViewHolder can inflate it without a lookup table.
        if (TextUtils.equals("0", type)) {
            return R.layout.layout_search_goods_item1;
        } else if (TextUtils.equals("1", type)) {
            return R.layout.layout_fragment_home_recommendation_item;
        } else {
            return 0;
        }
    }

    /**
     * Stores the caller's list reference without notifying, so the caller must refresh the adapter
     * afterwards.
     */
    public void setDataList(List<SearchGoodsBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    public void setType(String type) {
        // Unlike SearchGoods2Adapter.setType, this does not notify, so rows already created keep
        // their layout until the adapter is refreshed.
        this.type = type;
    }

    /**
     * ViewHolder基类
     */
    class BetterViewHolder extends RecyclerView.ViewHolder {

        /**
         * A common base lets one adapter type parameter cover both holder classes, and
         * onBindViewHolder tells them apart with instanceof.
         */
        public BetterViewHolder(View itemView) {
            super(itemView);

        }
    }

    /*横向*/
    class ViewHolder1 extends BetterViewHolder {


        public ViewHolder1(View itemView) {
            super(itemView);

            ImageView mSearchGoodsPicItem1 = itemView.findViewById(R.id.searchGoodsPicItem1);
            TextView mSearchGoodsNameItem1 = itemView.findViewById(R.id.searchGoodsNameItem1);
            TextView mSearchGoodsSalesNumItem1 = itemView.findViewById(R.id.searchGoodsSalesNumItem1);
            TextView mSearchGoodsPriceItem1 = itemView.findViewById(R.id.searchGoodsPriceItem1);
            TextViewDel mSearchGoodsOldPriceItem1 = itemView.findViewById(R.id.searchGoodsOldPriceItem1);
            TextView mSearchGoodsItemDolor = itemView.findViewById(R.id.searchGoodsItemDolor);
            TextView mSearchGoodsItemAED = itemView.findViewById(R.id.searchGoodsItemAED);
            TextView mSearchGoodsItemHighPraiseNum1 = itemView.findViewById(R.id.searchGoodsItemHighPraiseNum1);

        }

    }

    /*纵向*/
    class ViewHolder2 extends BetterViewHolder {

        public ViewHolder2(View itemView) {
            super(itemView);

            ImageView mSearchGoodsPicItem1 = itemView.findViewById(R.id.recommendationPicImg); // 图片
            TextView mSearchGoodsNameItem1 = itemView.findViewById(R.id.recommendationNameTv); // 名字
            TextView mSearchGoodsSalesNumItem1 = itemView.findViewById(R.id.recommendationSalesNumTv); //销量
            TextView mSearchGoodsPriceItem1 = itemView.findViewById(R.id.recommendationPriceTv);  //价格
            TextViewDel mSearchGoodsOldPriceItem1 = itemView.findViewById(R.id.recommendationOldPriceTv); // 原价
            TextView mSearchGoodsItemDolor = itemView.findViewById(R.id.recommendationDolorTv); //美元
            TextView mSearchGoodsItemAED = itemView.findViewById(R.id.recommendationAEDTv); // AED
            TextView mSearchGoodsItemHighPraiseNum1 = itemView.findViewById(R.id.recommendationhighPraiseNumTv); //好评率

        }


    }

}
