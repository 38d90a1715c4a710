package com.privaria.yijiamall.model;

/** Reply of the news (rich text) detail request: title and HTML content. */
public class RichTextBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
