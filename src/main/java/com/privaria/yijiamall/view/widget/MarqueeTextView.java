/*
 * Sets up single-line marquee scrolling in every constructor and reports the view as always
 * focused, so the text keeps scrolling without real focus.
 */
package com.privaria.yijiamall.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文本：单行、无限循环滚动，不需要获得焦点也会一直滚动。
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 makes the marquee repeat without limit.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        setSelected(true);
    }

    /**
     * TextView's marquee depends on focus or selection; returning true here, together with
     * setSelected(true), keeps it running after focus moves elsewhere.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
