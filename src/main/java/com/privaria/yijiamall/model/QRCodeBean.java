/*
 * Wraps one record together with a text code and a success flag, all set and read through plain
 * accessors. Unlike RecommendedGoodsHome, data is a single record rather than a list, and getData
 * returns null until setData is called.
 */
package com.privaria.yijiamall.model;

public class QRCodeBean {

    private String code;
    private DataBean data;
    /**
     * This is a primitive, so it reads false when never set, and a missing value cannot be told
     * apart from an explicit false.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The getter uses the is prefix, so the bean property is named success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * The count fields here are int and bulkprice is double, so each reads 0 when never set.
         * isFlashSale and isGroup are held as text while isPoint is an int, so callers must test
         * them in different ways.
         */
        private int activityPeopleNum;
        private double bulkprice;
        private int clickNumber;
        private String id;
        private String isFlashSale;
        private String isGroup;
        private int isPoint;
        private int xindongzhi;

        public int getActivityPeopleNum() {
            return activityPeopleNum;
        }

        public void setActivityPeopleNum(int activityPeopleNum) {
            this.activityPeopleNum = activityPeopleNum;
        }

        public double getBulkprice() {
            return bulkprice;
        }

        public void setBulkprice(double bulkprice) {
            this.bulkprice = bulkprice;
        }

        public int getClickNumber() {
            return clickNumber;
        }

        public void setClickNumber(int clickNumber) {
            this.clickNumber = clickNumber;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsFlashSale() {
            return isFlashSale;
        }

        public void setIsFlashSale(String isFlashSale) {
            this.isFlashSale = isFlashSale;
        }

        public String getIsGroup() {
            return isGroup;
        }

        public void setIsGroup(String isGroup) {
            this.isGroup = isGroup;
        }

        public int getIsPoint() {
            return isPoint;
        }

        public void setIsPoint(int isPoint) {
            this.isPoint = isPoint;
        }

        public int getXindongzhi() {
            return xindongzhi;
        }

        public void setXindongzhi(int xindongzhi) {
            this.xindongzhi = xindongzhi;
        }
    }
}
