// Stand-in for FlycoDialog (com.flyco.dialog, not served by any registry): minimal working replacement of the members this app calls.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * Alert with a title, a content text and a left and a right button. A button without a listener
 * just dismisses the dialog.
 */
public class NormalDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView leftButton;
    private final TextView rightButton;
    private OnBtnClickL leftListener;
    private OnBtnClickL rightListener;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(5 * dp);
        root.setBackground(bg);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setPadding((int) (15 * dp), (int) (15 * dp), (int) (15 * dp), 0);
        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.parseColor("#383838"));
        contentView.setPadding((int) (15 * dp), (int) (15 * dp), (int) (15 * dp), (int) (15 * dp));
        LinearLayout buttons = new LinearLayout(context);
        leftButton = button(context, dp);
        rightButton = button(context, dp);
        leftButton.setText("取消");
        rightButton.setText("确定");
        leftButton.setOnClickListener(v -> click(leftListener));
        rightButton.setOnClickListener(v -> click(rightListener));
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, (int) (45 * dp), 1f));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, (int) (45 * dp), 1f));
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView button(Context context, float dp) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(15);
        button.setTextColor(Color.parseColor("#8a000000"));
        return button;
    }

    private void click(OnBtnClickL listener) {
        if (listener != null) {
            listener.onBtnClick();
        } else {
            dismiss();
        }
    }

    public NormalDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public NormalDialog isTitleShow(boolean show) {
        titleView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public NormalDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    public NormalDialog contentGravity(int gravity) {
        contentView.setGravity(gravity);
        return this;
    }

    public NormalDialog btnText(String left, String right) {
        leftButton.setText(left);
        rightButton.setText(right);
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL left, OnBtnClickL right) {
        leftListener = left;
        rightListener = right;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

}
