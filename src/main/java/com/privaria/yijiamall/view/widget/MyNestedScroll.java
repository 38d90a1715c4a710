/*
 * Records where each gesture goes down. Once a move is past the touch slop and more horizontal
 * than vertical, it declines to intercept, so a horizontally scrolling child keeps the events.
 * Every other case falls back to NestedScrollView's own interception.
 */
package com.privaria.yijiamall.view.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 首页滚动容器：以横向为主的滑动不拦截，交给里面的横向列表/轮播图处理。
 */
public class MyNestedScroll extends NestedScrollView {

    private final int mTouchSlop;
    private float mDownX, mDownY;

    public MyNestedScroll(Context context) {
        this(context, null);
    }

    public MyNestedScroll(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyNestedScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Device-scaled minimum distance before a move counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // Example with a slop of 16: dx 30 and dy 10 returns false, while dx 10 and dy 30
                // goes on to the vertical handling in the superclass.
                if (dx > mTouchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
