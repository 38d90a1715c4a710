package com.privaria.yijiamall.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.privaria.yijiamall.base.BaseActivity;

/**
 * Choice popups of the main screen.
 */
public class PopWindowUtils {
    public static final String[] LANGUAGE_CODES = {"zh", "en", "ar"};
    public static final String[] LANGUAGE_NAMES = {"中文", "English", "عربي"};

    /**
     * Lists the supported languages with the saved one checked. Picking a different language
     * saves it with Store.setLanguageLocal, applies it to the screens built next
     * (BaseActivity.changeAppLanguage), shows its name on the button and calls listener with the
     * button; picking the current one only closes the list.
     */
    public static void showSupportLanguage(Context context, RadioButton button, View.OnClickListener listener) {
        String current = Store.getLanguageLocal(context);
        int checked = -1;
        for (int i = 0; i < LANGUAGE_CODES.length; i++) {
            if (LANGUAGE_CODES[i].equals(current)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(LANGUAGE_NAMES, checked, (dialog, which) -> {
                    dialog.dismiss();
                    if (LANGUAGE_CODES[which].equals(Store.getLanguageLocal(context))) {
                        return;
                    }
                    Store.setLanguageLocal(context, LANGUAGE_CODES[which]);
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).changeAppLanguage();
                    }
                    if (button != null) {
                        button.setText(LANGUAGE_NAMES[which]);
                    }
                    if (listener != null) {
                        listener.onClick(button);
                    }
                })
                .show();
    }
}
