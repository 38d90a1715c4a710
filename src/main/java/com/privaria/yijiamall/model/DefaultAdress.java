package com.privaria.yijiamall.model;

/** Reply of setting or deleting a default address or bank card. */
public class DefaultAdress extends CommonBean {

}
