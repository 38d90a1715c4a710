package com.privaria.yijiamall.listener;

import android.widget.EditText;

/**
 * Gets the toolbar search box (toolbar style 5) to attach its search handling.
 */
public interface SearchListener {
    void search(EditText editText);
}
