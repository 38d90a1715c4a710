/*
 * Inflates R.layout.sample_footer into itself. getView returns this same instance, so callers find
 * the layout's views directly on it.
 */
package com.privaria.yijiamall.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.privaria.yijiamall.R;

/**
 * 确认订单列表的尾部：买家留言输入框（R.id.makeSureOrderDes）。
 */
public class SampleFooter extends RelativeLayout {

    public SampleFooter(Context context) {
        this(context, null);
    }

    public SampleFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.sample_footer, this);
    }

    /** 尾部视图本身，留言框从这里查找 */
    public View getView() {
        return this;
    }
}
