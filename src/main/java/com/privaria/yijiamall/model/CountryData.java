/*
 * Country list reply flagged by a boolean success instead of CommonBean's code; each country has
 * an id and names in default, English and Arabic form.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Countries offered when publishing a request or editing an address. */
public class CountryData {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String nameEng;
        private String arabName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The only setter here, so name is the one field callers can change after the reply is
         * read.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getNameEng() {
            return nameEng;
        }

        public String getArabName() {
            return arabName;
        }
    }
}
