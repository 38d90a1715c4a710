/*
 * Adds to the flow-layout TagAdapter a set of disabled positions that isEnabled consults. Tags
 * whose positions are not in the set stay clickable.
 */
package com.privaria.yijiamall.view.widget;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 规格标签适配器：在 TagAdapter 的基础上可设置“不可选”的位置（没有对应库存组合的规格），
 * 这些标签显示为灰色，点击无效。选中项由 setSelectedList 设置。
 */
public abstract class NewTagAdapter<T> extends TagAdapter<T> {

    /**
     * The adapter's own copy of the disabled positions; an empty set leaves every position
     * enabled.
     */
    private final Set<Integer> noCheckedPosList = new HashSet<>();

    public NewTagAdapter(List<T> datas) {
        super(datas);
    }

    /** 设置不可选的位置并刷新标签（复制传入的集合） */
    public void setNoCheckedPosList(Set<Integer> set) {
        // Clearing first makes each call replace the previous set rather than add to it; passing
        // null enables every position.
        noCheckedPosList.clear();
        if (set != null) {
            noCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        return !noCheckedPosList.contains(position);
    }
}
