/*
 * Stacks its first two children one full height apart and switches between them by scrolling
 * itself: scrollY 0 shows the first child and scrollY equal to the height shows the second.
 * onInterceptTouchEvent takes over a vertical drag only when the visible child cannot scroll
 * further that way. onTouchEvent then follows the finger, clamped to 0..height, and on release
 * scrollToStatus snaps to the side the drag favoured. mStatus is shared by onLayout, both touch
 * handlers and the listener, and a Scroller driven by computeScroll animates the snaps. With fewer
 * than two children, touches are ignored.
 */
package com.privaria.yijiamall.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 商品页 + 图文详情页的上下两屏布局：第一个子 View 是商品页，第二个是详情页（在其下方）。
 * 商品页滑到底后继续上拉超过一段距离即打开详情页；详情页滑到顶后继续下拉即回到商品页。
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        /** 详情页已打开 */
        OPEN,
        /** 停留在商品页 */
        CLOSE
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    /** 拖动超过一屏高度的这个比例才切换 */
    private static final float SWITCH_PERCENT = 0.2f;
    /**
     * Length of the snap animation in milliseconds.
     */
    private static final int DURATION = 300;

    private final Scroller mScroller;
    private final int mTouchSlop;
    /**
     * Changed only by scrollToStatus; onLayout and the touch handlers read it to know which child
     * is showing.
     */
    private Status mStatus = Status.CLOSE;
    private OnSlideDetailsListener mListener;
    /**
     * The down position of the current gesture, and the last Y already applied to the scroll
     * offset.
     */
    private float mDownX, mDownY, mLastY;
    private boolean mDragging;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mListener = listener;
    }

    public Status getStatus() {
        return mStatus;
    }

    /** 打开详情页 */
    public void smoothOpen(boolean smooth) {
        scrollToStatus(Status.OPEN, smooth);
    }

    /** 回到商品页 */
    public void smoothClose(boolean smooth) {
        scrollToStatus(Status.CLOSE, smooth);
    }

    private void scrollToStatus(Status status, boolean smooth) {
        // OPEN targets one full measured height, which is where onLayout places the second child.
        int target = status == Status.OPEN ? getMeasuredHeight() : 0;
        // Stops any running snap so its remaining frames cannot override the new target.
        mScroller.forceFinished(true);
        if (smooth) {
            mScroller.startScroll(0, getScrollY(), 0, target - getScrollY(), DURATION);
            postInvalidateOnAnimation();
        } else {
            scrollTo(0, target);
        }
        // The listener fires only on a real change, and it fires when the animation starts, not
        // when it settles.
        if (mStatus != status) {
            mStatus = status;
            if (mListener != null) {
                mListener.onStatucChanged(status);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Each frame copies the Scroller's position and asks for another frame until
        // computeScrollOffset reports the animation finished.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is measured at exactly this view's size, whatever its own layout params ask
        // for.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // Children beyond the second are never laid out.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            // The second child starts at y = height; in a layout 1920 px tall, the children span
            // 0..1920 and 1920..3840.
            child.layout(0, i * height, r - l, (i + 1) * height);
        }
        // Re-applies the resting offset after a layout, such as a size change, but not while a
        // snap is still animating.
        if (mScroller.isFinished()) {
            scrollTo(0, mStatus == Status.OPEN ? height : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                // Example with a slop of 16: dy -40 with dx 10 counts as a vertical drag, while dy
                // -40 with dx 50 is left to the children.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // The child on screen: index 1 when open, 0 when closed.
                    View current = getChildAt(mStatus == Status.OPEN ? 1 : 0);
                    // 商品页只在无法再向上滚动时拦截上拉；详情页只在已到顶部时拦截下拉
                    if (mStatus == Status.CLOSE && dy < 0 && !canScroll(current, 1, ev.getX(), ev.getY())
                            || mStatus == Status.OPEN && dy > 0 && !canScroll(current, -1, ev.getX(), ev.getY())) {
                        mDragging = true;
                        // Starting mLastY here keeps the first move in onTouchEvent from jumping
                        // by the slop distance already travelled.
                        mLastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        int height = getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                // Claiming the down event keeps the following moves coming to this view when no
                // child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragging = true;
                // Finger movement is subtracted: moving up 30 px from scrollY 0 gives 30, which
                // starts revealing the second child.
                int scrollY = (int) (getScrollY() - (ev.getY() - mLastY));
                // Clamped so the view never scrolls above the first child or below the second.
                scrollTo(0, Math.max(0, Math.min(height, scrollY)));
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Distance moved away from the resting side: measured from 0 when closed and
                    // from height when open.
                    int moved = mStatus == Status.CLOSE ? getScrollY() : height - getScrollY();
                    // Example: with height 1000 the threshold is 200, so a release at scrollY 250
                    // from CLOSE opens and a release at 150 snaps back.
                    boolean switchStatus = moved > height * SWITCH_PERCENT;
                    if (mStatus == Status.CLOSE) {
                        // Even without a switch, the smooth scroll returns the offset to the
                        // resting side.
                        scrollToStatus(switchStatus ? Status.OPEN : Status.CLOSE, true);
                    } else {
                        scrollToStatus(switchStatus ? Status.CLOSE : Status.OPEN, true);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** view 或其位于触点下的可滚动子 View 能否沿 direction（1 向下看内容，-1 向上）继续滚动 */
    private boolean canScroll(View view, int direction, float x, float y) {
        // Checks the view itself first, then recurses only into visible children under the touch
        // point.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks from the last child, which is drawn on top when children overlap.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Converts the point into the child's coordinates by adding the parent's scroll
                // and subtracting the child's position; x 50 with scrollX 0 and child left 20
                // gives cx 30.
                float cx = x + view.getScrollX() - child.getLeft();
                float cy = y + view.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }
}
