/*
 * Holds the first-level categories of purchase requests or materials, each with an id, names in
 * three languages and a picture.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** First-level categories of purchase requests / materials. */
public class QiuGouFirstCat extends CommonBean {

    /**
     * Declared in this class itself, and isSuccess reads this field.
     */
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /**
         * Three name variants; which one is shown is chosen by the caller, not here.
         */
        private String name;
        private String enName;
        private String arabName;
        private String catPic;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEnName() {
            return enName;
        }

        public String getArabName() {
            return arabName;
        }

        public String getCatPic() {
            return catPic;
        }
    }
}
