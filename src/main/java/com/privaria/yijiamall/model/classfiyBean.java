package com.privaria.yijiamall.model;

/** A filter choice (order status, publication type) shown in tabs and popups. */
public class classfiyBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
