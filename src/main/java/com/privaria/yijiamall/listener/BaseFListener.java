package com.privaria.yijiamall.listener;

import android.view.View;

/**
 * Hooks BaseFragment exposes: layout id, view and data setup, and the progress HUD.
 */
public interface BaseFListener {
    int getContentViewIdBase();

    void initViewBase(View view);

    void initDataBase();

    void showProgressDialogBase();

    void dismissProgressDialogBase();
}
