/*
 * Holds one page of purchase-request or classified entries, each with text, two phone fields, a
 * creation time and a nested list of pictures. It does not extend CommonBean and keeps its own
 * success flag, which is the only status this class carries.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** One page of purchase requests / classifieds. */
public class QiuGouData {

    private boolean success;
    /**
     * Null until filled; the getter returns the stored list itself.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        /**
         * shoujihao and mobile are separate fields; nothing here says which one to show.
         */
        private String shoujihao;
        private String mobile;
        /**
         * Kept as a long number; no unit is fixed here.
         */
        private long createDate;
        private List<PicListBean> picList;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getShoujihao() {
            return shoujihao;
        }

        public String getMobile() {
            return mobile;
        }

        public long getCreateDate() {
            return createDate;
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
