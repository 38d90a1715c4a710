package com.privaria.yijiamall.model;

/** Reply of the collect/uncollect calls; only the code is read. */
public class BaseModel extends CommonBean {

}
