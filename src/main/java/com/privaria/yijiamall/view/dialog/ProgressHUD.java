/*
 * A loading dialog built in code: a dark, rounded, translucent box holding a spinner and an
 * optional message line, centred over a lightly dimmed screen. Callers normally use the static
 * show(), which sets up cancelling and returns the dialog. It shows the dialog unless the host
 * activity is finishing, and the caller dismisses it later.
 */
package com.privaria.yijiamall.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中提示框：居中的半透明黑色小框，内含转圈进度条和一行文字。
 */
public class ProgressHUD extends Dialog {

    private final TextView mMessageView;

    public ProgressHUD(Context context) {
        super(context);
        // Requested before setContentView, which the window feature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(context, 16);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // The side padding is twice the vertical padding: 32dp at the sides, 16dp at the top and
        // bottom.
        content.setPadding(padding * 2, padding, padding * 2, padding);
        content.setMinimumWidth(dp(context, 110));
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, so the box is about 80% opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        content.setBackground(background);
        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
        mMessageView = new TextView(context);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Half the padding (8dp) separates the text from the spinner; it only counts when the
        // message is visible.
        mMessageView.setPadding(0, padding / 2, 0, 0);
        content.addView(mMessageView);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getAttributes().gravity = Gravity.CENTER;
            // A dim of 0.2 darkens the screen behind only slightly.
            window.setDimAmount(0.2f);
        }
    }

    public void setMessage(CharSequence message) {
        mMessageView.setText(message);
        // A null or empty message hides the line, so the box shrinks to the spinner alone.
        mMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * 创建并显示提示框。indeterminate 为 true 时用不确定进度的转圈（本框只有这种样式）；
     * 宿主 Activity 正在关闭时只创建不显示。
     */
    public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate,
                                   boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        ProgressHUD dialog = new ProgressHUD(context);
        dialog.setMessage(message);
        // A back press cancels only when cancelable is true; outside touches never do.
        // cancelListener may be null.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        // A non-Activity context is always shown. A finishing activity gets no show, because
        // showing a dialog over it can throw. The dialog is returned either way.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
