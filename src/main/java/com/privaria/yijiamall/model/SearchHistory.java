/*
 * Holds the member's past searches as a list of entries; the remark string is what separates goods
 * searches from shop searches.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** The member's search history; remark tells goods or shop. */
public class SearchHistory extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        /**
         * Kept as text; this class does not define its values.
         */
        private String remark;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }
    }
}
