/*
 * Holds one page of orders for a list screen; each order carries its goods lines and return
 * records as nested lists. It is a lighter shape than the single-order detail: orders add a
 * payment text and a total count, items add a shop name and a freight text. Only the item type is
 * Serializable, so a single goods line can be handed on through Java serialization by itself,
 * while the page and order types cannot.
 */
package com.privaria.yijiamall.model;

import java.io.Serializable;
import java.util.List;

/** One page of orders with their items and return records. */
public class OrderListBean extends CommonBean {

    /**
     * Null until filled; check for null as well as empty before showing a page.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String orderNum;
        private String status;
        private String payMent;
        private String groupType;
        /**
         * Nothing here ties this count to orderItems or to the sum of their nums.
         */
        private int zongNum;
        /**
         * A double; an absent value reads as 0.0.
         */
        private double totalCost;
        private List<OrderItemsBean> orderItems;
        private List<OrderReturnBean> orderReturn;

        public String getId() {
            return id;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getStatus() {
            return status;
        }

        public String getPayMent() {
            return payMent;
        }

        public String getGroupType() {
            return groupType;
        }

        public int getZongNum() {
            return zongNum;
        }

        public double getTotalCost() {
            return totalCost;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public List<OrderReturnBean> getOrderReturn() {
            return orderReturn;
        }

        /**
         * Serializable, unlike its enclosing types; all its fields are strings and primitives, so
         * it serializes without needing anything else to be Serializable.
         */
        public static class OrderItemsBean implements Serializable {

            private String orderId;
            private String goodsId;
            private String companyId;
            private String countryId;
            private String shaoperName;
            private String goodsName;
            private String enName;
            private String arabName;
            private String goodsPic;
            private String itemSku;
            private String appraise;
            private String isQianggou;
            private String isPintuan;
            /**
             * Freight is text here but a double in OrderDetailsBean, so parse it before any
             * arithmetic.
             */
            private String freight;
            /**
             * Quantity as an int; reads 0 if absent.
             */
            private int nums;
            private double marketbalePrice;
            private double dealPrice;
            private double activityPrice;
            private double countryBili;

            public String getOrderId() {
                return orderId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCountryId() {
                return countryId;
            }

            public String getShaoperName() {
                return shaoperName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getEnName() {
                return enName;
            }

            public String getArabName() {
                return arabName;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public String getItemSku() {
                return itemSku;
            }

            public String getAppraise() {
                return appraise;
            }

            public String getIsQianggou() {
                return isQianggou;
            }

            public String getIsPintuan() {
                return isPintuan;
            }

            public String getFreight() {
                return freight;
            }

            public int getNums() {
                return nums;
            }

            public double getMarketbalePrice() {
                return marketbalePrice;
            }

            public double getDealPrice() {
                return dealPrice;
            }

            public double getActivityPrice() {
                return activityPrice;
            }

            public double getCountryBili() {
                return countryBili;
            }
        }

        /**
         * Same shape as the detail reply's return record, without the cause count.
         */
        public static class OrderReturnBean {

            private String returnType;
            private String cause;
            private String notCause;

            public String getReturnType() {
                return returnType;
            }

            public String getCause() {
                return cause;
            }

            public String getNotCause() {
                return notCause;
            }
        }
    }
}
