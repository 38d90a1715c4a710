/*
 * Same shape as LevelOneBean's entries except that members carry no id, so rows here cannot be
 * looked up by id.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Second-level downline members with their order totals. */
public class LevelTwoBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String memberName;
        private String truename;
        /**
         * Its own nested class, separate from LevelOneBean's even though the fields match, so the
         * two types cannot be used in place of each other.
         */
        private QlOrderListBean qlOrderList;

        public String getMemberName() {
            return memberName;
        }

        public String getTruename() {
            return truename;
        }

        public QlOrderListBean getQlOrderList() {
            return qlOrderList;
        }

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
