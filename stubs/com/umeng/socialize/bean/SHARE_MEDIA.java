// Stand-in for Umeng share (not served by any registry): minimal working replacement of the members this app calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"), SINA("新浪微博"), QQ("QQ"), QZONE("QQ空间"),
    MORE("更多"), SMS("短信"), EMAIL("邮件"), FLICKR("Flickr"), FOURSQUARE("Foursquare"), TUMBLR("Tumblr"),
    POCKET("Pocket"), PINTEREST("Pinterest"), INSTAGRAM("Instagram"), GOOGLEPLUS("Google+"), YNOTE("有道云笔记"),
    EVERNOTE("印象笔记");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /** The name the share board shows for this platform. */
    public String getShowWord() {
        return showWord;
    }
}
