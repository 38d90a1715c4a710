/*
 * Limits selection to one tag. Each time TagFlowLayout rebuilds its children from the adapter,
 * every disabled child is dimmed, so the positions NewTagAdapter blocks look inactive.
 */
package com.privaria.yijiamall.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 规格选择的标签流式布局：每行单选（点击另一个标签时原选中项取消），
 * NewTagAdapter 标记为不可选的标签半透明显示且不响应点击。
 * 选中变化回调 OnSelectListener，点击回调 OnTagClickListener（接口继承自 TagFlowLayout）。
 */
public class NewTagFlowLayout extends TagFlowLayout {

    private static final float DISABLED_ALPHA = 0.4f;

    public NewTagFlowLayout(Context context) {
        this(context, null);
    }

    public NewTagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setMaxSelectCount(1);
    }

    @Override
    protected void changeAdapter() {
        // The alpha pass reads the children the superclass has just rebuilt, so it must come after
        // this call.
        super.changeAdapter();
        for (int i = 0; i < getChildCount(); i++) {
            View tag = getChildAt(i);
            tag.setAlpha(tag.isEnabled() ? 1f : DISABLED_ALPHA);
        }
    }
}
