/*
 * Holds the detail of one purchase request, classified or life-circle post, delivered as a list of
 * entries, so the post is found inside a list and a null or empty list means there is nothing to
 * show. Like QiuGouData it stands alone with its own success flag instead of extending CommonBean.
 * Each entry carries text, contact data, an account and token pair, route addresses, goods weight
 * and size, and both a single picture URL and a nested picture list.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Detail of one purchase request / classified / life-circle post. */
public class QiuGouDetail {

    private boolean success;
    /**
     * Null until filled; check for null and empty before taking an entry.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        /**
         * A single picture URL kept beside picList; the two are not linked here.
         */
        private String picUrl;
        private String catName;
        private String countryName;
        private String fromAddress;
        private String toAddress;
        private String mobile;
        private String email;
        /**
         * accid and token travel with each post's contact data; MemberInfo names the same pair as
         * IM account and IM token.
         */
        private String accid;
        private String token;
        /**
         * Kept as a long number; no unit is fixed here.
         */
        private long sendDate;
        /**
         * Weight and size are text, not numbers, so they must be parsed before any arithmetic.
         */
        private String goodsWeight;
        private String goodsSize;
        private List<PicListBean> picList;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getCatName() {
            return catName;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        public String getToAddress() {
            return toAddress;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getAccid() {
            return accid;
        }

        public String getToken() {
            return token;
        }

        public long getSendDate() {
            return sendDate;
        }

        public String getGoodsWeight() {
            return goodsWeight;
        }

        public String getGoodsSize() {
            return goodsSize;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public static class PicListBean {

            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
