package com.privaria.yijiamall.listener;

import android.widget.EditText;

/**
 * Actions of the toolbar built by BaseActivity/BaseFragment.initToolBar.
 */
public interface ToolBarClickListener {
    void returnClick();

    void searchClick(EditText editText);

    void richScan();

    void locationClick();

    void menuClick();

    void serviceClick();
}
