/*
 * Holds one shop's goods categories in two levels: each top-level entry has an id, names in three
 * languages and a nested list of its subcategories, which carry the same four fields. The nested
 * type has no list of its own, so the tree is exactly two levels deep.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Goods categories of one shop, two levels. */
public class ShopGoodsClassBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String enName;
        private String arabName;
        /**
         * Null when a top category comes without a subcategory list; the getter returns it as
         * stored.
         */
        private List<QlCompanysGoodsCatListBean> qlCompanysGoodsCatList;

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

        public List<QlCompanysGoodsCatListBean> getQlCompanysGoodsCatList() {
            return qlCompanysGoodsCatList;
        }

        /**
         * Same fields as its parent entry but no further list, so the tree ends here.
         */
        public static class QlCompanysGoodsCatListBean {

            private String id;
            private String name;
            private String enName;
            private String arabName;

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
        }
    }
}
