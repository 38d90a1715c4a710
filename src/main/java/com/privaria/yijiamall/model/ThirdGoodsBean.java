/*
 * Holds a flat list of second- or third-level goods categories, each with an id, names in three
 * languages and a picture.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Second/third-level goods categories. */
public class ThirdGoodsBean extends CommonBean {

    /**
     * Null until filled; the entries do not mark their level, so the caller must know which level
     * it asked for.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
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
