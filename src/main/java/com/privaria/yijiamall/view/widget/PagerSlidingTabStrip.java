/*
 * Builds one equal-width TextView tab per adapter page inside a horizontal LinearLayout and keeps
 * it in step with a ViewPager. setViewPager must be called first: it stores the pager, registers a
 * page-change listener and runs notifyDataSetChanged. Scroll callbacks update currentPosition and
 * currentPositionOffset, which onDraw reads to slide a 2dp indicator between neighbouring tabs.
 * Page selection recolours the tabs and scrolls the strip to centre the chosen one. Tab clicks go
 * through pager.setCurrentItem, so every change of state arrives through the pager's callbacks.
 */
package com.privaria.yijiamall.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏：每页一个标签（文字取自适配器的 getPageTitle），点击标签切换页面，
 * 当前页的标签文字变色，下方指示线随翻页滑动。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int TEXT_COLOR = 0xFF212121;
    private static final int SELECTED_COLOR = 0xFFFFFFFF;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    /**
     * Null until setViewPager runs; notifyDataSetChanged and updateTabStyles both dereference it.
     */
    private ViewPager pager;
    private int currentPosition = 0;
    /**
     * Fraction from 0 to 1 of the way from currentPosition toward the next page, as reported by
     * onPageScrolled.
     */
    private float currentPositionOffset = 0f;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        // A ViewGroup skips onDraw unless this is turned off, and the indicator is painted in
        // onDraw.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 2dp converted to pixels, for example 6 px at density 3.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                currentPositionOffset = 0f;
                updateTabStyles();
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Centres the tab in the strip: a tab at left 600 with width 200 in a strip
                    // 400 wide scrolls to 600 - (400 - 200) / 2 = 500.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
                invalidate();
            }
        });
        notifyDataSetChanged();
    }

    /** 根据适配器重新生成标签 */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Width 0 with weight 1 makes the tabs share the strip width equally; a null title becomes
        // empty text.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setFocusable(true);
            // position is a final copy of i, so each listener keeps its own page index.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Places the indicator on the pager's current page when the tabs are rebuilt.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        // The colour follows pager.getCurrentItem() rather than currentPosition, so it marks the
        // selected page even while a scroll is in progress.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == pager.getCurrentItem() ? SELECTED_COLOR : TEXT_COLOR);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index out of range, so nothing is drawn when there are no
        // tabs.
        View current = tabsContainer.getChildAt(currentPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (currentPositionOffset > 0f && next != null) {
            // Linear interpolation: with the current tab spanning 0 to 200, the next spanning 200
            // to 400 and an offset of 0.25, the indicator spans 50 to 250.
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        int height = getHeight();
        // Drawn along the bottom edge, indicatorHeight tall.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}
