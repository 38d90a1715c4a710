/*
 * Ad slot list reply; each entry names its slot and gives a kind, a target and a picture URL.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Home advertising slots; position names the slot, toType "0" goods / "1" shop. */
public class HomeAD extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String position;
        private String toType;
        /**
         * The target given here is read according to toType, so both fields are needed together.
         */
        private String href;
        private String imageUrl;

        public String getPosition() {
            return position;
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
