/*
 * Carries the result of creating an order: the new order's id, its number and its total cost in
 * one nested object.
 */
package com.privaria.yijiamall.model;

/** A created order. */
public class Order extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String orderNum;
        /**
         * A double, so values are binary floating point; an absent value leaves 0.0.
         */
        private double totalCost;

        public String getId() {
            return id;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public double getTotalCost() {
            return totalCost;
        }
    }
}
