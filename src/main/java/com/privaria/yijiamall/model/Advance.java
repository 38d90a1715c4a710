/*
 * Balance reply: the inherited code and message plus one data object whose advance reads 0.0 when
 * unset.
 */
package com.privaria.yijiamall.model;

/** The member's advance (yijia coin) balance. */
public class Advance extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double advance;

        public double getAdvance() {
            return advance;
        }
    }
}
