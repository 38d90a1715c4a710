/*
 * Reply with a single data object holding five count strings and a list of member rows.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Distributor counts and the member list of one level. */
public class FenxiaoshangLiebiaoBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Counts are strings, so any caller doing arithmetic must parse them and handle null.
         */
        private String oneVipCount;
        private String oneVipCountOneDay;
        private String oneVipCountTwoDay;
        /**
         * The getter names copy these field names exactly, including the lower-case week and month
         * parts.
         */
        private String oneVipCountweekDay;
        private String oneVipCountmonthDay;
        /**
         * Null when unset, so check it before iterating.
         */
        private List<QlMembersListBean> qlMembersList;

        public String getOneVipCount() {
            return oneVipCount;
        }

        public String getOneVipCountOneDay() {
            return oneVipCountOneDay;
        }

        public String getOneVipCountTwoDay() {
            return oneVipCountTwoDay;
        }

        public String getOneVipCountweekDay() {
            return oneVipCountweekDay;
        }

        public String getOneVipCountmonthDay() {
            return oneVipCountmonthDay;
        }

        public List<QlMembersListBean> getQlMembersList() {
            return qlMembersList;
        }

        /**
         * One member row: login name, real name, level and registration time, all strings.
         */
        public static class QlMembersListBean {

            private String memberName;
            private String truename;
            private String level;
            private String regTime;

            public String getMemberName() {
                return memberName;
            }

            public String getTruename() {
                return truename;
            }

            public String getLevel() {
                return level;
            }

            public String getRegTime() {
                return regTime;
            }
        }
    }
}
