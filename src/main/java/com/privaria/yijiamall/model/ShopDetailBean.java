/*
 * Holds a nested record of shop details: a top-level code, success flag and collect string, plus a
 * list of DataBean entries, each carrying profile, contact, display and status fields and its own
 * list of PinPai entries. Values go in only through setters and come out through getters, with no
 * checks and no shared state between instances. Many String getters in DataBean, and the logo
 * getter in PinPai, turn a null field into "" so callers can use the result without a null check.
 * getPinpaiList does the same with an empty list, while the remaining getters return whatever is
 * stored, null included.
 */
package com.privaria.yijiamall.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain container with a default constructor only; every setter stores its argument as given, with
 * no validation or conversion.
 */
public class ShopDetailBean {

    private String code;
    /**
     * Primitive boolean, so a bean whose success was never set reads as false, the same as an
     * explicit failure.
     */
    private boolean success;
    private String collect;
    /**
     * Starts as an empty ArrayList, so a fresh bean hands back a usable list; after setData(null)
     * the field is null and getData returns null, because the getter has no guard.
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
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference, so later changes to the passed list show up here too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created on its own as new ShopDetailBean.DataBean()
     * without an enclosing ShopDetailBean.
     */
    public static class DataBean {

        private String accountName;
        private String address;
        /**
         * Double fields such as this and guaranteeprice default to 0.0 when never set and use
         * binary floating point, so a value like 0.1 + 0.2 is held as 0.30000000000000004.
         */
        private double advance;
        private String area;
        /**
         * Int fields default to 0 when never set, so a stored 0 cannot be told apart from a
         * missing value.
         */
        private int attentionCount;
        private String birthday;
        private String card;
        private String combrief;
        private String companyImg;
        private String companyLogo;
        private String email;
        private String companyName;
        private String contentcolor;
        private String countryId;
        private String disabled;
        private int emailStatus;
        private int fontsize;
        private int fontstyle;
        private String goodsNum;
        private double guaranteeprice;
        private String id;
        private String img;
        private String isCheck;
        private int isonline;
        private String isshow;
        private String istop;
        private String licenceSrc;
        private int linkmanAge;
        private String linkmanName;
        private String linkmanPhone;
        private int linkmanSex;
        private String lookandfeel;
        private int mobileStatus;
        private String mysignature;
        private String namecolor;
        private String mobile;
        private String openTime;
        private int point;
        private String praiseRate;
        private String productIntroduction;
        private String questionAnswer;
        private String recommendUserid;
        /**
         * Long default is 0 when never set.
         */
        private long regTime;
        private String shCheck;
        private String shoperContent;
        private String shoperName;
        private String telphone;
        private String tishi;
        private String username;
        private String vipGrade;
        private String zitiname;
        private String sharePath;
        /**
         * Unlike data in the outer class, this list has no initializer and stays null until
         * setPinpaiList is called; the getter hides that null from callers.
         */
        private List<PinPai> pinpaiList;

        /**
         * No null guard here, so this can return null, unlike getCompanyLogo below.
         */
        public String getCompanyImg() {
            return companyImg;
        }

        public void setCompanyImg(String companyImg) {
            this.companyImg = companyImg;
        }

        /**
         * Returns "" when the field is null, leaving the field itself null; because a stored ""
         * also comes back as "", callers cannot tell an absent value from an empty one. The same
         * pattern holds for every getter below that checks for null.
         */
        public String getAccountName() {
            if(accountName==null){
                return "";
            }else {
                return accountName;
            }
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAddress() {
            if(address==null){
                return "";
            }else {
                return address;
            }
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns the raw double, 0.0 if never set.
         */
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

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        /**
         * Falls back to "" when no logo was stored.
         */
        public String getCompanyLogo() {
            if(companyLogo==null){
                return "";
            }else {
                return companyLogo;
            }
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        /**
         * Falls back to "" when the name is null.
         */
        public String getCompanyName() {
            if(companyName==null){
                return "";
            }else {
                return companyName;
            }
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

        /**
         * Held as text, not a number; "" comes back when nothing was stored, so code that converts
         * it must handle an empty string.
         */
        public String getGoodsNum() {
            if(goodsNum==null){
                return "";
            }else {
                return goodsNum;
            }
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public double getGuaranteeprice() {
            return guaranteeprice;
        }

        public void setGuaranteeprice(double guaranteeprice) {
            this.guaranteeprice = guaranteeprice;
        }

        /**
         * Returns null when no id was set; there is no fallback.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Not guarded, so it may return null, unlike the guarded image-like getters such as
         * getCompanyLogo.
         */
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

        /**
         * Not guarded, so it may return null.
         */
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

        /**
         * Held as a String rather than a parsed time; "" when null.
         */
        public String getOpenTime() {
            if(openTime==null){
                return "";
            }else {
                return openTime;
            }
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

        /**
         * Held as a String, not a number; "" when null.
         */
        public String getPraiseRate() {
            if(praiseRate==null){
                return "";
            }else {
                return praiseRate;
            }
        }

        public void setPraiseRate(String praiseRate) {
            this.praiseRate = praiseRate;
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
         * Returns the stored long unchanged; 0 when never set.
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

        /**
         * Falls back to "" when null.
         */
        public String getShoperContent() {
            if(shoperContent==null){
                return "";
            }else {
                return shoperContent;
            }
        }

        public void setShoperContent(String shoperContent) {
            this.shoperContent = shoperContent;
        }

        /**
         * Falls back to "" when null.
         */
        public String getShoperName() {
            if(shoperName==null){
                return "";
            }else {
                return shoperName;
            }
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
         * When the field is null this builds a new empty ArrayList on every call and does not
         * store it, so two calls return different objects and anything added to the returned list
         * is lost. Once a list has been set, the stored list itself is returned and changes to it
         * stick.
         */
        public List<PinPai> getPinpaiList() {
            if(pinpaiList==null){
                return new ArrayList<>();
            }
            return pinpaiList;
        }

        /**
         * Passing null brings back the empty-list fallback in getPinpaiList.
         */
        public void setPinpaiList(List<PinPai> pinpaiList) {
            this.pinpaiList = pinpaiList;
        }

        /**
         * Falls back to "" when null.
         */
        public String getEmail() {
            if(email==null){
                return "";
            }
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * Falls back to "" when null.
         */
        public String getCombrief() {
            if(combrief==null){
                return "";
            }
            return combrief;
        }

        public void setCombrief(String combrief) {
            this.combrief = combrief;
        }

        /**
         * Falls back to "" when null; telphone and linkmanPhone above have no such guard.
         */
        public String getMobile() {
            if(mobile==null){
                return "";
            }
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Falls back to "" when null.
         */
        public String getArea() {
            if(area==null){
                return "";
            }
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * Falls back to "" when null.
         */
        public String getSharePath() {
            if(sharePath==null){
                return "";
            }
            return sharePath;
        }

        public void setSharePath(String sharePath) {
            this.sharePath = sharePath;
        }

        /**
         * Inner, non-static class, so each instance is bound to an enclosing DataBean and must be
         * made as dataBean.new PinPai(); a bare new PinPai() compiles only inside DataBean's
         * instance code.
         */
        public class PinPai{

            private String auditBy;
            private String auditStatus;
            /**
             * Long field, 0 when never set.
             */
            private long auditTime;
            private String barndLogo;
            private String brandName;
            private String companyId;
            private String delFlag;
            private String id;

            public String getAuditBy() {
                return auditBy;
            }

            public void setAuditBy(String auditBy) {
                this.auditBy = auditBy;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public long getAuditTime() {
                return auditTime;
            }

            public void setAuditTime(long auditTime) {
                this.auditTime = auditTime;
            }

            /**
             * The only guarded getter in PinPai: returns "" when null, while getBrandName and the
             * other getters return null as stored.
             */
            public String getBarndLogo() {
                if(barndLogo==null){
                    return "";
                }
                return barndLogo;
            }

            public void setBarndLogo(String barndLogo) {
                this.barndLogo = barndLogo;
            }

            /**
             * No null guard, so this returns null when nothing was stored.
             */
            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            /**
             * Returns null when no id was stored.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
