/*
 * Holds a list of header-picture entries for the purchase-request sections, each giving one image
 * URL.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Header pictures of the purchase-request sections. */
public class QiuGouClassify extends CommonBean {

    /**
     * Null until filled; check it before indexing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
