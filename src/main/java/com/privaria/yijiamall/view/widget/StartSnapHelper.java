/*
 * A LinearSnapHelper subclass. findSnapView picks the first or second visible item, and
 * calculateDistanceToFinalSnap measures that item's start edge from the padded start, so the
 * RecyclerView scrolls it flush with the start of the list. An OrientationHelper is cached for
 * each axis and rebuilt when a different layout manager is passed.
 */
package com.privaria.yijiamall.view.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 滑动停止后把列表项对齐到起始位置（左边/上边），而不是 LinearSnapHelper 默认的居中。
 */
public class StartSnapHelper extends LinearSnapHelper {

    private OrientationHelper mHorizontalHelper, mVerticalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Any axis the manager cannot scroll stays 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(layoutManager);
            // Positive when the item sits past the start: a decorated start of 40 with 16 px of
            // padding yields 24, so scrolling 24 px brings the item to the padded start.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        if (layoutManager.canScrollVertically()) {
            OrientationHelper helper = getVerticalHelper(layoutManager);
            out[1] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            // Other layout managers keep LinearSnapHelper's centring behaviour.
            return super.findSnapView(layoutManager);
        }
        OrientationHelper helper = layoutManager.canScrollHorizontally()
                ? getHorizontalHelper(layoutManager) : getVerticalHelper(layoutManager);
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        // NO_POSITION means no item is visible, so there is nothing to snap to.
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // 最后一项已完整显示时不再吸附，否则列表末尾会被拉回
        if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            return null;
        }
        View firstView = manager.findViewByPosition(first);
        if (firstView == null) {
            return null;
        }
        // 第一项露出超过一半则对齐它，否则对齐下一项
        int end = helper.getDecoratedEnd(firstView);
        // Example: an item 300 px long whose end is at 160 is more than half shown and is kept,
        // while an end at 120 selects the next item; end > 0 rejects an item that has fully left.
        if (end >= helper.getDecoratedMeasurement(firstView) / 2 && end > 0) {
            return firstView;
        }
        // Returns null when the next item has no laid-out view, and then no snap takes place.
        return manager.findViewByPosition(first + 1);
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // Rebuilt when the layout manager changes, since a helper is bound to the manager it was
        // created for.
        if (mHorizontalHelper == null || mHorizontalHelper.getLayoutManager() != layoutManager) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mVerticalHelper == null || mVerticalHelper.getLayoutManager() != layoutManager) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }
}
