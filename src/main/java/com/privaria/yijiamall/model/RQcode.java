/*
 * Pairs a Bitmap with a size flag; until they are set, the flag is false and the bitmap is null.
 */
package com.privaria.yijiamall.model;

import android.graphics.Bitmap;

public class RQcode {
    //用来控制获取扫描二维码的显示界面
    private Bitmap rq;
    private boolean isBig;

    public Bitmap getRq() {
        return rq;
    }

    public void setRq(Bitmap rq) {
        this.rq = rq;
    }

    public boolean isBig() {
        return isBig;
    }

    public void setBig(boolean big) {
        isBig = big;
    }
}
