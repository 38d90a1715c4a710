/*
 * Wraps one MemberInfo profile as the data object of a CommonBean reply.
 */
package com.privaria.yijiamall.model;

/** The member profile. */
public class MembersBean extends CommonBean {

    private MemberInfo data;

    public MemberInfo getData() {
        return data;
    }
}
