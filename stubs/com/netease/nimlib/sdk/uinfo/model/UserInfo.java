// Stand-in for the NetEase IM SDK (not served by any registry): minimal working replacement of the members this app calls.
package com.netease.nimlib.sdk.uinfo.model;

/** A user's profile as the SDK sees it; the app only returns it (always null). */
public interface UserInfo {
}
