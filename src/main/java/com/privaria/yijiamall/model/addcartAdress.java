package com.privaria.yijiamall.model;

/** Reply of adding or updating a delivery address. */
public class addcartAdress extends CommonBean {

}
