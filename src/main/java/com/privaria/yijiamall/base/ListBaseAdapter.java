/*
 * Generic RecyclerView adapter base: subclasses give one layout id and a bind method, while this
 * class owns the row list and the change notifications. Every row is inflated from that one layout
 * into a SuperViewHolder, and binding forwards the position to onBindItemHolder. The edit methods
 * change mDataList and then send the matching notify call.
 */
package com.privaria.yijiamall.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the RecyclerView adapters: holds the data list, inflates getLayoutId() for every row
 * into a SuperViewHolder and binds it through onBindItemHolder.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the row itself.
        View itemView = mInflater.inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        // The live list, not a copy, so changes made through it need their own notify call.
        return mDataList;
    }

    /**
     * Replaces the rows with a copy of the given items. Passing the adapter's own list keeps it.
     */
    public void setDataList(Collection<T> list) {
        if (list != mDataList) {
            mDataList.clear();
            if (list != null) {
                mDataList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Example: 3 rows plus 2 new ones gives notifyItemRangeInserted(3, 2).
        int lastIndex = mDataList.size();
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
        // Removing index 2 of 5 leaves 4 rows, so rows 2 to 3 are rebound for their new positions;
        // removing the last row skips this.
        if (position != mDataList.size()) {
            notifyItemRangeChanged(position, mDataList.size() - position);
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
