package com.privaria.yijiamall.model;

/** A recommended goods entry on the goods detail page. */
public class DeatilTuijianBean {

    private String id;
    private String defaultPicSrc;
    private double price;
    private double yuanjia;

    public String getId() {
        return id;
    }

    public String getDefaultPicSrc() {
        return defaultPicSrc;
    }

    public double getPrice() {
        return price;
    }

    public double getYuanjia() {
        return yuanjia;
    }
}
