/*
 * Shows a news page in two stages through the single show() helper, which writes both the marquee
 * title and the WebView body. init() fills them from the intent's headline and then starts a
 * request only when an id was passed. A successful reply overwrites both views; a failed or
 * non-"000" reply leaves the headline shown. initBundleData must have run before init, since init
 * reads both fields.
 */
package com.privaria.yijiamall.view.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.widget.MarqueeTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 新闻详情. Shows the headline passed as "content" at once, then loads the news item "id" from
 * index/newsdetails and shows its title and HTML body.
 */
public class RichTextActivity extends BaseActivity {

    /**
     * Package-private because RichTextActivity_ViewBinding assigns them.
     */
    ImageView richTextReturn;
    MarqueeTextView richTextViewAnimator;
    WebView richTextViewWb;

    private String content;
    private String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rich_text;
    }

    @Override
    protected void initBundleData() {
        // Either extra may be missing and so null: a null content becomes an empty body and a null
        // or empty id means no request.
        content = getIntent().getStringExtra("content");
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void init() {
        // Selected so the marquee title scrolls.
        richTextViewAnimator.setSelected(true);
        // htmlEncode escapes markup, so a headline such as "a<b" shows literally in the WebView
        // instead of being parsed; the title view still gets the raw string.
        show(content, TextUtils.htmlEncode(content == null ? "" : content));
        if (!TextUtils.isEmpty(id)) {
            getNewsDetail();
        }
    }

    private void show(String title, String html) {
        richTextViewAnimator.setText(title);
        // A null html is loaded as an empty page rather than passed to the WebView.
        richTextViewWb.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    private void getNewsDetail() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // bindToLifecycle ties the request to the activity's lifecycle; the call runs on the io
        // scheduler and the reply is handled on the main thread, where the views may be changed.
        RetrofitUtil.Api().newsDeatil(map)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissProgressDialog();
                    // Any other code keeps the headline passed in.
                    if ("000".equals(bean.getCode()) && bean.getData() != null) {
                        String title = bean.getData().getTitle();
                        // The server body is loaded as HTML without escaping, unlike the
                        // placeholder; an empty title falls back to the headline that was passed
                        // in.
                        show(TextUtils.isEmpty(title) ? content : title, bean.getData().getContent());
                    }
                }, e -> {
                    dismissProgressDialog();
                    // The progress dialog is dismissed on this path too, so a failed request
                    // doesn't leave it showing.
                    LLog.d(e.getMessage());
                });
    }

    public void onViewClicked() {
        finish();
    }
}
