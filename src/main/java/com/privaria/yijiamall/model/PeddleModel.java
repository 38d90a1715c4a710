package com.privaria.yijiamall.model;

import com.privaria.yijiamall.view.activity.peddle.view.model.PeddleEightModel;

/** A goods item of an activity (peddle) page; its avatar image is the goods picture. */
public class PeddleModel extends PeddleEightModel {

    private String goodsId;
    private String godName;
    private String arabName;
    private String godPic;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGodName() {
        return godName;
    }

    public String getArabName() {
        return arabName;
    }

    public String getGodPic() {
        return godPic;
    }

    @Override
    public String getAvatarImage() {
        return godPic;
    }
}
