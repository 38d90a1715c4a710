/*
 * Slide list reply that reports success with a boolean instead of CommonBean's code string, since
 * it does not extend CommonBean.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Banner slides of a page (home, classify, login, materials). */
public class BannerSlide {

    /**
     * Primitive, so an unset value reads as false.
     */
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each slide carries an id, a target href, its kind toType and a picture URL, all strings that
     * are null when unset.
     */
    public static class DataBean {

        private String id;
        private String href;
        private String toType;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getHref() {
            return href;
        }

        public String getToType() {
            return toType;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
