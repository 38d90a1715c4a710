package com.privaria.yijiamall.view.activity.peddle.view.model;

import android.view.View;

/**
 * 推广位（Peddle*View）里一格图片的数据：子类提供图片地址。
 */
public abstract class PeddleEightModel {

    /**
     * 还没有数据的格子使用的默认点击监听：空格子没有对应的商品，点击不做任何跳转。
     * updateView 填充格子时会替换成打开对应商品的监听。
     */
    public static View.OnClickListener onClickListener = v -> {
    };

    /** 格子里显示的图片地址 */
    public abstract String getAvatarImage();
}
