/*
 * Shows the distribution rules web page in a WebView under a toolbar whose only working button is
 * back. initBundleData takes the "url" extra and falls back to the rules address in the member
 * info. init then sets up the toolbar, configures the WebView and loads the address, but only when
 * one was found.
 */
package com.privaria.yijiamall.view.activity;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;

/**
 * 分销规则. Shows the distribution rules page the way RegistrationAgreementActivity shows it for
 * type "2": the "url" extra, or else the rules address held in the member info (getFenxiaoSter).
 */
public class FenxiaoGuizeActivity extends BaseActivity {

    /**
     * Package-private because FenxiaoGuizeActivity_ViewBinding assigns it.
     */
    WebView webView;

    private String url;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fenxiao_guize;
    }

    @Override
    protected void initBundleData() {
        url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            // Used only when the caller sent no "url" extra or an empty one.
            url = holder.getMemberInfo().getFenxiaoSter();
        }
    }

    @Override
    protected void init() {
        initToolBar(1, getResources().getString(R.string.distribution_rules), new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void locationClick() {

            }

            @Override
            public void menuClick() {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void searchClick(EditText searchEdt) {

            }

            @Override
            public void richScan() {

            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Together with wide viewport and overview mode, this makes the page start zoomed out to
        // the screen width with text laid out in one column, while pinch zoom stays available.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.requestFocus();
        // When both sources are empty, nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
