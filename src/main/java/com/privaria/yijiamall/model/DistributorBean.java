/*
 * Distributor figures reply: one data object mixing string ids and counts with double amounts.
 */
package com.privaria.yijiamall.model;

/** Distributor centre figures. */
public class DistributorBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The string fields stay null when unset, so callers check them before showing or parsing.
         */
        private String onlyId;
        /**
         * Kept as a string; whether it holds an image URL or encoded text is not fixed by this
         * class.
         */
        private String qrCode;
        private String fensituan;
        private String fenxiaoshang;
        private String meTicheng;
        /**
         * These amounts are doubles, so an unset one reads 0.0 and cannot be told apart from a
         * real zero.
         */
        private double shouyi;
        private double oneTicheng;
        private double twoTicheng;
        private double yujiTicheng;
        private double yifaTicheng;
        private double tixianTotal;

        public String getOnlyId() {
            return onlyId;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getFensituan() {
            return fensituan;
        }

        public String getFenxiaoshang() {
            return fenxiaoshang;
        }

        public String getMeTicheng() {
            return meTicheng;
        }

        public double getShouyi() {
            return shouyi;
        }

        public double getOneTicheng() {
            return oneTicheng;
        }

        public double getTwoTicheng() {
            return twoTicheng;
        }

        public double getYujiTicheng() {
            return yujiTicheng;
        }

        public double getYifaTicheng() {
            return yifaTicheng;
        }

        public double getTixianTotal() {
            return tixianTotal;
        }
    }
}
