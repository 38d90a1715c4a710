package com.privaria.yijiamall.model;

/** Base of the plain API replies: code "000" means success, message is the server's text. */
public class CommonBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
