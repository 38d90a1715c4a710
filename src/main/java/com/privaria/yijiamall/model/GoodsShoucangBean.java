/*
 * Stores a list of item records on top of whatever CommonBean carries, and each record field is
 * set and read through plain accessors. Only the activity price getter adds logic: it returns a
 * fixed text price when none was set. Every record value except countryBili is held as text, so
 * callers must parse the values before doing arithmetic.
 */
package com.privaria.yijiamall.model;

import java.util.List;

public class GoodsShoucangBean extends CommonBean{

    private List<DataBean> data;

    /**
     * Returns the stored reference as is, so it is null until setData is called.
     * RecommendedGoodsHome.getData, by contrast, returns an empty list in that case.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String activity_price;
        private String nAME;
        private String pRICE;
        private String shangpintu;
        private String yuanjia;
        private String activityPeopleNum;
        /**
         * This is the only numeric field in the record, and it stays 0.0 unless setCountryBili is
         * called.
         */
        private double countryBili;

        public String getArabName() {
            return arabName;
        }

        public void setArabName(String arabName) {
            this.arabName = arabName;
        }

        private String arabName;
        private String enName;
        private String is_flash_sale;
        private String is_group;


        /**
         * When activity_price is null this returns String.valueOf(1.0), which is the text "1.0". A
         * stored empty or non-numeric string is returned unchanged. The getter and setter expose
         * the bean property activityPrice, while the field is named activity_price.
         */
        public String getActivityPrice() {
            if (activity_price == null)
            {
                return String.valueOf(1.0);
            }
            else
            {
                return activity_price;
            }

        }

        public void setActivityPrice(String activity_price) {
            this.activity_price = activity_price;
        }

        public String getActivityPeopleNum() {
            return activityPeopleNum;
        }

        public void setActivityPeopleNum(String activityPeopleNum) {
            this.activityPeopleNum = activityPeopleNum;
        }

        public double getCountryBili() {
            return countryBili;
        }

        public void setCountryBili(double countryBili) {
            this.countryBili = countryBili;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_flash_sale() {
            return is_flash_sale;
        }

        public void setIs_flash_sale(String is_flash_sale) {
            this.is_flash_sale = is_flash_sale;
        }

        public String getIs_group() {
            return is_group;
        }

        public void setIs_group(String is_group) {
            this.is_group = is_group;
        }

        /**
         * Under the JavaBeans naming rule, a name whose first two letters after get are capitals
         * keeps them. So this property is NAME rather than the field name nAME, and getPRICE
         * likewise gives PRICE for pRICE.
         */
        public String getNAME() {
            return nAME;
        }

        public void setNAME(String nAME) {
            this.nAME = nAME;
        }

        public String getPRICE() {
            return pRICE;
        }

        public void setPRICE(String pRICE) {
            this.pRICE = pRICE;
        }

        public String getShangpintu() {
            return shangpintu;
        }

        public void setShangpintu(String shangpintu) {
            this.shangpintu = shangpintu;
        }

        public String getYuanjia() {
            return yuanjia;
        }

        public void setYuanjia(String yuanjia) {
            this.yuanjia = yuanjia;
        }
    }
}
