/*
 * Shows hot search keywords as tag text items and reports taps with the tapped keyword bean. Each
 * label is picked by Store.getMoreSupportLanguage from the default, English and Arabic label
 * fields, passed in that order. Tap handling goes through the nested OnClickListener callback set
 * by setOnClickListener.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.SearchKeywordBean;
import com.privaria.yijiamall.utils.Store;

/**
 * 搜索界面热门关键字Adapter
 */
public class HotAdapter extends ListBaseAdapter<SearchKeywordBean.DataBean> {
    private OnClickListener mOnClickListener;

    public HotAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_tagflow_item;
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tagFlowItemTv = holder.getView(R.id.tagFlowItemTv);
        final SearchKeywordBean.DataBean hotKeywordBean = mDataList.get(position);
        // The three label variants go in the order the other adapters also use: default name,
        // English, then Arabic.
        tagFlowItemTv.setText(Store.getMoreSupportLanguage(mContext,hotKeywordBean.getLabel(),hotKeywordBean.getLabelEng(),hotKeywordBean.getArabName()));
        tagFlowItemTv.setOnClickListener(v -> {
            if (null != mOnClickListener) {
                // Passes the bean captured at bind time, so the receiver gets the keyword itself
                // rather than a position.
                mOnClickListener.onItemClick(hotKeywordBean);
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(SearchKeywordBean.DataBean hotKeywordBean);
    }
}
