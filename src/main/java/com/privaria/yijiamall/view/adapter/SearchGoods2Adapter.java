/*
 * Shows search results in one of two layouts, switched at runtime: type "0" picks the horizontal
 * search item and "1" the vertical recommendation item. The view type returned for every position
 * is itself the layout resource id. onCreateViewHolder inflates that id directly and wraps it in
 * the matching holder, and onBindViewHolder dispatches on the holder class. Both holders fill the
 * same fields from a SearchGoodsBean.DataBean, convert the yuan price to dollars and AED with
 * rates from AppHolder, and report taps on their info block to the shared listener.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.listener.OnItemClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.SearchGoodsBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.view.widget.TextViewDel;

import java.math.BigDecimal;
import java.util.List;

public class SearchGoods2Adapter extends RecyclerView.Adapter<SearchGoods2Adapter.BetterViewHolder> {

    private List<SearchGoodsBean.DataBean> dataList;
    private OnItemClickListener onItemClickListener;
    private String type = "0"; //当前展示方式(默认为0 横向布局 1表示纵向布局)
    /**
     * Taken from the parent in onCreateViewHolder and read by both holders' bind methods for image
     * loading and string lookup. It is set before any bind because a holder must be created before
     * it can be bound.
     */
    private Context mContext;

    @Override
    public BetterViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeId) {
        BetterViewHolder holder = null;
        mContext = parent.getContext();
        // Any view type other than the two layout ids falls to the default branch and leaves
        // holder null; getItemViewType returns 0 when the type string is neither "0" nor "1".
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

    /**
     * 根据ViewHolder类型绑定数据
     *
     */
    @Override
    public void onBindViewHolder(final BetterViewHolder holder, final int position) {
        // All positions share one view type, so after setType and the refresh it triggers, every
        // row is bound through the holder kind for the new layout.
        if (holder instanceof ViewHolder1) {   //横向布局
            SearchGoodsBean.DataBean data = dataList.get(position);
            ((ViewHolder1) holder).bind(data, position);
        } else if (holder instanceof ViewHolder2) {
            SearchGoodsBean.DataBean data = dataList.get(position);
            ((ViewHolder2) holder).bind(data, position);
        }
    }

    @Override
    public int getItemCount() {
        return null == dataList ? 0 : dataList.size();
    }

    /**
     * 当子布局有多个的时候,就需要用到下面的方法来进行区分,我们会根据多有的type的不同将布局渲染不同的内容
     *
     */
    @Override
    public int getItemViewType(int position) {
        // Using the layout id as the view type ties this mapping and the switch in
        // onCreateViewHolder to the same constants. The position is ignored because the whole list
        // uses one layout.
        if (TextUtils.equals("0", type)) {
            return R.layout.layout_search_goods_item1;
        } else if (TextUtils.equals("1", type)) {
            return R.layout.layout_fragment_home_recommendation_item;
        } else {
            return 0;
        }
    }

    /**
     * Stores the caller's list object itself without notifying, so the caller must refresh, and
     * later changes to that list show on the next rebind.
     */
    public void setDataList(List<SearchGoodsBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    public void addAll(List<SearchGoodsBean.DataBean> dataBeans) {
        // Appends into the list given to setDataList, so that must have been called first with a
        // list that accepts additions; with no list set this throws NullPointerException.
        this.dataList.addAll(dataBeans);
        notifyDataSetChanged();
    }

    public void setType(String type) {
        // Notifying makes RecyclerView ask getItemViewType again, so rows are rebound and get
        // holders for the other layout.
        this.type = type;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ViewHolder基类
     */
    class BetterViewHolder extends RecyclerView.ViewHolder {

        public BetterViewHolder(View itemView) {
            super(itemView);

        }
    }

    /*横向*/
    class ViewHolder1 extends BetterViewHolder {
        /**
         * Views are looked up once per holder in the constructor, so bind only sets content when
         * rows are recycled.
         */
        private ImageView mSearchGoodsPicItem1;
        private TextView mSearchGoodsNameItem1;
        private TextView mSearchGoodsSalesNumItem1;
        private TextView mSearchGoodsPriceItem1;
        private TextViewDel mSearchGoodsOldPriceItem1;
        private TextView mSearchGoodsItemDolor;
        private TextView mSearchGoodsItemAED;
        private TextView mSearchGoodsItemHighPraiseNum1;
        private ConstraintLayout horiGoodsInfoCtl;
        private TextView searchGoodsStoreItem1;

        public ViewHolder1(View itemView) {
            super(itemView);

            mSearchGoodsPicItem1 = itemView.findViewById(R.id.searchGoodsPicItem1);
            mSearchGoodsNameItem1 = itemView.findViewById(R.id.searchGoodsNameItem1);
            mSearchGoodsSalesNumItem1 = itemView.findViewById(R.id.searchGoodsSalesNumItem1);
            mSearchGoodsPriceItem1 = itemView.findViewById(R.id.searchGoodsPriceItem1);
            mSearchGoodsOldPriceItem1 = itemView.findViewById(R.id.searchGoodsOldPriceItem1);
            mSearchGoodsItemDolor = itemView.findViewById(R.id.searchGoodsItemDolor);
            mSearchGoodsItemAED = itemView.findViewById(R.id.searchGoodsItemAED);
            mSearchGoodsItemHighPraiseNum1 = itemView.findViewById(R.id.searchGoodsItemHighPraiseNum1);
            horiGoodsInfoCtl = itemView.findViewById(R.id.horiGoodsInfoCtl);
            searchGoodsStoreItem1 = itemView.findViewById(R.id.searchGoodsStoreItem1);
        }

        /**
         * The position is the adapter position at bind time, and it is what the click handler
         * later reports.
         */
        public void bind(SearchGoodsBean.DataBean dataBean, int position) {

            // 加载图片
            GlideUtils.loadImageView(mContext, dataBean.getDefaultPicSrc(), mSearchGoodsPicItem1, R.drawable.shop_logo);
            // 物品名字
            mSearchGoodsNameItem1.setText(Store.getMoreSupportLanguage(mContext, dataBean.getName(), dataBean.getEnName(), dataBean.getArabName()));
            // 物品现价
            mSearchGoodsPriceItem1.setText("￥" + dataBean.getPrice());
            // 物品原价
            mSearchGoodsOldPriceItem1.setText("￥" + dataBean.getYuanjia());
            // 商品销量(暂时是查看次数)
            mSearchGoodsSalesNumItem1.setText(dataBean.getQueryNum() + "");
            //好评率
            mSearchGoodsItemHighPraiseNum1.setText(dataBean.getPraiseRate() + "%");
            //库存
            searchGoodsStoreItem1.setText(Store.getString(mContext, R.string.inventory) + ": " + dataBean.getStore());
            //美元价格
            double price = dataBean.getPrice();
            // Rates are read fresh on every bind. The price goes through String.valueOf into
            // BigDecimal, so its short decimal form is used: 99.9 becomes exactly 99.9 rather than
            // the double's binary value. With a rate of 0.14 the product is 13.986, which "%.2f"
            // rounds half-up to "13.99".
            BigDecimal dollarRate = AppHolder.getInstance().getDollarRateB();
            BigDecimal aedRate = AppHolder.getInstance().getAedRateB();
            mSearchGoodsItemDolor.setText("$" + String.format("%.2f", dollarRate.multiply(new BigDecimal(String.valueOf(price)))));
            mSearchGoodsItemAED.setText("AED" + String.format("%.2f", aedRate.multiply(new BigDecimal(String.valueOf(price)))));

            // The listener is looked up at tap time, so one set after binding still works.
            horiGoodsInfoCtl.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }

    }

    /*纵向*/
    class ViewHolder2 extends BetterViewHolder {
        /**
         * The fields mirror ViewHolder1 so both bind methods read alike, but the ids come from the
         * vertical recommendation layout. The store text uses searchGoodsStoreItem1, which that
         * layout also defines, as RecommendationAdapter shows.
         */
        private ImageView mSearchGoodsPicItem1;
        private TextView mSearchGoodsNameItem1;
        private TextView mSearchGoodsSalesNumItem1;
        private TextView mSearchGoodsPriceItem1;
        private TextViewDel mSearchGoodsOldPriceItem1;
        private TextView mSearchGoodsItemDolor;
        private TextView mSearchGoodsItemAED;
        private TextView mSearchGoodsItemHighPraiseNum1;
        private ConstraintLayout verGoodsInfoCtl;
        private TextView searchGoodsStoreItem1;

        public ViewHolder2(View itemView) {
            super(itemView);

            mSearchGoodsPicItem1 = itemView.findViewById(R.id.recommendationPicImg); // 图片
            mSearchGoodsNameItem1 = itemView.findViewById(R.id.recommendationNameTv); // 名字
            mSearchGoodsSalesNumItem1 = itemView.findViewById(R.id.recommendationSalesNumTv); //销量
            mSearchGoodsPriceItem1 = itemView.findViewById(R.id.recommendationPriceTv);  //价格
            mSearchGoodsOldPriceItem1 = itemView.findViewById(R.id.recommendationOldPriceTv); // 原价
            mSearchGoodsItemDolor = itemView.findViewById(R.id.recommendationDolorTv); //美元
            mSearchGoodsItemAED = itemView.findViewById(R.id.recommendationAEDTv); // AED
            mSearchGoodsItemHighPraiseNum1 = itemView.findViewById(R.id.recommendationhighPraiseNumTv); //好评率

            verGoodsInfoCtl = itemView.findViewById(R.id.verGoodsInfoCtl);
            searchGoodsStoreItem1 = itemView.findViewById(R.id.searchGoodsStoreItem1);

        }

        /**
         * Fills the vertical item the same way ViewHolder1.bind fills the horizontal one, with the
         * same shop_logo drawable passed for the picture and the same rate conversion.
         */
        public void bind(SearchGoodsBean.DataBean dataBean, int positon) {

            GlideUtils.loadImageView(mContext, dataBean.getDefaultPicSrc(), mSearchGoodsPicItem1, R.drawable.shop_logo);
            // 物品名字
            mSearchGoodsNameItem1.setText(Store.getMoreSupportLanguage(mContext, dataBean.getName(), dataBean.getEnName(), dataBean.getArabName()));
            // 物品现价
            mSearchGoodsPriceItem1.setText("￥" + dataBean.getPrice());
            // 物品原价
            mSearchGoodsOldPriceItem1.setText("￥" + dataBean.getYuanjia());
            // 商品销量(暂时是查看次数)
            mSearchGoodsSalesNumItem1.setText(dataBean.getQueryNum() + "");

            mSearchGoodsItemHighPraiseNum1.setText(dataBean.getPraiseRate() + "%");
            //库存
            searchGoodsStoreItem1.setText(Store.getString(mContext, R.string.inventory) + ": " + dataBean.getStore());
            //美元价格
            double price = dataBean.getPrice();
            // Same conversion as the horizontal holder: rates are read on each bind, and the price
            // becomes a BigDecimal through its string form and is shown with two decimals.
            BigDecimal dollarRate = AppHolder.getInstance().getDollarRateB();
            BigDecimal aedRate = AppHolder.getInstance().getAedRateB();
            mSearchGoodsItemDolor.setText("$" + String.format("%.2f", dollarRate.multiply(new BigDecimal(String.valueOf(price)))));
            mSearchGoodsItemAED.setText("AED" + String.format("%.2f", aedRate.multiply(new BigDecimal(String.valueOf(price)))));

            // Clicks on the vertical info block report the position captured at bind time.
            verGoodsInfoCtl.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(positon);
                }
            });
        }

    }

}
