/*
 * Declares an empty type that has only a public no-argument constructor and no state.
 */
package com.privaria.yijiamall.model;

public class GoodsSpecsBean {//商品规格
    public GoodsSpecsBean(){}
}
