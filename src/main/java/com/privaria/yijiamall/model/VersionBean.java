package com.privaria.yijiamall.model;

/** Reply of the APK version check. */
public class VersionBean extends CommonBean {

}
