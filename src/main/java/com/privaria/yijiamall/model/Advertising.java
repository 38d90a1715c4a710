/*
 * Holds one data object with an image URL; unlike most replies here it has no code or message.
 */
package com.privaria.yijiamall.model;

/** The start-up advertisement. */
public class Advertising {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
