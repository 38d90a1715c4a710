/*
 * Holds the member's withdrawal records, each with a status code, a time, the amount and the fee.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Withdrawal records; status "0", "1" or "2". */
public class TixianjiluBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String status;
        /**
         * Kept as a long number; no unit is fixed here.
         */
        private long createTime;
        /**
         * amount and shouxufei are doubles here, while ShouxufeiBean keeps the fee as text.
         */
        private double amount;
        private double shouxufei;

        public String getStatus() {
            return status;
        }

        public long getCreateTime() {
            return createTime;
        }

        public double getAmount() {
            return amount;
        }

        public double getShouxufei() {
            return shouxufei;
        }
    }
}
