package com.privaria.yijiamall.model;

/** Reply of adding or updating a bank card. */
public class addcartBanck extends CommonBean {

}
