package com.privaria.yijiamall.model;

/** Reply of registration; message may be "Chinese:English". */
public class Regist extends CommonBean {

}
