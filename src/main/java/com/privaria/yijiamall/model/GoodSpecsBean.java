/*
 * Holds one specification choice: two spec texts, a SKU id, stock count, prices, a chosen quantity
 * and display values. It implements Serializable, and every field is a String, int or double. Each
 * String getter returns "" in place of null. Numeric getters return 0 or 0.0 when unset.
 */
package com.privaria.yijiamall.model;

import java.io.Serializable;

public class GoodSpecsBean  implements Serializable {

    private String specs1;       //规格  颜色
    private String specs2;       //规格   尺码
    private String specsId;      //当前SKUid
    /**
     * A String, unlike count and selectNum, so it does not take part in any arithmetic.
     */
    private String specsNum;    //规格
    private int count;          //库存
    private double price;        //价格
    /**
     * The setter does not check this against count, so a value above stock or below zero is stored
     * as given.
     */
    private int selectNum;      //选择的数量

    private String defaultPicSrc;
    private String name;
    private String skuJsonHz;
    private double yuanjia;
    private String countryId;

    /**
     * Leaves every field at its default; fill it through the setters.
     */
    public GoodSpecsBean() {
    }

    /**
     * Returns "" when specs1 is null, so callers can concatenate or compare without a null check.
     * The same pattern holds for each String getter here.
     */
    public String getSpecs1() {
        if (specs1==null) return "";
        return specs1;
    }

    public void setSpecs1(String specs1) {
        this.specs1 = specs1;
    }

    public String getSpecs2() {
        if (specs2==null) return "";
        return specs2;
    }

    public void setSpecs2(String specs2) {
        this.specs2 = specs2;
    }

    public String getSpecsId() {
        if (specsId==null) return "";
        return specsId;
    }

    public void setSpecsId(String specsId) {
        this.specsId = specsId;
    }

    public String getSpecsNum() {
        if (specsNum==null) return "";
        return specsNum;
    }

    public void setSpecsNum(String specsNum) {
        this.specsNum = specsNum;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public String getDefaultPicSrc() {
        if (defaultPicSrc==null) return "";
        return defaultPicSrc;
    }

    public void setDefaultPicSrc(String defaultPicSrc) {
        this.defaultPicSrc = defaultPicSrc;
    }

    public String getName() {
        if (name==null) return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSkuJsonHz() {
        if (skuJsonHz==null) return "";
        return skuJsonHz;
    }

    public void setSkuJsonHz(String skuJsonHz) {
        this.skuJsonHz = skuJsonHz;
    }

    public double getYuanjia() {
        return yuanjia;
    }

    public void setYuanjia(double yuanjia) {
        this.yuanjia = yuanjia;
    }

    public String getCountryId() {
        if (countryId==null) return "";
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }
}
