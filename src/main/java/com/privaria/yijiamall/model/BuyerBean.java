/*
 * Totals reply: one data object with the spending total as text and the advance balance as a
 * double.
 */
package com.privaria.yijiamall.model;

/** Buyer centre totals. */
public class BuyerBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String xiaofeiPrice;
        /**
         * Reads 0.0 when unset.
         */
        private double advance;

        public String getXiaofeiPrice() {
            return xiaofeiPrice;
        }

        public double getAdvance() {
            return advance;
        }
    }
}
