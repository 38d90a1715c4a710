/*
 * Two-level category reply: top categories with an id and a picture, each holding a list of
 * children with an id, a picture and names in three languages.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Market categories with their second-level children. */
public class MarketClassify extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Top entries carry no name fields; only the children do.
         */
        private String id;
        private String catPic;
        /**
         * Null when unset; check it before iterating the children.
         */
        private List<GoodsErListBean> goodsErList;

        public String getId() {
            return id;
        }

        public String getCatPic() {
            return catPic;
        }

        public List<GoodsErListBean> getGoodsErList() {
            return goodsErList;
        }

        public static class GoodsErListBean {

            private String id;
            private String catPic;
            private String name;
            /**
             * enName and arabName are alternatives to name, and this class does not pick one.
             */
            private String enName;
            private String arabName;

            public String getId() {
                return id;
            }

            public String getCatPic() {
                return catPic;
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
        }
    }
}
