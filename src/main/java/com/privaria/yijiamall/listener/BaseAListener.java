package com.privaria.yijiamall.listener;

import com.baidu.location.BDLocation;

/**
 * Hooks BaseActivity exposes: its create sequence, progress HUD, permission requests and the
 * location results it passes on to subclasses.
 */
public interface BaseAListener {
    int getContentViewIdBase();

    void initBase();

    void initBundleDataBase();

    void initLocationBase();

    void showProgressDialogBase();

    void dismissProgressDialogBase();

    void locationIfGrantedBase();

    void requestStoragePermissionsBase();

    void requestLocationPermissionsBase();

    void noticeChildLocationCompleteBase(BDLocation location);

    void noticeChildStorageCompleteBase(boolean isSuccess);

    void noticeChildLocationFailedBase();
}
