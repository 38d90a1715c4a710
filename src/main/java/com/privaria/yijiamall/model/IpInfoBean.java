package com.privaria.yijiamall.model;

/** Reply of the IP information lookup. */
public class IpInfoBean extends CommonBean {

}
