/*
 * Holds a reply listing the user's own publications; each entry nests its own list of picture
 * holders, so a picture URL is reached through data, then an entry, then its pictures.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** The user's own publications. */
public class MypublishList extends CommonBean {

    /**
     * Null until filled; getData hands back this same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String buyType;  // 1 purchase, 2 second-hand, 3 LCL, 4 agent buying
        private String mobile;
        /**
         * Kept as a long number; no unit is fixed here.
         */
        private long createDate;
        /**
         * Each picture sits in its own holder object rather than as a bare string.
         */
        private List<PicUrlBean> picUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBuyType() {
            return buyType;
        }

        public String getMobile() {
            return mobile;
        }

        public long getCreateDate() {
            return createDate;
        }

        public List<PicUrlBean> getPicUrl() {
            return picUrl;
        }

        public static class PicUrlBean {

            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
