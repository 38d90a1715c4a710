/*
 * A bottom sheet holding a ListView of the given names and a separate cancel row, stretched to the
 * screen width. A tap on a name calls the listener and then dismisses the dialog. Tapping cancel
 * or the area outside only dismisses it and never calls the listener.
 */
package com.privaria.yijiamall.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * 底部弹出的选择列表（如“拍照”/“相册”），最下面是“取消”。点击某项回调 listener 并关闭。
 */
public class SelectDialog extends Dialog {

    public interface SelectDialogListener {
        /**
         * Gets the ListView's own arguments; position indexes names (1 is the second entry), and
         * id equals position because ArrayAdapter uses positions as ids.
         */
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private final SelectDialogListener mListener;
    private final List<String> mNames;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        this.mListener = listener;
        this.mNames = names;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int itemHeight = dp(50);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFF2F2F2);
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        // Resource id 0 is workable only because getView is overridden and never falls back to
        // inflating a layout.
        listView.setAdapter(new ArrayAdapter<String>(activity, 0, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused when they are TextViews; the layout params are reset on
                // every bind so each row keeps the 50dp height.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : item(itemHeight);
                tv.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
                tv.setText(getItem(position));
                return tv;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                mListener.onItemClick(parent, view, position, id);
            }
            // The dismiss comes after the callback, so the listener runs while the dialog is still
            // showing.
            dismiss();
        });
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = item(itemHeight);
        cancel.setText("取消");
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        // The 8dp margin lets the grey sheet background show as a band between the list and the
        // cancel row.
        cancelParams.topMargin = dp(8);
        content.addView(cancel, cancelParams);
        setContentView(content);
        // Touching above the sheet closes it as cancel does, and the listener is not told.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Window attributes give full width, a height that follows the content and a position
            // on the bottom edge; without them the dialog keeps its theme's default size and
            // position.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }


    private TextView item(int height) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(0xFF333333);
        tv.setMinHeight(height);
        return tv;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
