package com.privaria.yijiamall.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Base of the ListView adapters: holds the context and the rows; subclasses supply getView.
 * V names the list view type the adapter is meant for.
 */
public abstract class BaseAdapterList<T, V> extends BaseAdapter {
    protected Context context;
    protected ArrayList<T> list;

    public BaseAdapterList(Context context, ArrayList<T> list) {
        this.context = context;
        this.list = list != null ? list : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
