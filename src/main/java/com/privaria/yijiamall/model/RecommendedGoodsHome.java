/*
 * Holds a code, a success flag and a list of goods records, where each record is a flat set of
 * fields read and written through plain accessors. Two getters add fallbacks: getData returns an
 * empty list in place of null, and getBn returns an empty string in place of null. Every other
 * getter returns the stored value as is. Primitive fields read as zero when never set, and text
 * fields other than bn read as null. Nothing here validates or links fields, so values such as
 * price, yuanjia and activityPrice stay independent of each other.
 */
package com.privaria.yijiamall.model;

import java.util.ArrayList;
import java.util.List;

public class RecommendedGoodsHome {

    /**
     * code is text rather than a number, so any check against it must be a string comparison.
     */
    private String code;
    /**
     * This is a primitive, so it is false when never set, and that cannot be told apart from an
     * explicit false.
     */
    private boolean success;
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
     * When data is null, each call returns a new empty ArrayList without storing it. Items added
     * to that list are therefore lost, and a later call returns another empty list. Once setData
     * is given a list, that same list is returned, so every caller sees changes made to it.
     */
    public List<DataBean> getData() {
        return data==null?new ArrayList<>():data;
    }

    /**
     * Passing null brings back the empty-list fallback in getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The numeric fields (int, long, double) default to 0 or 0.0 when never set, so a zero
         * price or count may mean either an explicit zero or no value at all.
         */
        private int activityPeopleNum;
        /**
         * This is held as a double here, whereas GoodsShoucangBean holds its activity price as
         * text with a "1.0" fallback. This getter returns 0.0 when the value is unset.
         */
        private double activityPrice;
        private String bn;
        private String carPartsId;
        private String carPartsProducerId;
        /**
         * clickNum and clickNumber are two separate fields with their own accessors, and setting
         * one leaves the other unchanged.
         */
        private int clickNum;
        private int clickNumber;
        private String companyId;
        private double countryBili;
        /**
         * createtime, modifytime and sysUpdateDate are held as long values and returned unchanged;
         * no date conversion happens here.
         */
        private long createtime;
        /**
         * Returned exactly as stored, with no prefix or host added, so a relative path stays
         * relative.
         */
        private String defaultPicSrc;
        private String dilamu;
        /**
         * disabled and marketable are text, so their states are whatever strings were set, with no
         * boolean parsing.
         */
        private String disabled;
        private String docmei;
        /**
         * enName and name are separate text fields, and neither getter falls back to the other
         * when one is null.
         */
        private String enName;
        private double erji;
        private int erjinum;
        /**
         * Each of the doubles fanxian, yiji, erji and sanji has an int field with the same stem:
         * fanxiannum, yijinum, erjinum and sanjinum. Each pair is stored independently and never
         * checked against each other.
         */
        private double fanxian;
        private int fanxiannum;
        private int freePostageNum;
        private String goodstype;
        private String id;
        /**
         * infomation and lessinformation are two separate text fields, and neither is trimmed or
         * checked.
         */
        private String infomation;
        /**
         * The is-named fields from isBuilding to isShop are text rather than boolean, except
         * isMemberDiscount, isPoint and isStander, which are int. Their getters use the get
         * prefix, so the bean properties keep "is" in their names; for example, getIsGroup gives
         * the property isGroup.
         */
        private String isBuilding;
        private String isCarProducter;
        private String isConsultingPostage;
        private String isFlashSale;
        private String isGroup;
        private String isIndexBuild;
        private String isIndexMarket;
        private String isIndexShop;
        private String isMail;
        private String isMarket;
        private int isMemberDiscount;
        private int isPoint;
        private String isShop;
        private int isStander;
        private String lessinformation;
        private String marketable;
        private long modifytime;
        private String name;
        private int orderEndNum;
        /**
         * Under the JavaBeans naming rule, getPOrder and setPOrder expose a property named POrder,
         * because the first two letters after get are both capitals; the field itself is pOrder.
         */
        private String pOrder;
        /**
         * pointPercentage is stored as given, and nothing here scales it or checks its range.
         */
        private double pointPercentage;
        private int praiseNum;
        /**
         * praiseRate is stored as given, with no range enforced.
         */
        private double praiseRate;
        private double price;
        private String productArea;
        private int queryNum;
        private double sanji;
        private int sanjinum;
        private String skuId;
        private String sort;
        /**
         * store is an int, so it cannot hold fractions and reads 0 when never set.
         */
        private int store;
        private long sysUpdateDate;
        private String uninGoods;
        private String unit;
        private String userId;
        private int wuliu;
        /**
         * xindongzhi is an int here and also in QRCodeBean.DataBean, so the two agree on type.
         */
        private int xindongzhi;
        private double yiji;
        private int yijinum;
        private double yuanjia;
        private double zonghe;
        /**
         * bulkprice has the same double type in QRCodeBean.DataBean, so values can be copied
         * between the two without conversion.
         */
        private double bulkprice;
        private String arabName;
        /**
         * Accepts null, after which getArabName returns null; there is no empty-string fallback
         * like the one in getBn.
         */
        public void setArabName(String arabName)
        {
            this.arabName = arabName;
        }
        public String getArabName()
        {
            return arabName;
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

        /**
         * Returns "" instead of null, so callers can call string methods on the result without a
         * null check. As a consequence, callers cannot tell a stored empty string from an unset
         * field.
         */
        public String getBn() {
            return bn==null?"":bn;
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

        /**
         * countryBili has the same double type as in GoodsShoucangBean.DataBean.
         */
        public double getCountryBili() {
            return countryBili;
        }

        public void setCountryBili(double countryBili) {
            this.countryBili = countryBili;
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

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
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

        public int getFreePostageNum() {
            return freePostageNum;
        }

        public void setFreePostageNum(int freePostageNum) {
            this.freePostageNum = freePostageNum;
        }

        public String getGoodstype() {
            return goodstype;
        }

        public void setGoodstype(String goodstype) {
            this.goodstype = goodstype;
        }

        /**
         * Returned as is and null when unset, so using it as a map key or in equals needs a null
         * check.
         */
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

        public String getIsBuilding() {
            return isBuilding;
        }

        public void setIsBuilding(String isBuilding) {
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

        public String getIsIndexBuild() {
            return isIndexBuild;
        }

        public void setIsIndexBuild(String isIndexBuild) {
            this.isIndexBuild = isIndexBuild;
        }

        public String getIsIndexMarket() {
            return isIndexMarket;
        }

        public void setIsIndexMarket(String isIndexMarket) {
            this.isIndexMarket = isIndexMarket;
        }

        public String getIsIndexShop() {
            return isIndexShop;
        }

        public void setIsIndexShop(String isIndexShop) {
            this.isIndexShop = isIndexShop;
        }

        public String getIsMail() {
            return isMail;
        }

        public void setIsMail(String isMail) {
            this.isMail = isMail;
        }

        public String getIsMarket() {
            return isMarket;
        }

        public void setIsMarket(String isMarket) {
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

        public String getIsShop() {
            return isShop;
        }

        public void setIsShop(String isShop) {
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

        public double getPrice() {
            return price;
        }

        /**
         * Stores the value without rounding, so binary double error carries through to any sum
         * built from it; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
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

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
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

        public double getZonghe() {
            return zonghe;
        }

        public void setZonghe(double zonghe) {
            this.zonghe = zonghe;
        }

        public double getBulkprice() {
            return bulkprice;
        }

        public void setBulkprice(double bulkprice) {
            this.bulkprice = bulkprice;
        }
    }
}
