/*
 * Holds the app's custom permission names as string constants that code can refer to.
 */
package com.privaria.yijiamall;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.privaria.yijiamall.permission.JPUSH_MESSAGE";

    public static final String RECEIVE_MSG = "com.privaria.yijiamall.permission.RECEIVE_MSG";
  }
}
