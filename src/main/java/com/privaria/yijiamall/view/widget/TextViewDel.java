/*
 * Adds the strike-through and anti-alias flags to the text paint in the constructor chain while
 * keeping the TextView's existing paint flags, so any text set later is drawn crossed out.
 */
package com.privaria.yijiamall.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 划线价：原价/市场价文本，文字中间带删除线。
 */
public class TextViewDel extends TextView {

    public TextViewDel(Context context) {
        this(context, null);
    }

    public TextViewDel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getPaint().setFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
