/*
 * Holds one search response: a string code, a success flag and a list of goods records, each
 * record a flat DataBean of strings, ints, doubles and longs with a getter and setter per field.
 * Callers read the envelope first and then iterate getData, which never returns null. Nothing here
 * validates, converts or links fields. Each value comes back as it was set, except two getters:
 * getData and DataBean.getEnName replace a null field with an empty value on read. Instances share
 * no state, and setters may be called in any order.
 */
package com.privaria.yijiamall.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable envelope with no constructor logic, so every field starts at its Java default (null, or
 * false for success) until a setter runs.
 */
public class SearchGoodsBean {

    /**
     * Kept as a String, not a number, so any comparison against it must be a string comparison; it
     * is null until setCode is called.
     */
    private String code;
    /**
     * Primitive boolean, so an instance that was never given a value reads as false and cannot be
     * told apart from an explicit false.
     */
    private boolean success;
    /**
     * May be null. Readers should go through getData, which masks null, rather than assume the
     * field was populated.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * On a null field this builds a new empty ArrayList on each call and does not store it. So
     * getData().add(x) on a bean without data is lost, and two calls return different lists. When
     * the field is set, the stored list itself is returned, not a copy, so changes made through it
     * change this bean.
     */
    public List<DataBean> getData() {
        if (data == null) {
            return new ArrayList<>();
        } else {
            return data;
        }
    }

    /**
     * Stores the reference as given, with no copy or null check. Passing null brings back the
     * empty-list behaviour of getData, and the caller's later edits to the passed list show
     * through this bean.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods record: a plain holder whose setters only assign and whose getters only return,
     * except getEnName. Numeric and textual fields are independent; no getter derives one value
     * from another, so any totals or price choices are made by the code that reads the record.
     */
    public static class DataBean {

        /**
         * Every int and double field defaults to 0 or 0.0. A record where a count, flag or price
         * was never set therefore looks the same as one where it was set to zero, and nothing here
         * can tell the two apart.
         */
        private int isFlashSale;
        private int praiseNum;
        private double price;
        private double zonghe;
        /**
         * Some flag-like fields, such as isMail, isCarProducter, disabled and marketable, are
         * Strings while others, such as isFlashSale and isGroup, are ints. Tests must match each
         * field's own type: null or text for the former, integer compares for the latter.
         */
        private String isMail;
        private int yijinum;
        private double praiseRate;
        private int sanjinum;
        private int isMarket;
        private String isCarProducter;
        /**
         * Identifier fields id, skuId, userId, companyId, carPartsId and carPartsProducerId are
         * all Strings and default to null, so they need null checks before use.
         */
        private String id;
        private int erjinum;
        private double yiji;
        private int isIndexBuild;
        private int isGroup;
        private String goodstype;
        private int clickNumber;
        private int isMemberDiscount;
        private String carPartsProducerId;
        private String uninGoods;
        private double pointPercentage;
        private String defaultPicSrc;
        private String productArea;
        private double bulkprice;
        /**
         * modifytime and createtime are longs while sysUpdateDate is an int. They are different
         * widths, so copying a long value into sysUpdateDate would need a narrowing cast and could
         * lose bits.
         */
        private long modifytime;
        private int xindongzhi;
        private int isIndexMarket;
        private int isBuilding;
        private double activityPrice;
        private double erji;
        private String bn;
        private String userId;
        private int queryNum;
        private int activityPeopleNum;
        private int sysUpdateDate;
        private long createtime;
        private int isPoint;
        private double sanji;
        private int clickNum;
        private String skuId;
        private String name;
        private int isStander;
        private int isShop;
        private int isIndexShop;
        private String type;
        private String carPartsId;
        private String companyId;
        private String disabled;
        private double fanxian;
        private int fanxiannum;
        private String infomation;
        private String lessinformation;
        private String marketable;
        private int orderEndNum;
        private int store;
        private int wuliu;
        private double yuanjia;

        /**
         * These two name variants behave differently when unset: getArabName hands back null,
         * while getEnName hands back an empty string.
         */
        private String arabName;
        private String enName;

        /**
         * Returns the raw field with no substitution, so callers must handle null themselves. This
         * differs from getEnName.
         */
        public String getArabName() {
            return arabName;
        }

        public void setArabName(String arabName) {
            this.arabName = arabName;
        }

        public int getActivityPeopleNum() {
            return activityPeopleNum;
        }

        public void setActivityPeopleNum(int activityPeopleNum) {
            this.activityPeopleNum = activityPeopleNum;
        }

        /**
         * bulkprice, price, activityPrice and yuanjia are separate doubles, each set on its own;
         * none of these getters computes one price from another.
         */
        public double getBulkprice() {
            return bulkprice;
        }

        public void setBulkprice(double bulkprice) {
            this.bulkprice = bulkprice;
        }

        /**
         * Returns the stored double unchanged. A record whose activityPrice was never set yields
         * 0.0 rather than falling back to price.
         */
        public double getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(double activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getBn() {
            return bn;
        }

        public void setBn(String bn) {
            this.bn = bn;
        }

        public String getCarPartsId() {
            return carPartsId;
        }

        public void setCarPartsId(String carPartsId) {
            this.carPartsId = carPartsId;
        }

        public String getCarPartsProducerId() {
            return carPartsProducerId;
        }

        public void setCarPartsProducerId(String carPartsProducerId) {
            this.carPartsProducerId = carPartsProducerId;
        }

        /**
         * clickNum and clickNumber are two distinct fields with their own getter and setter.
         * Setting one leaves the other at its old value, for example 0 if it was never set.
         */
        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public int getClickNumber() {
            return clickNumber;
        }

        public void setClickNumber(int clickNumber) {
            this.clickNumber = clickNumber;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        /**
         * Returns the stored long as is; this class does no time-unit conversion or formatting.
         */
        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getDefaultPicSrc() {
            return defaultPicSrc;
        }

        public void setDefaultPicSrc(String defaultPicSrc) {
            this.defaultPicSrc = defaultPicSrc;
        }

        public String getDisabled() {
            return disabled;
        }

        public void setDisabled(String disabled) {
            this.disabled = disabled;
        }

        public double getErji() {
            return erji;
        }

        public void setErji(double erji) {
            this.erji = erji;
        }

        public int getErjinum() {
            return erjinum;
        }

        public void setErjinum(int erjinum) {
            this.erjinum = erjinum;
        }

        public double getFanxian() {
            return fanxian;
        }

        public void setFanxian(double fanxian) {
            this.fanxian = fanxian;
        }

        public int getFanxiannum() {
            return fanxiannum;
        }

        public void setFanxiannum(int fanxiannum) {
            this.fanxiannum = fanxiannum;
        }

        public String getGoodstype() {
            return goodstype;
        }

        public void setGoodstype(String goodstype) {
            this.goodstype = goodstype;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInfomation() {
            return infomation;
        }

        public void setInfomation(String infomation) {
            this.infomation = infomation;
        }

        public int getIsBuilding() {
            return isBuilding;
        }

        public void setIsBuilding(int isBuilding) {
            this.isBuilding = isBuilding;
        }

        public String getIsCarProducter() {
            return isCarProducter;
        }

        public void setIsCarProducter(String isCarProducter) {
            this.isCarProducter = isCarProducter;
        }

        public int getIsFlashSale() {
            return isFlashSale;
        }

        public void setIsFlashSale(int isFlashSale) {
            this.isFlashSale = isFlashSale;
        }

        public int getIsGroup() {
            return isGroup;
        }

        public void setIsGroup(int isGroup) {
            this.isGroup = isGroup;
        }

        public int getIsIndexBuild() {
            return isIndexBuild;
        }

        public void setIsIndexBuild(int isIndexBuild) {
            this.isIndexBuild = isIndexBuild;
        }

        public int getIsIndexMarket() {
            return isIndexMarket;
        }

        public void setIsIndexMarket(int isIndexMarket) {
            this.isIndexMarket = isIndexMarket;
        }

        public int getIsIndexShop() {
            return isIndexShop;
        }

        public void setIsIndexShop(int isIndexShop) {
            this.isIndexShop = isIndexShop;
        }

        public String getIsMail() {
            return isMail;
        }

        public void setIsMail(String isMail) {
            this.isMail = isMail;
        }

        public int getIsMarket() {
            return isMarket;
        }

        public void setIsMarket(int isMarket) {
            this.isMarket = isMarket;
        }

        public int getIsMemberDiscount() {
            return isMemberDiscount;
        }

        public void setIsMemberDiscount(int isMemberDiscount) {
            this.isMemberDiscount = isMemberDiscount;
        }

        public int getIsPoint() {
            return isPoint;
        }

        public void setIsPoint(int isPoint) {
            this.isPoint = isPoint;
        }

        public int getIsShop() {
            return isShop;
        }

        public void setIsShop(int isShop) {
            this.isShop = isShop;
        }

        public int getIsStander() {
            return isStander;
        }

        public void setIsStander(int isStander) {
            this.isStander = isStander;
        }

        public String getLessinformation() {
            return lessinformation;
        }

        public void setLessinformation(String lessinformation) {
            this.lessinformation = lessinformation;
        }

        public String getMarketable() {
            return marketable;
        }

        public void setMarketable(String marketable) {
            this.marketable = marketable;
        }

        public long getModifytime() {
            return modifytime;
        }

        public void setModifytime(long modifytime) {
            this.modifytime = modifytime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrderEndNum() {
            return orderEndNum;
        }

        public void setOrderEndNum(int orderEndNum) {
            this.orderEndNum = orderEndNum;
        }

        public double getPointPercentage() {
            return pointPercentage;
        }

        public void setPointPercentage(double pointPercentage) {
            this.pointPercentage = pointPercentage;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public double getPraiseRate() {
            return praiseRate;
        }

        public void setPraiseRate(double praiseRate) {
            this.praiseRate = praiseRate;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getProductArea() {
            return productArea;
        }

        public void setProductArea(String productArea) {
            this.productArea = productArea;
        }

        public int getQueryNum() {
            return queryNum;
        }

        public void setQueryNum(int queryNum) {
            this.queryNum = queryNum;
        }

        public double getSanji() {
            return sanji;
        }

        public void setSanji(double sanji) {
            this.sanji = sanji;
        }

        public int getSanjinum() {
            return sanjinum;
        }

        public void setSanjinum(int sanjinum) {
            this.sanjinum = sanjinum;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getStore() {
            return store;
        }

        public void setStore(int store) {
            this.store = store;
        }

        /**
         * Returns an int, unlike the long time fields above, so it holds whatever 32-bit value was
         * set.
         */
        public int getSysUpdateDate() {
            return sysUpdateDate;
        }

        public void setSysUpdateDate(int sysUpdateDate) {
            this.sysUpdateDate = sysUpdateDate;
        }

        public String getUninGoods() {
            return uninGoods;
        }

        public void setUninGoods(String uninGoods) {
            this.uninGoods = uninGoods;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * wuliu, xindongzhi, yijinum, erjinum and sanjinum are plain ints with no range check, so
         * negative values pass through untouched.
         */
        public int getWuliu() {
            return wuliu;
        }

        public void setWuliu(int wuliu) {
            this.wuliu = wuliu;
        }

        public int getXindongzhi() {
            return xindongzhi;
        }

        public void setXindongzhi(int xindongzhi) {
            this.xindongzhi = xindongzhi;
        }

        public double getYiji() {
            return yiji;
        }

        public void setYiji(double yiji) {
            this.yiji = yiji;
        }

        public int getYijinum() {
            return yijinum;
        }

        public void setYijinum(int yijinum) {
            this.yijinum = yijinum;
        }

        public double getYuanjia() {
            return yuanjia;
        }

        public void setYuanjia(double yuanjia) {
            this.yuanjia = yuanjia;
        }

        /**
         * zonghe is a standalone double like yiji, erji and sanji. Nothing in this class keeps it
         * in step with those fields.
         */
        public double getZonghe() {
            return zonghe;
        }

        public void setZonghe(double zonghe) {
            this.zonghe = zonghe;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Substitutes an empty string for null, so callers can concatenate or measure length
         * without a null check. A record with no enName therefore reads as "" and cannot be told
         * from one explicitly set to "".
         */
        public String getEnName() {
            if (enName == null) {
                return "";
            } else {
                return enName;
            }
        }

        /**
         * Accepts null, which getEnName then reports as an empty string, while the field itself
         * stays null.
         */
        public void setEnName(String enName) {
            this.enName = enName;
        }
    }
}
