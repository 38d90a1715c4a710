/*
 * Holds a three-level result: a top object with a code string, a success flag, another string and
 * a list of DataBean records. Each DataBean carries many shop-level values plus its own list of
 * GoodsListBean records. Every type is a plain mutable holder: each getter returns its field and
 * each setter assigns it, with no checks, copying or derived values, so a read returns whatever
 * was last set. getQrCode is the only getter that alters what it returns, turning null into an
 * empty string. Values enter only through setters and leave only through getters, and the calls
 * need no fixed order.
 */
package com.privaria.yijiamall.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields start at Java defaults, with null strings and a false flag, except data, which starts as
 * an empty list. A new instance therefore reports isSuccess() as false and getData() as an empty
 * list, not null.
 */
public class ShopCatGoodsListBean {

    /**
     * code is a String, so comparing it needs equals rather than ==. Nothing here keeps it
     * consistent with success; the two are set and read independently.
     */
    private String code;
    /**
     * Because this is a primitive, an instance that was never set reads as false, and "not set"
     * cannot be told apart from "set to false".
     */
    private boolean success;
    private String collect;
    /**
     * Created eagerly so that a caller can iterate getData() on a fresh instance without a null
     * check, until setData replaces the list.
     */
    private List<DataBean> data = new ArrayList<>();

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

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object's contents directly.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference as it is. Passing null removes the empty-list default, so
     * getData() then returns null and a caller that iterates it would throw NullPointerException.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the outer data list. It is a static nested class, so it can be created
     * without an enclosing instance. Apart from goodsList, every field holds a single value, and
     * only the qrCode getter changes what it returns.
     */
    public static class DataBean {

        /**
         * String fields start as null and are returned exactly as stored. Unlike qrCode, they get
         * no substitution, so callers must check for null before calling methods on them.
         */
        private String address;
        /**
         * advance and guaranteeprice are doubles and carry binary floating-point rounding. For
         * example, adding 0.1 and 0.2 read from such fields gives 0.30000000000000004, not 0.3, so
         * exact equality tests on sums can fail.
         */
        private double advance;
        /**
         * Int fields read 0 when never set. For example, attentionCount and point both return 0 on
         * a new instance, the same value as an explicit setX(0).
         */
        private int attentionCount;
        private String birthday;
        private String companyName;
        private String companyImg;
        private String companyLogo;
        private String contentcolor;
        private String countryId;
        private String disabled;
        /**
         * emailStatus and mobileStatus are ints, while disabled is a String. Checks on them need
         * == for the ints and equals for the String.
         */
        private int emailStatus;
        private int fontsize;
        private int fontstyle;
        private double guaranteeprice;
        private String id;
        private String img;
        /**
         * isCheck, isshow and istop are Strings, but isonline is an int. Each getter returns the
         * raw value, so a test must match the field's type: equals for the Strings and == for
         * isonline.
         */
        private String isCheck;
        private int isonline;
        private String isshow;
        private String istop;
        /**
         * linkmanAge and linkmanSex are ints, so an unset value and an explicit 0 look the same to
         * a caller.
         */
        private int linkmanAge;
        private int linkmanSex;
        private String lookandfeel;
        private int mobileStatus;
        private String mysignature;
        private String namecolor;
        private int point;
        private String questionAnswer;
        /**
         * regTime is a long, so it can hold values beyond the int range of plus or minus
         * 2147483647. The getter returns it without any conversion.
         */
        private long regTime;
        private String shCheck;
        private String shoperContent;
        private String shoperName;
        private String telphone;
        private String tishi;
        private String vipGrade;
        private String zitiname;
        /**
         * Unlike data in the outer class, this list has no initializer. getGoodsList() returns
         * null until setGoodsList is called, so callers must check for null before iterating it.
         */
        private List<GoodsListBean> goodsList;
        /**
         * This can hold null internally; only getQrCode masks null on the way out.
         */
        private String qrCode;

        /**
         * companyImg, companyLogo and img are three independent fields. None of these getters
         * falls back to another when its own value is null.
         */
        public String getCompanyImg() {
            return companyImg;
        }

        public void setCompanyImg(String companyImg) {
            this.companyImg = companyImg;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getAdvance() {
            return advance;
        }

        public void setAdvance(double advance) {
            this.advance = advance;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getContentcolor() {
            return contentcolor;
        }

        public void setContentcolor(String contentcolor) {
            this.contentcolor = contentcolor;
        }

        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public String getDisabled() {
            return disabled;
        }

        public void setDisabled(String disabled) {
            this.disabled = disabled;
        }

        public int getEmailStatus() {
            return emailStatus;
        }

        public void setEmailStatus(int emailStatus) {
            this.emailStatus = emailStatus;
        }

        public int getFontsize() {
            return fontsize;
        }

        public void setFontsize(int fontsize) {
            this.fontsize = fontsize;
        }

        public int getFontstyle() {
            return fontstyle;
        }

        public void setFontstyle(int fontstyle) {
            this.fontstyle = fontstyle;
        }

        public double getGuaranteeprice() {
            return guaranteeprice;
        }

        public void setGuaranteeprice(double guaranteeprice) {
            this.guaranteeprice = guaranteeprice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public int getIsonline() {
            return isonline;
        }

        public void setIsonline(int isonline) {
            this.isonline = isonline;
        }

        public String getIsshow() {
            return isshow;
        }

        public void setIsshow(String isshow) {
            this.isshow = isshow;
        }

        public String getIstop() {
            return istop;
        }

        public void setIstop(String istop) {
            this.istop = istop;
        }

        public int getLinkmanAge() {
            return linkmanAge;
        }

        public void setLinkmanAge(int linkmanAge) {
            this.linkmanAge = linkmanAge;
        }

        public int getLinkmanSex() {
            return linkmanSex;
        }

        public void setLinkmanSex(int linkmanSex) {
            this.linkmanSex = linkmanSex;
        }

        public String getLookandfeel() {
            return lookandfeel;
        }

        public void setLookandfeel(String lookandfeel) {
            this.lookandfeel = lookandfeel;
        }

        public int getMobileStatus() {
            return mobileStatus;
        }

        public void setMobileStatus(int mobileStatus) {
            this.mobileStatus = mobileStatus;
        }

        public String getMysignature() {
            return mysignature;
        }

        public void setMysignature(String mysignature) {
            this.mysignature = mysignature;
        }

        public String getNamecolor() {
            return namecolor;
        }

        public void setNamecolor(String namecolor) {
            this.namecolor = namecolor;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public String getQuestionAnswer() {
            return questionAnswer;
        }

        public void setQuestionAnswer(String questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        public long getRegTime() {
            return regTime;
        }

        public void setRegTime(long regTime) {
            this.regTime = regTime;
        }

        public String getShCheck() {
            return shCheck;
        }

        public void setShCheck(String shCheck) {
            this.shCheck = shCheck;
        }

        public String getShoperContent() {
            return shoperContent;
        }

        public void setShoperContent(String shoperContent) {
            this.shoperContent = shoperContent;
        }

        public String getShoperName() {
            return shoperName;
        }

        public void setShoperName(String shoperName) {
            this.shoperName = shoperName;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getTishi() {
            return tishi;
        }

        public void setTishi(String tishi) {
            this.tishi = tishi;
        }

        public String getVipGrade() {
            return vipGrade;
        }

        public void setVipGrade(String vipGrade) {
            this.vipGrade = vipGrade;
        }

        public String getZitiname() {
            return zitiname;
        }

        public void setZitiname(String zitiname) {
            this.zitiname = zitiname;
        }

        /**
         * Returns the stored list itself, so changes made through the result show up in this
         * record.
         */
        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Stores the reference as given, so null is accepted, and the list is shared with whoever
         * passed it in.
         */
        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * A null qrCode, whether never set or set to null, comes back as "", so callers can use
         * String methods such as isEmpty() without a null check. Any non-null value, including "",
         * is returned unchanged, so this getter cannot tell null apart from an empty string.
         */
        public String getQrCode() {
            return qrCode == null ? "" : qrCode;
        }

        /**
         * Stores null as null. The "" substitution happens only when reading, so the field itself
         * still holds null after setQrCode(null).
         */
        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        /**
         * One element of a DataBean's goodsList. It is static nested, so it can be created without
         * a DataBean. Its id and disabled fields are separate from the fields of the same names on
         * DataBean, and nothing copies values between the two.
         */
        public static class GoodsListBean {

            /**
             * Int fields here read 0 when never set. For example, activityPeopleNum, store and
             * praiseNum all return 0 on a new instance.
             */
            private int activityPeopleNum;
            private String bn;
            /**
             * bulkprice, price, yuanjia and the other doubles carry binary floating-point
             * rounding. For example, a price of 0.1 multiplied by 3 gives 0.30000000000000004, so
             * totals built from these fields may need rounding before display or comparison.
             */
            private double bulkprice;
            private String carPartsId;
            /**
             * clickNum and clickNumber are two separate fields. Setting one leaves the other
             * untouched, so code that writes one and reads the other sees 0.
             */
            private int clickNum;
            private int clickNumber;
            private String companyId;
            /**
             * createtime and modifytime are longs. sysUpdateDate below is an int and is therefore
             * capped at 2147483647.
             */
            private long createtime;
            private String defaultPicSrc;
            private String disabled;
            /**
             * erji, sanji and yiji are doubles, each with an int field of the same name plus num.
             * The class keeps each pair as unrelated fields and never computes one from the other.
             */
            private double erji;
            private int erjinum;
            /**
             * fanxian and fanxiannum form the same kind of double and int pair, and each is stored
             * and returned on its own.
             */
            private double fanxian;
            private int fanxiannum;
            private int freePostageNum;
            private String goodstype;
            private String id;
            private String infomation;
            private int isBuilding;
            /**
             * isCarProducter, isConsultingPostage and isMail are Strings, but the other
             * is-prefixed fields are ints. Each comparison must match the field's type: equals for
             * the Strings and == for the ints.
             */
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
            private String marketable;
            private long modifytime;
            /**
             * name, enName and arabName are independent Strings. Each getter returns only its own
             * field, so a null in one is never filled from another.
             */
            private String name;
            private int orderEndNum;
            /**
             * The accessors for this field are getPOrder and setPOrder. Under the JavaBeans naming
             * rule, introspection derives the property name "POrder" from them, not "pOrder", so
             * tooling that matches properties by name sees that spelling.
             */
            private String pOrder;
            private double pointPercentage;
            private int praiseNum;
            private double praiseRate;
            private double price;
            private String productArea;
            private int queryNum;
            private double sanji;
            private int sanjinum;
            private String skuId;
            private int store;
            /**
             * This is an int, unlike the long createtime and modifytime, so it cannot hold values
             * above 2147483647.
             */
            private int sysUpdateDate;
            private String uninGoods;
            private String unit;
            private String userId;
            private int wuliu;
            private double yiji;
            private int yijinum;
            private double yuanjia;
            private double zonghe;
            /**
             * enName and arabName start as null and have no fallback, just like name.
             */
            private String enName;
            private String arabName;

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

            public double getBulkprice() {
                return bulkprice;
            }

            public void setBulkprice(double bulkprice) {
                this.bulkprice = bulkprice;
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

            public String getDisabled() {
                return disabled;
            }

            public void setDisabled(String disabled) {
                this.disabled = disabled;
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
             * Returns pOrder unchanged, including null.
             */
            public String getPOrder() {
                return pOrder;
            }

            /**
             * Assigns the argument directly. Null and empty strings are stored as given.
             */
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

            /**
             * Returns 0 when never set, which callers cannot tell apart from an explicit 0.
             */
            public int getFreePostageNum() {
                return freePostageNum;
            }

            public void setFreePostageNum(int freePostageNum) {
                this.freePostageNum = freePostageNum;
            }
        }
    }
}
