/*
 * Holds the full detail of one order as a single nested object: delivery and logistics text, cost
 * figures as doubles, and two lists, one of ordered goods lines and one of return records. Every
 * type only exposes getters over private fields, so values come from whatever fills those fields
 * directly, and nothing here checks or combines them. Compared with the order list reply, each
 * item here also has its own id and an activity headcount, and each return record has a cause
 * count.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Full detail of one order. */
public class OrderDetailsBean extends CommonBean {

    /**
     * Null until filled; callers must check it before reading any detail.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String orderNum;
        /**
         * Kept as a string code; this class gives no meaning to its values.
         */
        private String status;
        private String shipName;
        private String shipTel;
        private String address;
        private String orderMsg;
        private String logisticsName;
        private String logisticsNum;
        /**
         * Stored as a long number; no unit or time zone is fixed here.
         */
        private long createtime;
        /**
         * All cost figures are doubles, and a missing one reads as 0.0, so a real zero cannot be
         * told apart from an absent value.
         */
        private double totalCost;
        private double freight;
        private double costProtect;
        /**
         * Neither this nor costxindong is combined with totalCost here; any total a screen shows
         * is worked out by whoever reads these fields.
         */
        private double xiaofeiXindong;
        private double costxindong;
        /**
         * Both lists stay null if the reply omits them, and the getters return the stored list
         * itself, so changing it changes this object.
         */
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

        public String getShipName() {
            return shipName;
        }

        public String getShipTel() {
            return shipTel;
        }

        public String getAddress() {
            return address;
        }

        public String getOrderMsg() {
            return orderMsg;
        }

        public String getLogisticsName() {
            return logisticsName;
        }

        public String getLogisticsNum() {
            return logisticsNum;
        }

        public long getCreatetime() {
            return createtime;
        }

        public double getTotalCost() {
            return totalCost;
        }

        public double getFreight() {
            return freight;
        }

        public double getCostProtect() {
            return costProtect;
        }

        public double getXiaofeiXindong() {
            return xiaofeiXindong;
        }

        public double getCostxindong() {
            return costxindong;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public List<OrderReturnBean> getOrderReturn() {
            return orderReturn;
        }

        /**
         * One goods line of the order; names come in three languages and prices as doubles.
         */
        public static class OrderItemsBean {

            private String id;
            private String orderId;
            private String goodsId;
            private String companyId;
            private String countryId;
            private String goodsName;
            private String enName;
            private String arabName;
            private String goodsPic;
            private String itemSku;
            private String appraise;
            /**
             * groupType, isQianggou and isPintuan are strings, so these flags must be compared as
             * text, not as booleans.
             */
            private String groupType;
            private String isQianggou;
            private String isPintuan;
            /**
             * An int, so a missing value reads as 0.
             */
            private int activityPeopleNum;
            private int nums;
            private double marketbalePrice;
            private double dealPrice;
            private double activityPrice;
            /**
             * A plain double; no rule here says how it relates to the other prices.
             */
            private double countryBili;

            public String getId() {
                return id;
            }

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

            public String getGroupType() {
                return groupType;
            }

            public String getIsQianggou() {
                return isQianggou;
            }

            public String getIsPintuan() {
                return isPintuan;
            }

            public int getActivityPeopleNum() {
                return activityPeopleNum;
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
         * One return request on the order; causeNum is its only numeric field and reads 0 when
         * absent.
         */
        public static class OrderReturnBean {

            private String returnType;
            private String cause;
            private String notCause;
            private int causeNum;

            public String getReturnType() {
                return returnType;
            }

            public String getCause() {
                return cause;
            }

            public String getNotCause() {
                return notCause;
            }

            public int getCauseNum() {
                return causeNum;
            }
        }
    }
}
