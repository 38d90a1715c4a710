package com.privaria.yijiamall.model;

/** Reply of publishing a purchase request; success flag plus code. */
public class SimpleBean extends CommonBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
