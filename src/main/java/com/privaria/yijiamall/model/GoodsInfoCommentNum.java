/*
 * Review count reply: a list of count groups, each with the total and the counts per kind as ints.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Review counts of a goods item by kind. */
public class GoodsInfoCommentNum extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Ints default to 0, so an unset count reads as none rather than null.
         */
        private int allCount;
        private int haopingCount;
        private int zhongpingCount;
        private int chapingCount;
        private int tupianCount;

        public int getAllCount() {
            return allCount;
        }

        public int getHaopingCount() {
            return haopingCount;
        }

        public int getZhongpingCount() {
            return zhongpingCount;
        }

        public int getChapingCount() {
            return chapingCount;
        }

        public int getTupianCount() {
            return tupianCount;
        }
    }
}
