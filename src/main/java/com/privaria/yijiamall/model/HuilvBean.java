package com.privaria.yijiamall.model;

import java.util.List;

/** Exchange-rate labels: now_rate_dlm (AED) and now_rate_doc (USD), value as decimal text. */
public class HuilvBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
