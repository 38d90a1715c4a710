/*
 * Downline reply: a list of members, each with an id, a login name, a real name and one nested
 * order summary.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** First-level downline members with their order totals. */
public class LevelOneBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String memberName;
        private String truename;
        /**
         * A single object, not a list, despite its name; null when unset.
         */
        private QlOrderListBean qlOrderList;

        public String getId() {
            return id;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getTruename() {
            return truename;
        }

        public QlOrderListBean getQlOrderList() {
            return qlOrderList;
        }

        /**
         * Order count, spending and commission, all strings that callers must parse before
         * summing.
         */
        public static class QlOrderListBean {

            private String orderNumber;
            private String xiaofeiPrice;
            private String ticheng;

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getXiaofeiPrice() {
                return xiaofeiPrice;
            }

            public String getTicheng() {
                return ticheng;
            }
        }
    }
}
