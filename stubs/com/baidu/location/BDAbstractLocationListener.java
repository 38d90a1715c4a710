// Stand-in for Baidu location (not served by any registry): minimal working replacement of the members this app calls.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
