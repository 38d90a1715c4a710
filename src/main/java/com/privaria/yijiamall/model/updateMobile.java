package com.privaria.yijiamall.model;

/** Reply of changing the account's mobile number. */
public class updateMobile extends CommonBean {

}
