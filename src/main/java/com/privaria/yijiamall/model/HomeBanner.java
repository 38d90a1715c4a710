/*
 * Banner list reply; each entry has an id, a kind, a target and an image URL, all strings.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Home banner; toType picks goods, shop or an activity page. */
public class HomeBanner extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String toType;
        /**
         * Target of the entry; what it refers to depends on toType.
         */
        private String href;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getToType() {
            return toType;
        }

        public String getHref() {
            return href;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
