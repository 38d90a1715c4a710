package com.privaria.yijiamall.model;

/** Reply of changing/resetting the password or sending feedback. */
public class changepassword extends CommonBean {

}
