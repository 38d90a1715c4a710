/*
 * Holds a shop list response as plain mutable data: a top-level code and success flag, plus a list
 * of shops, each carrying its own list of goods. Nothing here validates or computes anything;
 * every getter returns its field as stored and every setter overwrites it. Primitive fields left
 * unset read as zero or false, while object fields read as null, so callers must check the String
 * and List fields before use. The two nested classes are static, so each can be created on its own
 * without an outer instance.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/**
 * Unlike StoreShoucangBean, this type extends nothing and declares code and success itself, so
 * changes to CommonBean do not reach it.
 */
public class ShopListBean {

    /**
     * code is a String, so it is compared with equals and may be null when absent; success is a
     * separate primitive, and nothing here keeps the two consistent.
     */
    private String code;
    /**
     * A primitive, so a response without this value leaves it false rather than null; a missing
     * flag cannot be told apart from an explicit false.
     */
    private boolean success;
    /**
     * Null until setData is called; an empty list and an unset list are different states, and only
     * the first can be iterated without a null check.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, so a JavaBeans tool reads this
     * accessor as the property success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show up here; passing null
     * clears the data.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One shop entry. Fields whose names read as flags or states are split between int (isonline,
     * emailStatus, mobileStatus, linkmanSex) and String (isCheck, isshow, istop, disabled,
     * shCheck). A comparison must therefore use the field's own type, for example an int for
     * isonline but a String for istop.
     */
    public static class DataBean {

        /**
         * companyImg, companyLogo, img and licenceSrc are plain Strings stored exactly as given;
         * nothing trims or checks them.
         */
        private String companyImg;
        private String address;
        /**
         * advance and attentionCount are int, so they read as 0 both when set to 0 and when never
         * set.
         */
        private int advance;
        private int attentionCount;
        /**
         * birthday is a String, not a date type, so no parsing or format check happens when it is
         * set.
         */
        private String birthday;
        private String card;
        private String companyLogo;
        private String companyName;
        private String contentcolor;
        private String countryId;
        private String disabled;
        private int emailStatus;
        /**
         * fontsize and fontstyle are plain ints with no range check; any value, including a
         * negative one, is stored as given.
         */
        private int fontsize;
        private int fontstyle;
        /**
         * Held as int, unlike the double fields of GoodsListBean, so only whole numbers fit; a
         * caller holding 12.5 must cast, and (int) 12.5 stores 12.
         */
        private int guaranteeprice;
        private String id;
        private String img;
        private String isCheck;
        private int isonline;
        private String isshow;
        private String istop;
        private String licenceSrc;
        /**
         * linkmanAge and linkmanSex are int and accept any value, including negatives; an unset
         * one reads as 0.
         */
        private int linkmanAge;
        private String linkmanName;
        private String linkmanPhone;
        private int linkmanSex;
        private String lookandfeel;
        private int mobileStatus;
        private String mysignature;
        private String namecolor;
        /**
         * openTime is text while regTime is a long, so the two cannot be compared without
         * converting one of them.
         */
        private String openTime;
        /**
         * point is an int with no bounds; each setter call simply replaces the previous value.
         */
        private int point;
        private String productIntroduction;
        private String questionAnswer;
        private String recommendUserid;
        /**
         * The only long in this class, so it can hold values past the int limit of 2147483647,
         * which the other numeric fields here cannot.
         */
        private long regTime;
        private String shCheck;
        private String shoperContent;
        private String shoperName;
        private String telphone;
        /**
         * tishi and zitiname are stored as given; like every String field here, they read as null
         * until set.
         */
        private String tishi;
        private String username;
        private String vipGrade;
        private String zitiname;
        /**
         * Each shop owns its own goods list; it stays null until setGoodsList runs, so an empty
         * shop and a shop whose list was never set need separate handling.
         */
        private List<GoodsListBean> goodsList;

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

        public int getAdvance() {
            return advance;
        }

        public void setAdvance(int advance) {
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

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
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

        /**
         * Returns the stored text, which is null when never set, not an empty string as in
         * TakeAddress.
         */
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

        public int getGuaranteeprice() {
            return guaranteeprice;
        }

        public void setGuaranteeprice(int guaranteeprice) {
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

        public String getLicenceSrc() {
            return licenceSrc;
        }

        public void setLicenceSrc(String licenceSrc) {
            this.licenceSrc = licenceSrc;
        }

        public int getLinkmanAge() {
            return linkmanAge;
        }

        public void setLinkmanAge(int linkmanAge) {
            this.linkmanAge = linkmanAge;
        }

        public String getLinkmanName() {
            return linkmanName;
        }

        public void setLinkmanName(String linkmanName) {
            this.linkmanName = linkmanName;
        }

        public String getLinkmanPhone() {
            return linkmanPhone;
        }

        public void setLinkmanPhone(String linkmanPhone) {
            this.linkmanPhone = linkmanPhone;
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

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public String getProductIntroduction() {
            return productIntroduction;
        }

        public void setProductIntroduction(String productIntroduction) {
            this.productIntroduction = productIntroduction;
        }

        public String getQuestionAnswer() {
            return questionAnswer;
        }

        public void setQuestionAnswer(String questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        public String getRecommendUserid() {
            return recommendUserid;
        }

        public void setRecommendUserid(String recommendUserid) {
            this.recommendUserid = recommendUserid;
        }

        /**
         * Reads 0 when never set, which cannot be told apart from a stored 0.
         */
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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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
         * Hands back the stored list itself, so edits through it change this shop's goods.
         */
        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Stores the reference without copying, and null is accepted.
         */
        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One goods item inside a shop. Its fields mix String identifiers, int counters and flags,
         * long values for createtime and modifytime, and double values such as price, praiseRate
         * and pointPercentage. Nothing is derived, so related values must each be set separately,
         * and none is checked against another.
         */
        public static class GoodsListBean {

            /**
             * bn, id, skuId, companyId and userId are all String, so they compare with equals, and
             * an unset one is null rather than empty.
             */
            private String bn;
            private String carPartsId;
            private int clickNum;
            /**
             * clickNum and clickNumber are separate fields with separate accessors; setting one
             * leaves the other unchanged.
             */
            private int clickNumber;
            private String companyId;
            /**
             * createtime and modifytime are long while sysUpdateDate is int, so only the first two
             * can hold values above 2147483647.
             */
            private long createtime;
            private String defaultPicSrc;
            private String disabled;
            /**
             * Each double in the erji, fanxian, sanji and yiji group is paired with an int field
             * of the same name plus num. Setting one member of a pair does not touch the other.
             */
            private double erji;
            private int erjinum;
            private double fanxian;
            private int fanxiannum;
            private String goodstype;
            private String id;
            private String infomation;
            /**
             * The is-prefixed flags below are mostly int, but isCarProducter, isConsultingPostage
             * and isMail are String, so the same kind of check needs an int comparison for some
             * and a String comparison for others.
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
             * marketable is a String, so an unset value is null, and any test on it has to handle
             * null before calling equals on it.
             */
            private String marketable;
            private long modifytime;
            private String name;
            /**
             * orderEndNum, praiseNum and queryNum are independent int counters; no setter adds to
             * them, and each call replaces the value.
             */
            private int orderEndNum;
            private double pointPercentage;
            private int praiseNum;
            /**
             * Kept as double; both setPraiseRate overloads below write into this field.
             */
            private double praiseRate;
            /**
             * price and yuanjia are separate doubles, and setting one never changes the other. A
             * double cannot hold every decimal exactly, so a value such as 0.1 is stored as the
             * nearest binary fraction.
             */
            private double price;
            private String productArea;
            private int queryNum;
            private double sanji;
            private int sanjinum;
            private String skuId;
            /**
             * store is an int with no lower bound check, so a negative value set by a caller is
             * kept as is.
             */
            private int store;
            private int sysUpdateDate;
            /**
             * uninGoods, unit and productArea are plain text fields stored without change.
             */
            private String uninGoods;
            private String unit;
            private String userId;
            /**
             * wuliu is an int, unlike isMail, which is a String.
             */
            private int wuliu;
            private double yiji;
            private int yijinum;
            private double yuanjia;
            /**
             * zonghe is a double stored on its own; nothing here computes it from the other
             * numbers in this item.
             */
            private double zonghe;
            /**
             * enName reads null until set.
             */
            private String enName;
            private int activityPeopleNum; // 拼团市场 团购活动参团人数
            /**
             * The field is pOrder but its accessors are getPOrder and setPOrder. By the standard
             * JavaBeans naming rule, that accessor pair names a property POrder, so tools that
             * match by field name and tools that match by accessor see different names.
             */
            private String pOrder;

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

            /**
             * Reads 0.0 when never set.
             */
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

            /**
             * Returns null when never set, so callers that show it need their own fallback text.
             */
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

            /**
             * Accepts an int and widens it to double on assignment, so setPraiseRate(95) stores
             * 95.0. Java picks this overload for int, short, byte and char arguments, and the
             * double overload for long, float and double arguments.
             */
            public void setPraiseRate(int praiseRate) {
                this.praiseRate = praiseRate;
            }

            /**
             * Stores the value unchanged; together with the int overload above, both paths leave
             * praiseRate holding the same double for the same number, such as 95 and 95.0.
             */
            public void setPraiseRate(double praiseRate) {
                this.praiseRate = praiseRate;
            }

            /**
             * Returns 0.0 when never set, the same as a stored price of zero.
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

            public String getEnName() {
                return enName;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public String getPOrder() {
                return pOrder;
            }

            /**
             * Stores the reference as given, and null is accepted.
             */
            public void setPOrder(String pOrder) {
                this.pOrder = pOrder;
            }

            /**
             * Returns 0 when no participant count was set, the same as an explicit zero.
             */
            public int getActivityPeopleNum() {
                return activityPeopleNum;
            }

            /**
             * Replaces the count outright; no check keeps it non-negative.
             */
            public void setActivityPeopleNum(int activityPeopleNum) {
                this.activityPeopleNum = activityPeopleNum;
            }
        }
    }
}
