/*
 * Holds the result of a withdrawal-fee query: the fee and the amount paid out, both as text.
 */
package com.privaria.yijiamall.model;

/** Withdrawal fee and the amount actually paid out. */
public class ShouxufeiBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Strings, so parse them before any arithmetic.
         */
        private String shiji;
        private String shouxufei;

        public String getShiji() {
            return shiji;
        }

        public String getShouxufei() {
            return shouxufei;
        }
    }
}
