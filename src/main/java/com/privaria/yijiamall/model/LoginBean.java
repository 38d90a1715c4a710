package com.privaria.yijiamall.model;

import java.util.List;

/** Login reply; the first entry is the logged-in member. */
public class LoginBean extends CommonBean {

    private List<MemberInfo> data;

    public List<MemberInfo> getData() {
        return data;
    }
}
