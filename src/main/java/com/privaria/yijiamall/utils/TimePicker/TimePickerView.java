/*
 * Keeps a Calendar that setTime seeds and a date dialog edits: show builds a fresh spinner-only
 * DatePicker from it, applies the wrap setting to its inner NumberPickers, and on OK writes the
 * picked day back before passing its Date to the listener. Setters take effect on the next show;
 * cancel leaves the stored time unchanged.
 */
package com.privaria.yijiamall.utils.TimePicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker popup: a DatePicker in a dialog with cancel and OK buttons. OK reports the picked
 * day (time of day taken from setTime) to the listener set at that moment.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Type type;
    /**
     * Starts at the moment of construction, so without setTime the picker opens on that day.
     */
    private final Calendar time = Calendar.getInstance();
    private String title;
    private boolean cyclic = true;
    private boolean cancelable = true;
    private OnTimeSelectListener onTimeSelectListener;
    private AlertDialog dialog;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public void setTime(Date date) {
        time.setTime(date != null ? date : new Date());
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Whether the wheels wrap around from the last value to the first.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /**
     * Whether back and taps outside close the picker.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.onTimeSelectListener = listener;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        // A second show while the dialog is open is ignored, so two dialogs never stack.
        if (isShowing()) {
            return;
        }
        final DatePicker datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);
        // No change listener: the picked day is read only when OK is pressed.
        datePicker.init(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH), null);
        // DatePicker has no wrap setting of its own, so the flag is pushed to every NumberPicker
        // found in its view tree.
        setWrap(datePicker, cyclic);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(datePicker)
                .setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // Clearing focus commits a value typed into a spinner's text field before it
                    // is read.
                    datePicker.clearFocus();
                    // Setting three fields changes only the date; hour, minute, second and
                    // millisecond stay as before.
                    time.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    if (onTimeSelectListener != null) {
                        onTimeSelectListener.onTimeSelect(time.getTime());
                    }
                })
                .create();
        // The builder's cancelable flag covers only the back key; taps outside need this separate
        // call.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static void setWrap(View view, boolean wrap) {
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setWrapSelectorWheel(wrap);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setWrap(group.getChildAt(i), wrap);
            }
        }
    }
}
