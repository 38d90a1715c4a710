package com.privaria.yijiamall.model;

import java.io.Serializable;

/** A bank card of the member; isdefault is "true" for the default card. */
public class TakeBank implements Serializable {

    private String id;
    private String name;
    private String bank;
    private String cardNumber;
    private String isdefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBank() {
        return bank;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getIsdefault() {
        return isdefault;
    }
}
