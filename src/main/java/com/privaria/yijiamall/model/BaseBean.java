package com.privaria.yijiamall.model;

import java.util.List;

/** Generic list reply with a banner image (activity pages). */
public class BaseBean<T> extends CommonBean {

    private String img;
    private List<T> data;

    public String getImg() {
        return img;
    }

    public List<T> getData() {
        return data;
    }
}
