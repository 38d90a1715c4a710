/*
 * Fan list reply: each entry holds a username and a registration time, the time as text rather
 * than a number.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** The distributor's fans. */
public class FansBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String username;
        private String regTime;

        public String getUsername() {
            return username;
        }

        public String getRegTime() {
            return regTime;
        }
    }
}
