// Stand-in for zhy flowlayout (com.zhy.view.flowlayout, not served by any registry): minimal working replacement of the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tags of a TagFlowLayout. setSelectedList() replaces the pre-checked positions (copying the set)
 * and, like notifyDataChanged(), makes the attached layout rebuild its tags.
 */
public abstract class TagAdapter<T> {
    private final List<T> tagDatas;
    private final HashSet<Integer> checkedPosList = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        tagDatas = datas;
    }

    /** Implemented by TagFlowLayout: rebuild the tags from the adapter. */
    public interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int pos : positions) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        checkedPosList.clear();
        if (set != null) {
            checkedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    /** The positions checked when the layout (re)builds its tags. */
    public HashSet<Integer> getPreCheckedList() {
        return checkedPosList;
    }

    public int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Hook: false makes the tag disabled (not enabled, clicks ignored). Checked at each rebuild. */
    public boolean isEnabled(int position) {
        return true;
    }

    /** Hook: the tag at position became checked. */
    public void onSelected(int position, View view) {
    }

    /** Hook: the tag at position became unchecked. */
    public void unSelected(int position, View view) {
    }
}
