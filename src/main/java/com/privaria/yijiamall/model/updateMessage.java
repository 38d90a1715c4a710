package com.privaria.yijiamall.model;

/** Reply of updating the member profile or nickname. */
public class updateMessage extends CommonBean {

}
