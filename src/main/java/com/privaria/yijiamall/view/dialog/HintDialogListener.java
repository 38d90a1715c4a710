/*
 * Implementers get one callback for each button of a two-button dialog.
 */
package com.privaria.yijiamall.view.dialog;

/**
 * Documentation:确定取消dialog接口
 */
public interface HintDialogListener {

    void submitListener();  //提交按钮的点击事件回调
    void cancelListener();  //取消按钮的点击事件回调

}
