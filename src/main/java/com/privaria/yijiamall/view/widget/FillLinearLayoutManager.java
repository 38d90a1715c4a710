/*
 * Vertical list layout manager that refuses vertical scrolling, so vertical drags go to the
 * enclosing scroll container.
 */
package com.privaria.yijiamall.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在滚动布局里的竖直列表：自身不滚动，由外层滚动，列表按内容高度全部展开。
 */
public class FillLinearLayoutManager extends LinearLayoutManager {

    public FillLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
