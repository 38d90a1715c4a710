/*
 * Builds a two-button confirmation dialog in code each time it is shown: an optional bold title,
 * the message, a thin rule, then cancel and submit side by side. Every call rebuilds and replaces
 * the content view and re-registers the cancel listener on the same dialog instance, so only the
 * latest listener gets callbacks. Sizes are given in dp and converted for the screen density.
 */
package com.privaria.yijiamall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：标题（可无）+ 提示内容 + 取消/确定两个按钮，点击结果通过 HintDialogListener 回调，
 * 由调用方决定是否关闭。按返回键取消时也回调 cancelListener。
 */
public class HintMessageDialog extends Dialog {

    public HintMessageDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before any content is set, so it is done in the
        // constructor rather than when the content is built.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** 只有提示内容的对话框，按钮文字先取消后确定 */
    public void showHintDialogForSetHead(String text, HintDialogListener listener, String cancelText, String submitText) {
        // A null title makes showsettingButtons leave out the title view, so the message sits at
        // the top.
        showsettingButtons(null, text, listener, cancelText, submitText);
    }

    /** 带标题的对话框，按钮文字先取消后确定 */
    public void showsettingButtons(String title, String message, HintDialogListener listener, String cancelText, String submitText) {
        Context context = getContext();
        // All sizes go through dp(), e.g. 20dp becomes 60px at density 3.
        int padding = dp(20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setMinimumWidth(dp(270));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        content.setBackground(background);
        // A null or empty title leaves out the title view; the message then keeps its own top
        // padding of 20dp.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 17, 0xFF333333);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(padding, padding, padding, 0);
            content.addView(titleView);
        }
        TextView messageView = text(message, 15, 0xFF666666);
        messageView.setPadding(padding, padding, padding, padding);
        content.addView(messageView);
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // The rule is 1 raw pixel high, not 1dp, so it stays a hairline on every screen.
        content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = text(cancelText, 16, 0xFF666666);
        TextView submit = text(submitText, 16, 0xFFFF4A4A);
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        // Zero width with weight 1 on both buttons splits the row evenly around the 1px divider.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(46), 1f));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(submit, new LinearLayout.LayoutParams(0, dp(46), 1f));
        content.addView(buttons);
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancelListener();
            }
        });
        submit.setOnClickListener(v -> {
            if (listener != null) {
                listener.submitListener();
            }
        });
        // A back press cancels the dialog and ends up at the same cancelListener as the cancel
        // button; outside touches are turned off just below, so they never reach it.
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.cancelListener();
            }
        });
        setCanceledOnTouchOutside(false);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            // The window's default background is made transparent, so only the rounded white
            // drawable shows and its corners stay visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        show();
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float dp) {
        // The pixel value is truncated, e.g. 270dp at density 2.75 is 742.5 and becomes 742.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
