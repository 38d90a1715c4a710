/*
 * Holds a shopping-cart response as a tree of serializable beans. The root carries a success flag,
 * a string code and a list of DataBean elements; each element carries counters, a freight string,
 * a checked flag and a list of CartListBean entries, and each entry holds one GoodsBean, which
 * holds one GoodsItemBean. There is no logic beyond getters and setters, and the field names match
 * the keys in the sample payloads quoted in the class comments. Several getters return defaults
 * instead of null, while getCartList and most string getters can still return null.
 */
package com.privaria.yijiamall.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. Every nested class is a static member class that also implements Serializable,
 * so the whole object graph can go through Java serialization as one unit. No serialVersionUID is
 * declared, so Java derives one from each class's shape; adding, removing or retyping a field
 * changes it for that class.
 */
public class ShopCarBean implements Serializable {


    /**
     * success : true
     * data : [{"id":"fuLiUV3V8W","cartList":[{"id":"1459310144895491","goodsId":"1","itemId":"1","goodsNum":2,"userId":"AccW","userType":"1"}],"attentionCount":0,"clickNum":333}]
     * code : 0
     */

    private boolean success;
    /**
     * Kept as a String although the sample shows a bare 0, so compare it with equals against "0"
     * rather than parsing it. It stays null until setCode runs.
     */
    private String code;
    /**
     * Left null until setData runs. Read it through getData, which shields callers from that null.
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

    public List<DataBean> getData() {
        // A null list yields a new empty ArrayList that is not stored back, so iterating works but
        // anything added to the returned list is lost. Once data is set, the same stored list
        // comes back and changes to it persist. Example: before setData, getData().add(x) followed
        // by getData().size() gives 0.
        if (data == null) return new ArrayList<>();
        return data;
    }

    /**
     * Stores the caller's list by reference, so later changes through either handle are seen by
     * both. Passing null brings back the empty-list behaviour of getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }
    /**
     * One element of data. Its counters and selection flag belong to the element as a whole, while
     * the ids inside cartList belong to single entries.
     */
    public static class DataBean implements Serializable{
        /**
         * id : fuLiUV3V8W
         * companyName :
         * cartList : [{"id":"1459310144895491","goodsId":"1","itemId":"1","goodsNum":2,"userId":"AccW","userType":"1"}]
         * attentionCount : 0
         * clickNum : 333
         */

        private String id;
        /**
         * Not guarded the way freight is: it may be null, and the sample shows it empty.
         */
        private String companyName;
        private int attentionCount;
        private int clickNum;
        /**
         * Freight arrives as text and has no key in the sample above. Read it through getFreight,
         * which supplies "0", rather than reading this field directly.
         */
        private String freight;
        /**
         * Selection state for the whole element, separate from each CartListBean's own isChecked.
         * It defaults to false, and nothing here keeps it in step with the entries, so code that
         * toggles one must update the others itself.
         */
        private boolean  isChecked;
        /**
         * Unlike data at the top level, this list has no empty fallback.
         */
        private List<CartListBean> cartList;

        public String getFreight() {
            // Reads also write. TextUtils.isEmpty treats both null and "" as empty, and either one
            // is replaced by "0" in the field itself. Example: after setFreight(""), the first
            // getFreight returns "0" and the field now holds "0"; after setFreight("12") it
            // returns "12" untouched. A value of spaces such as " " is not empty and passes
            // through. The result is never null or empty, but it is still text, so callers parse
            // it themselves.
            if (TextUtils.isEmpty(freight)) freight = "0";
            return freight;
        }

        /**
         * Accepts null or an empty string without complaint; the switch to "0" happens only on the
         * next getFreight call.
         */
        public void setFreight(String freight) {
            this.freight = freight;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public int getClickNum() {
            return clickNum;
        }

        public void setClickNum(int clickNum) {
            this.clickNum = clickNum;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns null when no list was set, so guard before looping, unlike getData.
         */
        public List<CartListBean> getCartList() {
            return cartList;
        }

        public void setCartList(List<CartListBean> cartList) {
            this.cartList = cartList;
        }

        /**
         * Returns the element's own flag only; it is not derived from the entries in cartList. An
         * element whose entries are all checked can still report false.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * One cart entry: quantity and ids as sent, plus an isChecked flag that the sample payload
         * does not carry, and the GoodsBean it refers to.
         */
        public static class CartListBean implements Serializable{
            /**
             * id : 1459310144895491
             * goodsId : 1
             * itemId : 1
             * goodsNum : 2
             * userId : AccW
             * userType : 1
             */

            private long createTime;
            /**
             * Held as a String, so the sixteen-digit sample id keeps every digit exactly as given.
             */
            private String id;
            private String goodsId;
            private String itemId;
            /**
             * Quantity as an int, unlike the double counters in GoodsBean. Nothing here enforces a
             * lower bound, so zero or negative values are stored as given.
             */
            private int goodsNum;
            private String userId;
            private String userType;
            /**
             * Entry-level selection flag. It stays false until setChecked(true) and is independent
             * of the owning DataBean's flag.
             */
            private boolean isChecked;
            /**
             * May stay null; getGoods hides that behind a throwaway default.
             */
            private GoodsBean goods;

            /**
             * Independent of GoodsBean.createtime, whose name differs only in letter case; they
             * are two separate fields on two classes.
             */
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public GoodsBean getGoods() {
                // When goods is null, a fresh GoodsBean is built on every call and never stored,
                // so two calls return different objects and setters on the result are lost.
                // Example: while goods is null, getGoods().setPrice(5) followed by
                // getGoods().getPrice() gives 0.0; call setGoods first to keep changes.
                if (goods == null) return new GoodsBean();
                return goods;
            }

            /**
             * Stores the reference. Passing null brings back the throwaway-default behaviour of
             * getGoods.
             */
            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            /**
             * Returns the stored quantity unchanged. Any total, such as quantity times a price, is
             * left to callers, which must choose between GoodsBean.getPrice and
             * GoodsItemBean.getPrice.
             */
            public int getGoodsNum() {
                return goodsNum;
            }

            /**
             * Stores any int, including zero or negatives. The entry is not removed from cartList
             * when the quantity reaches zero.
             */
            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            /**
             * Product details for one entry. Counters and amounts are doubles, flags are mostly
             * strings holding values such as Y, N or 0 as the sample shows, and timestamps are
             * longs. It embeds one GoodsItemBean through goodsItem.
             */
            public static class GoodsBean  implements Serializable{

                /**
                 * activityPeopleNum : 1
                 * activityPrice : 20
                 * address :
                 * bn :
                 * carPartsId :
                 * carPartsProducerId :
                 * clickNum : 1772
                 * clickNumber : 0
                 * companyId : 1
                 * countryBili : 0
                 * countryId :
                 * createtime : 1421909984
                 * defaultPicSrc : default/2015/01/22/goods/picture_/236EB685B6BD473B8EF31F9C9A8C22DF201604160142092420.jpeg
                 * disabled : N
                 * erji : 0
                 * erjinum : 0
                 * fanxian : 0
                 * fanxiannum : 0
                 * freePostageNum : 0
                 * goodsItem : {"bn":"","code":"","id":"","price":159,"productId":"","skuJson":"","skuJsonHf":"","skuJsonHz":"","status":0,"store":0}
                 * goodstype : 1
                 * id : 1
                 * infomation :
                 * isBuilding : Y
                 * isCarProducter : Y
                 * isConsultingPostage : N
                 * isFlashSale : 0
                 * isGroup : 0
                 * isIndexBuild : Y
                 * isIndexMarket : N
                 * isIndexShop : Y
                 * isMail : N
                 * isMarket : Y
                 * isMemberDiscount : 0
                 * isPoint : 0
                 * isShop : Y
                 * isStander : 0
                 * lessinformation :
                 * marketable : Y
                 * modifytime : 1404890128
                 * name : 1982款丰田雅力士车大灯灯泡 F90Z车大灯前灯灯泡卤素灯泡 转向灯头灯近远光灯泡光源
                 * orderEndNum : 0.05
                 * pOrder : 0
                 * pointPercentage : 0
                 * praiseNum : 0
                 * praiseRate : 0
                 * price : 89
                 * productArea :
                 * queryNum : 0
                 * sanji : 0
                 * sanjinum : 0
                 * shaoperName :
                 * shoperContent : 无
                 * shoperLogo :
                 * skuId : 0
                 * store : 0
                 * sysUpdateDate : 1461589792551
                 * uninGoods : 否
                 * unit : 件
                 * userId :
                 * wuliu : 0
                 * xindongzhi : 0
                 * yiji : 10
                 * yijinum : 5
                 * yuanjia : 89
                 * zonghe : 0
                 */
                private String arabName;
                /**
                 * Numbers that the sample shows as integers are still held as double, which
                 * represents whole numbers exactly up to 2^53, so counts read back without
                 * rounding. String.valueOf on such a value adds a trailing .0, so format the
                 * number before display.
                 */
                private double activityPeopleNum;
                private double activityPrice;
                private String address;
                private String bn;
                private String carPartsId;
                private String carPartsProducerId;
                private double clickNum;
                private double clickNumber;
                private String companyId;
                private double countryBili;
                private String countryId;
                /**
                 * In the samples, createtime has ten digits and sysUpdateDate has thirteen; check
                 * their scales before comparing the two.
                 */
                private long createtime;
                private String defaultPicSrc;
                private String disabled;
                private double erji;
                private double erjinum;
                private double fanxian;
                private double fanxiannum;
                private double freePostageNum;
                /**
                 * May be null; getGoodsItem substitutes a fresh default instead.
                 */
                private GoodsItemBean goodsItem;
                private String goodstype;
                private String id;
                private String infomation;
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
                private double isMemberDiscount;
                private double isPoint;
                private String isShop;
                private double isStander;
                private String lessinformation;
                private String marketable;
                private long modifytime;
                private String name;
                /**
                 * Has no entry in the sample list above; its getter turns null into an empty
                 * string.
                 */
                private String enName;
                private double orderEndNum;
                /**
                 * Kept as a String although the sample shows 0. Its accessors are spelled
                 * getPOrder and setPOrder, with a capital P.
                 */
                private String pOrder;
                private double pointPercentage;
                private double praiseNum;
                private double praiseRate;
                /**
                 * Separate from goodsItem.price, and in the sample the two differ (89 against
                 * 159). Code that shows or sums prices must pick one on purpose.
                 */
                private double price;
                private String productArea;
                private double queryNum;
                private double sanji;
                private double sanjinum;
                private String shaoperName;
                private String shoperContent;
                private String shoperLogo;
                private String skuId;
                private double store;
                /**
                 * A long, so thirteen-digit sample values fit; an int tops out at ten digits
                 * (2147483647).
                 */
                private long sysUpdateDate;
                private String uninGoods;
                private String unit;
                private String userId;
                private double wuliu;
                private double xindongzhi;
                private double yiji;
                private double yijinum;
                private double yuanjia;
                private double zonghe;

                /**
                 * Returns null when unset, unlike getEnName, so guard before calling methods on
                 * the result.
                 */
                public String getArabName() {
                    return arabName;
                }

                public void setArabName(String arabName) {
                    this.arabName = arabName;
                }

                public double getActivityPeopleNum() {
                    return activityPeopleNum;
                }

                public void setActivityPeopleNum(double activityPeopleNum) {
                    this.activityPeopleNum = activityPeopleNum;
                }

                public double getActivityPrice() {
                    return activityPrice;
                }

                public void setActivityPrice(double activityPrice) {
                    this.activityPrice = activityPrice;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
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

                public double getClickNum() {
                    return clickNum;
                }

                public void setClickNum(double clickNum) {
                    this.clickNum = clickNum;
                }

                public double getClickNumber() {
                    return clickNumber;
                }

                public void setClickNumber(double clickNumber) {
                    this.clickNumber = clickNumber;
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

                public String getCountryId() {
                    return countryId;
                }

                public void setCountryId(String countryId) {
                    this.countryId = countryId;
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
                    // Null becomes an empty string, so callers can use length or equals without a
                    // check. The field itself stays null, and an empty string that was set
                    // explicitly is returned as is.
                    if (enName==null) {
                        return "";
                    }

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

                public double getErjinum() {
                    return erjinum;
                }

                public void setErjinum(double erjinum) {
                    this.erjinum = erjinum;
                }

                public double getFanxian() {
                    return fanxian;
                }

                public void setFanxian(double fanxian) {
                    this.fanxian = fanxian;
                }

                public double getFanxiannum() {
                    return fanxiannum;
                }

                public void setFanxiannum(double fanxiannum) {
                    this.fanxiannum = fanxiannum;
                }

                public double getFreePostageNum() {
                    return freePostageNum;
                }

                public void setFreePostageNum(double freePostageNum) {
                    this.freePostageNum = freePostageNum;
                }

                public GoodsItemBean getGoodsItem() {
                    // Same throwaway-default pattern as getGoods: while the field is null, each
                    // call makes a new GoodsItemBean with price 0.0 whose getSkuJsonHz gives an
                    // empty string. Nothing set on it is kept.
                    if (goodsItem == null) return new GoodsItemBean();
                    return goodsItem;
                }

                public void setGoodsItem(GoodsItemBean goodsItem) {
                    this.goodsItem = goodsItem;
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

                public double getIsMemberDiscount() {
                    return isMemberDiscount;
                }

                public void setIsMemberDiscount(double isMemberDiscount) {
                    this.isMemberDiscount = isMemberDiscount;
                }

                public double getIsPoint() {
                    return isPoint;
                }

                public void setIsPoint(double isPoint) {
                    this.isPoint = isPoint;
                }

                public String getIsShop() {
                    return isShop;
                }

                public void setIsShop(String isShop) {
                    this.isShop = isShop;
                }

                public double getIsStander() {
                    return isStander;
                }

                public void setIsStander(double isStander) {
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
                 * No null guard, unlike getEnName. A GoodsBean made by the fallback in getGoods
                 * returns null here.
                 */
                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public double getOrderEndNum() {
                    return orderEndNum;
                }

                public void setOrderEndNum(double orderEndNum) {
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

                public double getPraiseNum() {
                    return praiseNum;
                }

                public void setPraiseNum(double praiseNum) {
                    this.praiseNum = praiseNum;
                }

                public double getPraiseRate() {
                    return praiseRate;
                }

                public void setPraiseRate(double praiseRate) {
                    this.praiseRate = praiseRate;
                }

                /**
                 * Returns the stored double as is. A fallback GoodsBean gives 0.0, which cannot be
                 * told apart from a real zero price.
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

                public double getQueryNum() {
                    return queryNum;
                }

                public void setQueryNum(double queryNum) {
                    this.queryNum = queryNum;
                }

                public double getSanji() {
                    return sanji;
                }

                public void setSanji(double sanji) {
                    this.sanji = sanji;
                }

                public double getSanjinum() {
                    return sanjinum;
                }

                public void setSanjinum(double sanjinum) {
                    this.sanjinum = sanjinum;
                }

                public String getShaoperName() {
                    return shaoperName;
                }

                public void setShaoperName(String shaoperName) {
                    this.shaoperName = shaoperName;
                }

                public String getShoperContent() {
                    return shoperContent;
                }

                public void setShoperContent(String shoperContent) {
                    this.shoperContent = shoperContent;
                }

                public String getShoperLogo() {
                    return shoperLogo;
                }

                public void setShoperLogo(String shoperLogo) {
                    this.shoperLogo = shoperLogo;
                }

                public String getSkuId() {
                    return skuId;
                }

                public void setSkuId(String skuId) {
                    this.skuId = skuId;
                }

                /**
                 * Separate from goodsItem.store; both default to 0.0.
                 */
                public double getStore() {
                    return store;
                }

                public void setStore(double store) {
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

                public double getWuliu() {
                    return wuliu;
                }

                public void setWuliu(double wuliu) {
                    this.wuliu = wuliu;
                }

                public double getXindongzhi() {
                    return xindongzhi;
                }

                public void setXindongzhi(double xindongzhi) {
                    this.xindongzhi = xindongzhi;
                }

                public double getYiji() {
                    return yiji;
                }

                public void setYiji(double yiji) {
                    this.yiji = yiji;
                }

                public double getYijinum() {
                    return yijinum;
                }

                public void setYijinum(double yijinum) {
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
                 * Item-level details inside GoodsBean: codes and sku strings as text, and price,
                 * status and store as doubles.
                 */
                public static class GoodsItemBean implements Serializable{
                    /**
                     * bn :
                     * code :
                     * id :
                     * price : 159
                     * productId :
                     * skuJson :
                     * skuJsonHf :
                     * skuJsonHz :
                     * status : 0
                     * store : 0
                     */

                    private String bn;
                    private String code;
                    private String id;
                    /**
                     * Distinct from GoodsBean.price, and the sample values differ; see that field.
                     */
                    private double price;
                    private String productId;
                    private String skuJson;
                    private String skuJsonHf;

                    public String getSkuJsonHz() {
                        // Null turns into an empty string. This is the only guarded string getter
                        // in this class, so skuJson, skuJsonHf and the ids can still return null.
                        if(skuJsonHz==null){
                            return "";
                        }
                        return skuJsonHz;
                    }

                    public void setSkuJsonHz(String skuJsonHz) {
                        this.skuJsonHz = skuJsonHz;
                    }

                    /**
                     * Declared after its accessors. Java resolves fields by name regardless of
                     * where they are declared, so moving this line changes nothing.
                     */
                    private String skuJsonHz;
                    /**
                     * Held as a double although the sample shows 0. Compare it numerically rather
                     * than by its string form, since String.valueOf gives "0.0" for a zero status.
                     */
                    private double status;
                    private double store;

                    public String getBn() {
                        return bn;
                    }

                    public void setBn(String bn) {
                        this.bn = bn;
                    }

                    public String getCode() {
                        return code;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public double getPrice() {
                        return price;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }

                    public String getProductId() {
                        return productId;
                    }

                    public void setProductId(String productId) {
                        this.productId = productId;
                    }

                    /**
                     * May return null. Check it, or fall back to an empty string the way
                     * getSkuJsonHz does for its own field, before use.
                     */
                    public String getSkuJson() {
                        return skuJson;
                    }

                    public void setSkuJson(String skuJson) {
                        this.skuJson = skuJson;
                    }

                    public String getSkuJsonHf() {
                        return skuJsonHf;
                    }

                    public void setSkuJsonHf(String skuJsonHf) {
                        this.skuJsonHf = skuJsonHf;
                    }


                    public double getStatus() {
                        return status;
                    }

                    public void setStatus(double status) {
                        this.status = status;
                    }

                    /**
                     * Reads 0.0 on a fallback GoodsItemBean made by getGoodsItem, the same value
                     * as a real zero.
                     */
                    public double getStore() {
                        return store;
                    }

                    public void setStore(double store) {
                        this.store = store;
                    }
                }
            }
        }
    }
}
