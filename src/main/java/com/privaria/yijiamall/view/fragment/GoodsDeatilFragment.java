/*
 * Shows a product's rich-text description in a WebView. The WebView is configured in initView, and
 * initData requests the product info with page 1 and page size 1, because only the infomation
 * field of the response is read. A 000 response with non-empty text is wrapped in a small HTML
 * page that scales images to the screen width and is loaded without a base URL. Any other outcome
 * leaves the WebView blank.
 */
package com.privaria.yijiamall.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.GoodsInfo;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件描述：圖文詳情
 */
public class GoodsDeatilFragment extends BaseFragment {
    /**
     * Set by GoodsDeatilFragment_ViewBinding and dereferenced in initView, so the binding has to
     * come first.
     */
    WebView goodsInfoDeatilWeb;
    //网络设置
    private WebSettings settings;
    //商品id
    private String goodsId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LLog.e("bundle2 = " + getArguments());
        goodsId = (String) getArguments().get("goodsId");
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_goods_deatil_fragment;
    }

    @Override
    protected void initView(View view) {
        settings = goodsInfoDeatilWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);// 启用地理定位
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE makes loads skip the cache and go to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // openWebView replaces this layout algorithm before any content is loaded.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    protected void initData() throws NullPointerException {

        goodsInfo();
    }

    //请求数据
    private void goodsInfo() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("goodsId", goodsId);
        }
        map.put("pageNum", "1");
        map.put("pageSize", "1");
        map.put("appraiseType", "");
        map.put("countryId", AppHolder.getCountryId());
        LLog.d("" + map);
        RetrofitUtil.Api().goodsInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<GoodsInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GoodsInfo baseEntry) {
                        LLog.e("??????????????????????????S");
                        dismissProgressDialog();
                        if (TextUtils.equals(baseEntry.getCode(), "000")) {
                            String info = baseEntry.getData().getInfomation();
                            if (!TextUtils.isEmpty(info))
                                openWebView(goodsInfoDeatilWeb, info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LLog.e("goodsInfo error: " + e);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 在webview中显示html内容
     *
     * @param url html正文
     */
    private void openWebView(WebView webView, String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 19表示API 4.4
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // With a null base URL the page has no origin to resolve against, so relative image paths
        // in the description won't load; only absolute URLs do.
        webView.loadDataWithBaseURL(null, getHtmlData(url), "text/html", "utf-8", null);
        // JavaScript, switched on in initView, is turned off once this load has been started.
        webView.getSettings().setJavaScriptEnabled(false);
    }

    /**
     * 把正文包装成带图片自适应样式的html
     *
     * @param bodyHTML
     * @return
     */
    private String getHtmlData(String bodyHTML) {
        //自适应手机宽度css 样式
        String head = "<head><style>img{max-width: 100%; width:auto; height: auto;}</style></head>";
        // For example, "<p>Hi</p>" becomes
        // "<html><head><style>…</style></head><body><p>Hi</p></body></html>". The style caps each
        // image at the page width and lets its height follow the aspect ratio.
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
