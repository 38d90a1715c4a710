/*
 * Models one goods-detail result as a tree of plain beans. A GoodsInfo wrapper holds status fields
 * and one DataBean. The DataBean holds the product's scalar fields plus lists of GoodsItemsBean,
 * GoodspicBean, PinglunListBean (each with its own PingPicListBean list), WenziBean and
 * DeatilTuijianBean entries. Values enter only through setters and leave through getters, with no
 * validation, computation or cross-field logic, and no call order beyond setting a value before
 * reading it. The only behaviour beyond storage is that some getters turn a null field into "" or
 * a new empty list. Each class has only the implicit no-argument constructor, so a new object
 * starts with every reference null and every number zero.
 */
package com.privaria.yijiamall.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer wrapper around a single DataBean. A new instance has code, collect and data null, success
 * false and bulkprice 0.0, so callers must null-check getData() before calling any DataBean getter
 * on it.
 */
public class GoodsInfo {

    /**
     * Read back unchanged by getCode(). It is null until setCode is called, with none of the
     * empty-string substitution that some DataBean getters apply.
     */
    private String code;
    /**
     * Shared by reference: getData() hands back the same DataBean passed to setData, so setters
     * called on the returned object change what this wrapper holds.
     */
    private DataBean data;
    /**
     * Primitive, so isSuccess() returns false both when setSuccess(false) was called and when it
     * never was; callers cannot tell the two cases apart.
     */
    private boolean success;
    /**
     * Kept as a raw string; nothing here parses or checks its content.
     */
    private String collect;
    /**
     * Independent of DataBean.bulkprice. Calling setBulkprice(9.5) here leaves
     * getData().getBulkprice() at whatever it held, for example 0.0 on a fresh DataBean.
     */
    private double bulkprice;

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
     * Boolean accessor with the is prefix. The String- and double-typed is* fields in DataBean
     * instead have getters named getIsX.
     */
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

    public double getBulkprice() {
        return bulkprice;
    }

    public void setBulkprice(double bulkprice) {
        this.bulkprice = bulkprice;
    }

    /**
     * Flat product record. Eight String getters (getQq, getType, getShopEmail, getShopPhone,
     * getCountryId, getGuojiaName, getSharePath, getQrcodeurl) return "" for a null field, and
     * getTuijianGoodsList returns an empty list. Every other getter returns the field as stored,
     * so other Strings and the goodsItems, goodspic, pinglunList and wenzi lists come back null
     * when unset.
     */
    public static class DataBean {

        private String accid;
        /**
         * Held as a double, so a whole value such as 3 reads back as 3.0 and needs a cast before
         * use as an int.
         */
        private double activityPeopleNum;
        private double activityPrice;
        private String address;
        /**
         * Plain string with no default; getBn() returns null when unset, unlike getQq and getType.
         */
        private String bn;
        private String carPartsId;
        private String carPartsProducerId;
        /**
         * The double clickNum and the int clickNumber are set independently, and writing one never
         * changes the other.
         */
        private double clickNum;
        private int clickNumber;
        private String comId;
        private String companyId;
        private double countryBili;
        /**
         * Primitive long, so an unset value reads as 0. No conversion or formatting is done here,
         * and the same holds for modifytime and sysUpdateDate.
         */
        private long createtime;
        private String defaultPicSrc;
        private String disabled;
        private String enName;
        /**
         * erji and erjinum are two independent doubles, and no getter derives one from the other;
         * the same holds for the fanxian, sanji and yiji pairs.
         */
        private double erji;
        private double erjinum;
        private double fanxian;
        private double fanxiannum;
        private double freePostageNum;
        private String freight;
        private String goodstype;
        private String id;
        private String infomation;
        /**
         * The isBuilding through isMarket flags are Strings, not booleans. Tests on them need
         * string comparison and must allow null when a flag was never set.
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
        /**
         * Unlike the String flags, isMemberDiscount, isPoint and isStander are doubles and read
         * 0.0 when unset.
         */
        private double isMemberDiscount;
        private double isPoint;
        private String isShop;
        private double isStander;
        private String lessinformation;
        private String marketable;
        private long modifytime;
        private String name;
        private double orderEndNum;
        /**
         * The accessors spell this getPOrder and setPOrder, with a capital P.
         */
        private String pOrder;
        private double pointPercentage;
        private double praiseNum;
        private double praiseRate;
        /**
         * Separate from yuanjia, activityPrice and bulkprice; each price field is stored and read
         * on its own, with no derivation between them.
         */
        private double price;
        private String productArea;
        /**
         * Stored as given, possibly null; getQq() converts null to "" only on read.
         */
        private String qq;
        private int queryNum;
        private double sanji;
        private double sanjinum;
        private String shaoperName;
        private String shoperContent;
        private String shoperLogo;
        private String skuId;
        /**
         * A double here, while GoodsItemsBean keeps its own store as an int; no code in this class
         * links the two.
         */
        private double store;
        private long sysUpdateDate;
        /**
         * getType() returns "" instead of null, so callers can compare type without a null check.
         */
        private String type;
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
         * goodsItems, goodspic, pinglunList and wenzi are stored and returned by reference with no
         * null substitution, unlike tuijianGoodsList.
         */
        private List<GoodsItemsBean> goodsItems;
        private List<GoodspicBean> goodspic;
        private String arabName;// 阿拉伯名字
        private String shopEmail;
        private List<PinglunListBean> pinglunList;
        private List<WenziBean> wenzi;
        private String countryId;// 国家id
        private String guojiaName;// 国家名称
        private double bulkprice; // 批发价
        private String sharePath;// 分享的路径
        /**
         * The only list field whose getter replaces null with an empty list.
         */
        private List<DeatilTuijianBean> tuijianGoodsList;// 推荐产品
        private String qrcodeurl;// 二维码
        private String shopPhone;// 电话


        /**
         * Returns null when unset, with no empty-string fallback, unlike getCountryId and
         * getGuojiaName.
         */
        public String getArabName() {
            return arabName;
        }

        public void setArabName(String arabName) {
            this.arabName = arabName;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }
        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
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

        public int getClickNumber() {
            return clickNumber;
        }

        public void setClickNumber(int clickNumber) {
            this.clickNumber = clickNumber;
        }

        public String getComId() {
            return comId;
        }

        public void setComId(String comId) {
            this.comId = comId;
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

        /**
         * Null-safe read: with qq null the result is "", so getQq().length() is 0 rather than
         * throwing. A non-null value is returned unchanged.
         */
        public String getQq() {
            return qq==null?"":qq;
        }

        /**
         * Stores null as null, so the field itself can stay null even though getQq() never returns
         * it.
         */
        public void setQq(String qq) {
            this.qq = qq;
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

        /**
         * Same null-to-"" rule as getQq. After setType(null) this returns "", and an explicitly
         * set "" also returns "", so callers see the two cases as the same.
         */
        public String getType() {
            return type==null?"":type;
        }

        public void setType(String type) {
            this.type = type;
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

        /**
         * Returns "" when no email was set; a non-null value passes through unchanged.
         */
        public String getShopEmail() {
            return shopEmail==null?"":shopEmail;
        }

        public void setShopEmail(String shopEmail) {
            this.shopEmail = shopEmail;
        }

        /**
         * Null becomes "", as in getShopEmail.
         */
        public String getShopPhone() {
            return shopPhone==null?"":shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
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
         * Returns the stored list itself, or null. Adding to a non-null result changes this
         * DataBean's list.
         */
        public List<GoodsItemsBean> getGoodsItems() {
            return goodsItems;
        }

        public void setGoodsItems(List<GoodsItemsBean> goodsItems) {
            this.goodsItems = goodsItems;
        }

        public List<GoodspicBean> getGoodspic() {
            return goodspic;
        }

        public void setGoodspic(List<GoodspicBean> goodspic) {
            this.goodspic = goodspic;
        }

        public List<PinglunListBean> getPinglunList() {
            return pinglunList;
        }

        public void setPinglunList(List<PinglunListBean> pinglunList) {
            this.pinglunList = pinglunList;
        }

        public List<WenziBean> getWenzi() {
            return wenzi;
        }

        public void setWenzi(List<WenziBean> wenzi) {
            this.wenzi = wenzi;
        }

        /**
         * Returns "" when unset, so isEmpty() on the result is true both for null and for an
         * explicit "".
         */
        public String getCountryId() {
            return countryId==null?"":countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        /**
         * Same null-to-"" fallback as getCountryId.
         */
        public String getGuojiaName() {
            return guojiaName==null?"":guojiaName;
        }

        public void setGuojiaName(String guojiaName) {
            this.guojiaName = guojiaName;
        }

        public double getBulkprice() {
            return bulkprice;
        }

        public void setBulkprice(double bulkprice) {
            this.bulkprice = bulkprice;
        }

        /**
         * "" replaces null; other values come back as set.
         */
        public String getSharePath() {
            return sharePath==null?"":sharePath;
        }

        public void setSharePath(String sharePath) {
            this.sharePath = sharePath;
        }

        /**
         * When the field is null, each call builds a new ArrayList, so
         * getTuijianGoodsList().add(x) is lost. The field stays null and the next call returns
         * another empty list. To keep entries, store them with setTuijianGoodsList; once set, the
         * stored list itself is returned and changes to it persist.
         */
        public List<DeatilTuijianBean> getTuijianGoodsList() {
            return tuijianGoodsList==null?new ArrayList<>():tuijianGoodsList;
        }

        /**
         * Passing null restores the getter's empty-list behaviour.
         */
        public void setTuijianGoodsList(List<DeatilTuijianBean> tuijianGoodsList) {
            this.tuijianGoodsList = tuijianGoodsList;
        }

        /**
         * Null becomes ""; any other value is returned as stored.
         */
        public String getQrcodeurl() {
            return qrcodeurl==null?"":qrcodeurl;
        }

        public void setQrcodeurl(String qrcodeurl) {
            this.qrcodeurl = qrcodeurl;
        }

        /**
         * One item variant of the product. price and status are doubles and store is an int, and
         * no getter in this class returns a default in place of null.
         */
        public static class GoodsItemsBean {

            private String bn;
            private String code;
            private String id;
            private double price;
            private String productId;
            /**
             * skuJson, skuJsonHf and skuJsonHz are held as raw strings. Nothing in this class
             * parses them, so callers receive the text exactly as set.
             */
            private String skuJson;
            private String skuJsonHf;
            private String skuJsonHz;
            /**
             * A double, so a whole status such as 1 reads back as 1.0. getStatus() == 1 is still
             * true because the int literal widens.
             */
            private double status;
            /**
             * An int, unlike DataBean.store, which is a double.
             */
            private int store;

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

            public String getSkuJsonHz() {
                return skuJsonHz;
            }

            public void setSkuJsonHz(String skuJsonHz) {
                this.skuJsonHz = skuJsonHz;
            }

            public double getStatus() {
                return status;
            }

            public void setStatus(double status) {
                this.status = status;
            }

            public int getStore() {
                return store;
            }

            public void setStore(int store) {
                this.store = store;
            }
        }

        /**
         * One picture record linked by string ids. All getters return the stored value: null for
         * unset strings and 0.0 for picSize.
         */
        public static class GoodspicBean {

            private String companyId;
            private String goodsId;
            private String id;
            /**
             * Stored as a double, while its setter takes an int.
             */
            private double picSize;
            private String picSrc;

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public double getPicSize() {
                return picSize;
            }

            /**
             * The int argument widens to double on assignment: setPicSize(512) makes getPicSize()
             * return 512.0. A fractional size cannot be passed through this method.
             */
            public void setPicSize(int picSize) {
                this.picSize = picSize;
            }

            public String getPicSrc() {
                return picSrc;
            }

            public void setPicSrc(String picSrc) {
                this.picSrc = picSrc;
            }
        }

        /**
         * One review entry. credit, logistics, quality and serve are doubles and sincerity is an
         * int. createtime and replyDate are longs that read 0 when unset. Only getPingPicList and
         * getReplyContent replace null.
         */
        public static class PinglunListBean {

            private String companyId;
            private String content;
            private long createtime;
            private String goodsId;
            private String id;
            private String isPic;
            private String memberId;
            private String memberName;
            private String orderId;
            /**
             * An int, unlike the four double scores, so only whole values can be set through
             * setSincerity.
             */
            private int sincerity;
            /**
             * A long that reads 0 until set, stored separately from createtime.
             */
            private long replyDate;
            private double credit;
            private double logistics;
            private double quality;
            private double serve;

            /**
             * Read through getPingPicList, which never returns null.
             */
            private List<PingPicListBean> pingPicList;
            private String replyContent;// 追评回复内容

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsPic() {
                return isPic;
            }

            public void setIsPic(String isPic) {
                this.isPic = isPic;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public int getSincerity() {
                return sincerity;
            }

            public void setSincerity(int sincerity) {
                this.sincerity = sincerity;
            }

            public long getReplyDate() {
                return replyDate;
            }

            public void setReplyDate(long replyDate) {
                this.replyDate = replyDate;
            }

            public double getCredit() {
                return credit;
            }

            public void setCredit(double credit) {
                this.credit = credit;
            }

            public double getLogistics() {
                return logistics;
            }

            public void setLogistics(double logistics) {
                this.logistics = logistics;
            }

            public double getQuality() {
                return quality;
            }

            public void setQuality(double quality) {
                this.quality = quality;
            }

            public double getServe() {
                return serve;
            }

            public void setServe(double serve) {
                this.serve = serve;
            }

            /**
             * A null field yields a new empty list on every call, so items added to that result
             * are not kept. A review with pictures must receive its list through setPingPicList.
             */
            public List<PingPicListBean> getPingPicList() {
                return pingPicList==null?new ArrayList<>():pingPicList;
            }

            public void setPingPicList(List<PingPicListBean> pingPicList) {
                this.pingPicList = pingPicList;
            }

            /**
             * Returns "" when no reply was stored, so callers can test isEmpty() instead of
             * checking for null.
             */
            public String getReplyContent() {
                return replyContent==null?"":replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            /**
             * A picture attached to a review, made of three plain strings whose getters return
             * null when unset. Nothing here checks that appraiseId matches the enclosing review's
             * id.
             */
            public static class PingPicListBean {
                private String appraiseId;
                private String id;
                private String picUrl;

                public String getAppraiseId() {
                    return appraiseId;
                }

                public void setAppraiseId(String appraiseId) {
                    this.appraiseId = appraiseId;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }
            }
        }

        /**
         * One labelled entry with label and labelEng strings, a double sort key, and long
         * createDate and updateDate values. All getters return fields as stored, with no defaults.
         */
        public static class WenziBean {

            private String createBy;
            private long createDate;
            /**
             * Kept as a string, and no code here filters entries by it. The list returned by
             * getWenzi holds every entry given to setWenzi.
             */
            private String delFlag;
            private String description;
            private String id;
            private String label;
            private String labelEng;
            private String parentId;
            /**
             * A double sort key. Nothing in this class orders entries by it, so list order is the
             * order in which setWenzi received them.
             */
            private double sort;
            private String type;
            private String updateBy;
            private long updateDate;
            private String value;

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getLabelEng() {
                return labelEng;
            }

            public void setLabelEng(String labelEng) {
                this.labelEng = labelEng;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public double getSort() {
                return sort;
            }

            public void setSort(double sort) {
                this.sort = sort;
            }

            /**
             * Returns null when unset, unlike DataBean.getType, which returns "".
             */
            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            /**
             * A plain string, returned exactly as stored.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
