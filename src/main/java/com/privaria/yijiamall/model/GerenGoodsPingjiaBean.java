/*
 * Extends CommonBean with a list of DataBean records. Each record has flat fields such as goodsId,
 * goodsItemId, orderId, nums, several prices, point and appraise text, each with a plain getter
 * and setter. No getter here substitutes a default. Unset Strings and the list read as null, and
 * numbers read as 0 or 0.0.
 */
package com.privaria.yijiamall.model;

import java.util.List;

public class GerenGoodsPingjiaBean extends CommonBean {

    /**
     * getData returns this field unchanged, so it is null until setData runs. Unlike
     * FlashBean.getData, there is no empty-list fallback, so null-check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested record; its fields are independent, and no value is derived from another
     * inside the class.
     */
    public static class DataBean {
        private double activityPrice;
        private int activityPeopleNum;
        /**
         * amount, dealPrice, marketbalePrice, yuanjia and activityPrice are separate doubles. For
         * example, amount is not computed from dealPrice and nums here.
         */
        private double amount;
        /**
         * appraise is free text and may be null when absent.
         */
        private String appraise;
        private String companyId;
        private double countryBili;
        private double dealPrice;
        /**
         * Returned as stored, so getEnName can give null here, unlike
         * FlashBean.DataBean.getEnName.
         */
        private String enName;
        private String goodsId;
        private String goodsItemId;
        private String goodsName;
        private String id;
        /**
         * isPintuan and isQianggou are Strings, not ints or booleans, so compare their text and
         * allow for null.
         */
        private String isPintuan;
        private String isQianggou;
        private String itemSku;
        /**
         * The accessor names follow this field's spelling, getMarketbalePrice and
         * setMarketbalePrice.
         */
        private double marketbalePrice;
        private double memberlvDiscount;
        /**
         * nums is an int and reads 0 when unset; the setter accepts any int, negatives included.
         */
        private int nums;
        private String orderId;
        /**
         * point is a double, so values with fractions are kept as sent.
         */
        private double point;
        private double saleActiveReduceMoney;
        private String tupian;
        private double yuanjia;
        private String arabName;

        public double getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(double activityPrice) {
            this.activityPrice = activityPrice;
        }

        public int getActivityPeopleNum() {
            return activityPeopleNum;
        }

        public void setActivityPeopleNum(int activityPeopleNum) {
            this.activityPeopleNum = activityPeopleNum;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getAppraise() {
            return appraise;
        }

        public void setAppraise(String appraise) {
            this.appraise = appraise;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public double getCountryBili() {
            return countryBili;
        }

        public void setCountryBili(double countryBili) {
            this.countryBili = countryBili;
        }

        public double getDealPrice() {
            return dealPrice;
        }

        public void setDealPrice(double dealPrice) {
            this.dealPrice = dealPrice;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsItemId() {
            return goodsItemId;
        }

        public void setGoodsItemId(String goodsItemId) {
            this.goodsItemId = goodsItemId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsPintuan() {
            return isPintuan;
        }

        public void setIsPintuan(String isPintuan) {
            this.isPintuan = isPintuan;
        }

        public String getIsQianggou() {
            return isQianggou;
        }

        public void setIsQianggou(String isQianggou) {
            this.isQianggou = isQianggou;
        }

        public String getItemSku() {
            return itemSku;
        }

        public void setItemSku(String itemSku) {
            this.itemSku = itemSku;
        }

        public double getMarketbalePrice() {
            return marketbalePrice;
        }

        public void setMarketbalePrice(double marketbalePrice) {
            this.marketbalePrice = marketbalePrice;
        }

        public double getMemberlvDiscount() {
            return memberlvDiscount;
        }

        public void setMemberlvDiscount(double memberlvDiscount) {
            this.memberlvDiscount = memberlvDiscount;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public double getPoint() {
            return point;
        }

        public void setPoint(double point) {
            this.point = point;
        }

        public double getSaleActiveReduceMoney() {
            return saleActiveReduceMoney;
        }

        public void setSaleActiveReduceMoney(double saleActiveReduceMoney) {
            this.saleActiveReduceMoney = saleActiveReduceMoney;
        }

        public String getTupian() {
            return tupian;
        }

        public void setTupian(String tupian) {
            this.tupian = tupian;
        }

        public double getYuanjia() {
            return yuanjia;
        }

        public void setYuanjia(double yuanjia) {
            this.yuanjia = yuanjia;
        }

        public String getArabName() {
            return arabName;
        }

        public void setArabName(String arabName) {
            this.arabName = arabName;
        }
    }
}
