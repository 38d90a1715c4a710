package com.privaria.yijiamall.model;

/** Reply of the open-store application. */
public class Bean extends CommonBean {

}
