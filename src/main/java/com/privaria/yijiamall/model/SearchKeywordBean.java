/*
 * Holds the hot search keywords, each given as a label in three languages.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Hot search keywords. */
public class SearchKeywordBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * label, labelEng and arabName are separate strings; any of them is null if the reply
         * omits it.
         */
        private String label;
        private String labelEng;
        private String arabName;

        public String getLabel() {
            return label;
        }

        public String getLabelEng() {
            return labelEng;
        }

        public String getArabName() {
            return arabName;
        }
    }
}
