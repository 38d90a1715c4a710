package com.privaria.yijiamall.model;

import java.util.List;

/** Exchange rates by position: entry 0 is AED, entry 1 is USD (per yuan). */
public class Parities extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private double value;

        public double getValue() {
            return value;
        }
    }
}
