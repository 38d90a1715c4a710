/*
 * Holds a server response as a string code, a success flag and a list of DataBean item records.
 * Each DataBean is a flat set of values with one getter and one setter per field, and no getter
 * computes anything from another field. Values go in through the setters and come out through the
 * getters; nothing runs between those two steps. Three getters change what they return: getData,
 * DataBean.getId and DataBean.getEnName give an empty value instead of null. Every other getter
 * returns the field as it stands, which is null, 0, 0.0 or false when the field was never set.
 */
package com.privaria.yijiamall.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope; its three fields are independent and nothing checks that code and success
 * agree with each other.
 */
public class FlashBean {
    /**
     * Kept as text, so compare it with equals rather than ==; it stays null until setCode runs.
     */
    private String code;
    /**
     * A primitive boolean, so it reads false both when the response said false and when it was
     * never set.
     */
    private boolean success;
    /**
     * May stay null; read it through getData, which hides that case from callers.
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
     * When data is null this builds a new empty ArrayList on each call and does not store it. For
     * example, getData().add(x) on a fresh bean adds to a throwaway list, and a later getData() is
     * empty again, so call setData first when the list must be kept. When data is set, the same
     * list object is returned, so edits to it change the bean.
     */
    public List<DataBean> getData() {
        if (data == null)
            return new ArrayList<>();
        return data;
    }

    /**
     * Stores the reference as given, null included, so later changes by the caller to that list
     * show up through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so records can be created and filled without a FlashBean instance.
     * All of its values are independent, and price-like fields are never derived from one another
     * here.
     */
    public static class DataBean {
        private int activityPeopleNum;
        /**
         * activityPrice, price, yuanjia, bulkprice and zonghe are doubles. Sums of them can show
         * binary rounding: 0.1 + 0.2 gives 0.30000000000000004. Format or round before display or
         * comparison.
         */
        private double activityPrice;
        private String bn;
        private String carPartsId;
        private String carPartsProducerId;
        /**
         * clickNum and clickNumber are two separate fields with separate accessors; setting one
         * leaves the other unchanged.
         */
        private int clickNum;
        private int clickNumber;
        private String companyId;
        private double countryBili;
        /**
         * createtime, modifytime and sysUpdateDate are longs and read 0 when the response did not
         * supply them.
         */
        private long createtime;
        private String defaultPicSrc;
        private String dilamu;
        /**
         * disabled is a String rather than a boolean, so check it by comparing text.
         */
        private String disabled;
        private String docmei;
        private int erji;
        private int erjinum;
        private double fanxian;
        private int fanxiannum;
        private String goodstype;
        private String id;
        private String infomation;
        /**
         * The is* values are mixed: isBuilding, isFlashSale, isGroup, isIndex*, isMarket,
         * isMemberDiscount, isPoint, isShop and isStander are ints (0 when unset). isCarProducter,
         * isConsultingPostage and isMail are Strings (null when unset), so the two groups need
         * different checks.
         */
        private int isBuilding;
        private String isCarProducter;
        private String isConsultingPostage;
        private int isFlashSale;
        private int isGroup;
        private int isIndexBuild;
        private int isIndexMarket;
        private int isIndexShop;
        private String isMail;
        private int isMarket;
        private int isMemberDiscount;
        private int isPoint;
        private int isShop;
        private int isStander;
        private String lessinformation;
        /**
         * marketable is a String, not a boolean or int flag.
         */
        private String marketable;
        private long modifytime;
        private String name;
        private int orderEndNum;
        /**
         * The lowercase-p field is reached through getPOrder and setPOrder, with a capital P after
         * get and set.
         */
        private String pOrder;
        private double pointPercentage;
        private int praiseNum;
        private double praiseRate;
        private double price;
        private String productArea;
        private int queryNum;
        private int sanji;
        private int sanjinum;
        private String skuId;
        /**
         * store is a plain int with no lower bound enforced by the setter.
         */
        private int store;
        private long sysUpdateDate;
        private String uninGoods;
        private String unit;
        private String userId;
        private int wuliu;
        private int xindongzhi;
        private int yiji;
        private int yijinum;
        private double yuanjia;
        private double zonghe;
        /**
         * enName reads back as "" when null, through getEnName below.
         */
        private String enName;
        private double bulkprice;
        /**
         * Unlike enName, arabName has no null substitute, so getArabName can return null.
         */
        private String arabName;

        /**
         * Returns arabName as stored, null included; check it before calling methods on the
         * result.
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

        public String getDilamu() {
            return dilamu;
        }

        public void setDilamu(String dilamu) {
            this.dilamu = dilamu;
        }

        public String getDisabled() {
            return disabled;
        }

        public void setDisabled(String disabled) {
            this.disabled = disabled;
        }

        public String getDocmei() {
            return docmei;
        }

        public void setDocmei(String docmei) {
            this.docmei = docmei;
        }

        public int getErji() {
            return erji;
        }

        public void setErji(int erji) {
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

        /**
         * Substitutes "" for a null id, so getId().equals(other) cannot throw. An unset id and an
         * id sent as "" look the same to callers.
         */
        public String getId() {
            if (id == null) return "";
            return id;
        }

        /**
         * Null is accepted and kept; only the getter masks it.
         */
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

        public String getIsConsultingPostage() {
            return isConsultingPostage;
        }

        public void setIsConsultingPostage(String isConsultingPostage) {
            this.isConsultingPostage = isConsultingPostage;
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

        /**
         * Returns pOrder as stored, possibly null.
         */
        public String getPOrder() {
            return pOrder;
        }

        public void setPOrder(String pOrder) {
            this.pOrder = pOrder;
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

        /**
         * Returns only the stored price. It is not adjusted by activityPrice, countryBili or any
         * other field.
         */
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

        public int getSanji() {
            return sanji;
        }

        public void setSanji(int sanji) {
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

        public long getSysUpdateDate() {
            return sysUpdateDate;
        }

        public void setSysUpdateDate(long sysUpdateDate) {
            this.sysUpdateDate = sysUpdateDate;
        }

        public String getUninGoods() {
            return uninGoods;
        }

        public void setUninGoods(String uninGoods) {
            this.uninGoods = uninGoods;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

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

        public int getYiji() {
            return yiji;
        }

        public void setYiji(int yiji) {
            this.yiji = yiji;
        }

        public int getYijinum() {
            return yijinum;
        }

        public void setYijinum(int yijinum) {
            this.yijinum = yijinum;
        }

        /**
         * yuanjia is stored separately from price; no discount or difference is computed between
         * them in this class.
         */
        public double getYuanjia() {
            return yuanjia;
        }

        public void setYuanjia(double yuanjia) {
            this.yuanjia = yuanjia;
        }

        public double getZonghe() {
            return zonghe;
        }

        public void setZonghe(double zonghe) {
            this.zonghe = zonghe;
        }

        /**
         * Gives "" for null, so string concatenation never prints "null" for this field.
         */
        public String getEnName() {
            return enName == null ? "" : enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public double getBulkprice() {
            return bulkprice;
        }

        public void setBulkprice(double bulkprice) {
            this.bulkprice = bulkprice;
        }

        /**
         * countryBili is declared with the other fields but accessed here. It is a plain double
         * and is not applied to any price in this class.
         */
        public double getCountryBili() {
            return countryBili;
        }

        public void setCountryBili(double countryBili) {
            this.countryBili = countryBili;
        }
    }


}
