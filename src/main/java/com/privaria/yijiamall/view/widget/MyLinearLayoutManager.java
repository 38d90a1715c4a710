/*
 * A vertical, non-reversed LinearLayoutManager that refuses vertical scrolling, so the list lays
 * out its items and an enclosing container does the scrolling.
 */
package com.privaria.yijiamall.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 禁止自身滑动的竖直列表（订单详情里的商品列表随页面一起滚动）。
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
