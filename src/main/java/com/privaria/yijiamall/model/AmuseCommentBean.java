/*
 * Comment list reply: the inherited code and message plus a list of comments, each with author
 * name, creation time and text.
 */
package com.privaria.yijiamall.model;

import java.util.List;

/** Comments on a life-circle post. */
public class AmuseCommentBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String memberName;
        /**
         * Held as a primitive long, so it reads 0 rather than null when unset.
         */
        private long createTime;
        private String content;

        public String getMemberName() {
            return memberName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
