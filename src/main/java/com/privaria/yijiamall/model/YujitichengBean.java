/*
 * Holds a list of commission orders not yet paid, each pairing an order total with its commission
 * as doubles.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Expected (not yet paid) commission orders. */
public class YujitichengBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String orderNum;
        private long createtime;
        private double totalCost;
        /**
         * Nothing here derives ticheng from totalCost; both come as given and read 0.0 when
         * absent.
         */
        private double ticheng;

        public String getOrderNum() {
            return orderNum;
        }

        public long getCreatetime() {
            return createtime;
        }

        public double getTotalCost() {
            return totalCost;
        }

        public double getTicheng() {
            return ticheng;
        }
    }
}
