// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry): minimal working replacement of the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content child (from XML) between a header and a footer. Dragging down while the
 * content is at its top, past the trigger height, refreshes; dragging up at its bottom loads
 * more. autoRefresh()/autoLoadmore() do the same from code. The header/footer are visible only
 * in their states; finishRefresh()/finishLoadMore() return to RefreshState.None.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;
    private RefreshState state = RefreshState.None;
    private final int touchSlop;
    private float downY;
    private int dragDir;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    private void ensureParts() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                    content = child;
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    lp.height = 0;
                    lp.weight = 1;
                    child.setLayoutParams(lp);
                    break;
                }
            }
        }
        if (header == null) {
            setRefreshHeader(headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext()));
        }
        if (footer == null) {
            setRefreshFooter(footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext()));
        }
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        View view = newHeader.getView();
        view.setVisibility(state.isHeader() ? VISIBLE : GONE);
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        View view = newFooter.getView();
        view.setVisibility(state.isFooter() ? VISIBLE : GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadMoreListener = listener == null ? null : listener::onLoadmore;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    /**
     * Unlike the library, which animates the header into view before calling onRefresh, this stub
     * steps through the states and calls the listeners synchronously, before it returns.
     */
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None && state != RefreshState.PullDownToRefresh && state != RefreshState.ReleaseToRefresh) {
            return false;
        }
        ensureParts();
        setState(RefreshState.PullDownToRefresh);
        setState(RefreshState.ReleaseToRefresh);
        int h = triggerHeight(header.getView());
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderReleased(header, h, h);
        }
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
        return true;
    }

    /**
     * As with autoRefresh, the load-more listeners run synchronously here, with no footer
     * animation before them as in the library.
     */
    @Override
    public boolean autoLoadmore() {
        if (state != RefreshState.None && state != RefreshState.PullUpToLoad && state != RefreshState.ReleaseToLoad) {
            return false;
        }
        ensureParts();
        setState(RefreshState.PullUpToLoad);
        setState(RefreshState.ReleaseToLoad);
        int h = triggerHeight(footer.getView());
        if (multiPurposeListener != null) {
            multiPurposeListener.onFooterReleased(footer, h, h);
        }
        setState(RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadMore(this);
        }
        return true;
    }

    /** Ends a running refresh; does nothing in any other state. */
    @Override
    public SmartRefreshLayout finishRefresh() {
        // The library ends a refresh after a delay and animates the header away; here the state
        // drops to None at once, so the header vanishes immediately.
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            int h = triggerHeight(header.getView());
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderFinish(header, true);
                multiPurposeListener.onHeaderReleasing(header, 0f, 0, h, h);
            }
            setState(RefreshState.None);
        }
        return this;
    }

    /** Ends a running load-more; does nothing in any other state. */
    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            int h = triggerHeight(footer.getView());
            if (multiPurposeListener != null) {
                multiPurposeListener.onFooterFinish(footer, true);
                multiPurposeListener.onFooterReleasing(footer, 0f, 0, h, h);
            }
            setState(RefreshState.None);
        }
        return this;
    }

    private void setState(RefreshState newState) {
        if (newState == state) {
            return;
        }
        RefreshState old = state;
        state = newState;
        if (header != null) {
            header.getView().setVisibility(newState.isHeader() ? VISIBLE : GONE);
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.getView().setVisibility(newState.isFooter() ? VISIBLE : GONE);
            footer.onStateChanged(this, old, newState);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onStateChanged(this, old, newState);
        }
    }

    private int triggerHeight(View part) {
        int h = part == null ? 0 : part.getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private boolean track(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            dragDir = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && dragDir == 0 && state == RefreshState.None) {
            float dy = e.getY() - downY;
            if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                dragDir = 1;
            } else if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) {
                dragDir = -1;
            }
        }
        return dragDir != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e) || super.onInterceptTouchEvent(e);
    }

    /**
     * The content never follows the finger here, unlike the library, which moves content and
     * header by a damped drag offset; this stub only changes state and shows or hides the whole
     * header or footer.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!track(e)) {
            return true;
        }
        boolean down = dragDir > 0;
        float dy = (e.getY() - downY) * dragDir;
        int h = triggerHeight(down ? header.getView() : footer.getView());
        boolean past = dy >= h;
        int offset = (int) Math.max(0, dy);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setState(down ? (past ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh)
                        : (past ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad));
                if (multiPurposeListener != null && down) {
                    multiPurposeListener.onHeaderPulling(header, dy / h, offset, h, h);
                } else if (multiPurposeListener != null) {
                    multiPurposeListener.onFooterPulling(footer, dy / h, offset, h, h);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragDir = 0;
                if (past && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (down) {
                        autoRefresh();
                    } else {
                        autoLoadmore();
                    }
                } else {
                    if (multiPurposeListener != null && down) {
                        multiPurposeListener.onHeaderReleasing(header, 0f, 0, h, h);
                    } else if (multiPurposeListener != null) {
                        multiPurposeListener.onFooterReleasing(footer, 0f, 0, h, h);
                    }
                    setState(RefreshState.None);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
