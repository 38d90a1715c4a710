package com.privaria.yijiamall.listener;

import android.widget.EditText;

/**
 * Gets the toolbar search box (toolbar style 3) right after it is inflated.
 */
public interface SearchInitListener {
    void initSearch(EditText editText);
}
