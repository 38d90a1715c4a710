/*
 * Holds the stock count of one goods SKU in a nested object.
 */
package com.privaria.yijiamall.model;

/** Stock of one goods SKU. */
public class QueryNum extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int; a missing value reads as 0, the same as no stock.
         */
        private int store;

        public int getStore() {
            return store;
        }
    }
}
