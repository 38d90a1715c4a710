/*
 * Holds downline sales statistics: a summary order count, spend and commission as text, plus a
 * nested list of order rows with number, time, total and commission, all strings as well. Nothing
 * here sums the rows, so the summary and the rows are independent values from the reply.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Downline sales statistics with the order rows. */
public class XiaxianTongjiBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderNumber;
        private String xiaofeiPrice;
        /**
         * The summary commission; each row carries its own ticheng.
         */
        private String ticheng;
        private List<QlOrderxinxiBean> qlOrderxinxi;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getXiaofeiPrice() {
            return xiaofeiPrice;
        }

        public String getTicheng() {
            return ticheng;
        }

        public List<QlOrderxinxiBean> getQlOrderxinxi() {
            return qlOrderxinxi;
        }

        public static class QlOrderxinxiBean {

            private String orderNum;
            /**
             * A string here, while YujitichengBean keeps createtime as a long.
             */
            private String createtime;
            private String totalCost;
            private String ticheng;

            public String getOrderNum() {
                return orderNum;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getTotalCost() {
                return totalCost;
            }

            public String getTicheng() {
                return ticheng;
            }
        }
    }
}
