/*
 * Computes per-item offsets so grid columns keep equal width and even gaps.
 */
package com.privaria.yijiamall.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距（像素）。rowSpacing 为行间距，columnSpacing 为列间距；includeEdge 为 true 时四周也留出间距。
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int rowSpacing, int columnSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed reports -1, which would give a negative column, so its rect is left
        // untouched.
        if (position < 0) {
            return;
        }
        // Each item is taken as one span wide, e.g. position 5 in 3 columns is column 2.
        int column = position % spanCount;
        if (includeEdge) {
            // Spacing 30 with 3 columns gives lefts of 30, 20, 10 and rights of 10, 20, 30: every
            // gap is 30 and each item gives up 40.
            outRect.left = columnSpacing - column * columnSpacing / spanCount;
            outRect.right = (column + 1) * columnSpacing / spanCount;
            if (position < spanCount) {
                outRect.top = rowSpacing;
            }
            outRect.bottom = rowSpacing;
        } else {
            // Spacing 30 with 3 columns gives lefts of 0, 10, 20 and rights of 20, 10, 0: inner
            // gaps are 30, outer edges 0, and each item gives up 20.
            outRect.left = column * columnSpacing / spanCount;
            outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
            if (position >= spanCount) {
                outRect.top = rowSpacing;
            }
        }
    }
}
