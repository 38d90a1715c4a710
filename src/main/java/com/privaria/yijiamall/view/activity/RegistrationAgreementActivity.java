/*
 * Shows a web page in a WebView under a toolbar whose title depends on the "type" intent extra.
 * init reads "type" and picks a title, sets up a toolbar whose back action closes the screen, then
 * reads the "url" extra, configures zoom and fit-to-screen settings, and loads the page.
 */
package com.privaria.yijiamall.view.activity;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import butterknife.BindView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;

public class RegistrationAgreementActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    private String url;
    private String title;
    private String type;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_registration_agreement;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        type = getIntent().getStringExtra("type");
        // A type of "1" gives the registration agreement title and "2" the distribution rules
        // title; any other value, or no extra, leaves title null, and it is passed to initToolBar
        // unchanged.
        if (TextUtils.equals("1",type)){
            title = getResources().getString(R.string.registration_agreement);
        }else if (TextUtils.equals("2",type)){
            title = getResources().getString(R.string.distribution_rules);
        }
        // Only returnClick acts, by finishing the activity; every other toolbar callback is empty.
        initToolBar(1, title, new ToolBarClickListener() {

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
        url = getIntent().getStringExtra("url");

        //支持javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //扩大比例的缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // Together with setLoadWithOverviewMode, the wide viewport renders the page at its own
        // width and then zooms it out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webView.requestFocus();
        // The settings above are applied before this call so they already hold for the first load;
        // url is used exactly as received from the intent.
        webView.loadUrl(url);

    }
}
