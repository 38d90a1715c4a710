/*
 * News list reply; each entry has an id and two title lines, first and second.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Home news ticker entries. */
public class HomeNewsBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String firstTitle;
        private String secondTitle;

        public String getId() {
            return id;
        }

        public String getFirstTitle() {
            return firstTitle;
        }

        public String getSecondTitle() {
            return secondTitle;
        }
    }
}
