/*
 * Reply with one data object: a picture URL and the group count, the count kept as a string.
 */
package com.privaria.yijiamall.model;

/** Group-buy banner: picture and group count. */
public class GroupMsg extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        /**
         * Text, so null rather than 0 when unset.
         */
        private String pintuanNum;

        public String getImg() {
            return img;
        }

        public String getPintuanNum() {
            return pintuanNum;
        }
    }
}
