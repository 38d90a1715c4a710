/*
 * Lists saved search terms, each as a text row with a delete icon, and routes taps to a
 * caller-supplied OnClickListener. Tapping the text passes the whole record. Tapping the icon
 * passes the record's id and its row position.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.SearchHistory;

/**
 * @describe 搜索记录
 */

public class SearchHistoryAdapter extends ListBaseAdapter<SearchHistory.DataBean> {

    public interface OnClickListener {
        void onItemClick(SearchHistory.DataBean data);  //点击条目
        void onDelClick(String id, int position);  //点击删除
    }

    private OnClickListener mOnClickListener;


    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder superViewHolder, final int position) {
        final TextView nameTv = superViewHolder.getView(R.id.searchHistoryTv);
        nameTv.setText(getDataList().get(position).getName());

        ImageView delImg = superViewHolder.getView(R.id.historyDeleteImg);
        // 删除
        delImg.setOnClickListener(v -> {
            // The listener and the list entry are both read when the tap happens, using the
            // position captured at bind time, so the list must not shift without a rebind.
            if (mOnClickListener != null) {
                mOnClickListener.onDelClick(getDataList().get(position).getId(), position);
            }
        });
        // 记录
        nameTv.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemClick(getDataList().get(position));
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_history_item;
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

}
