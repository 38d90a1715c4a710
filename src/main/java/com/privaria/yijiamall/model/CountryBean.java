/*
 * Lookup reply: the inherited code and message plus a list of entries that carry only an id.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Country id found for a country name. */
public class CountryBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
