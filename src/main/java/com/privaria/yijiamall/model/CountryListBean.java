/*
 * Selectable country list reply: each entry has a default and English name, an image URL and a
 * check flag.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Countries the user can choose; check marks the chosen one. */
public class CountryListBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String nameEng;
        private String imgSrc;
        /**
         * Defaults to false; setCheck is the only way this class changes it, so keeping a single
         * true entry is up to the caller.
         */
        private boolean check;

        public String getName() {
            return name;
        }

        public String getNameEng() {
            return nameEng;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
