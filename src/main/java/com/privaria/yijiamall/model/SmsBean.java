package com.privaria.yijiamall.model;

/** Reply of the SMS verification-code request. */
public class SmsBean extends CommonBean {

}
