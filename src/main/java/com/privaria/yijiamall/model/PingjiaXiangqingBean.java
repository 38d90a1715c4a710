/*
 * Holds the user's review of an ordered goods item as a list of entries, each with text, a numeric
 * sincerity score and a nested list of picture holders.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** The user's review of one ordered goods item. */
public class PingjiaXiangqingBean extends CommonBean {

    /**
     * Null until filled; the review is read from the entries of this list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        /**
         * An int with no range enforced here; an absent value reads as 0.
         */
        private int sincerity;
        private List<PingPicListBean> pingPicList;

        public String getContent() {
            return content;
        }

        public int getSincerity() {
            return sincerity;
        }

        public List<PingPicListBean> getPingPicList() {
            return pingPicList;
        }

        public static class PingPicListBean {

            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
