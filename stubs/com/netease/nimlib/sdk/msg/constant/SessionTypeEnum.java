// Stand-in for the NetEase IM SDK (not served by any registry): minimal working replacement of the members this app calls.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team
}
