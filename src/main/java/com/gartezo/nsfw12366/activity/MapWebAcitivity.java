/*
 * Shows the page from the "url" extra in a WebView set up for an interactive map, with JavaScript,
 * DOM storage, zoom, a wide viewport and file access turned on. Geolocation data is kept in a
 * baidudata folder under the cache directory. initView must run before initData, because initData
 * loads the url into the view that initView finds. The back arrow only finishes the screen.
 */
package com.gartezo.nsfw12366.activity;

import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.gartezo.nsfw12366.R;

public class MapWebAcitivity extends BaseActivity {
    private WebView webView;
    private ImageView backButton;

    @Override
    protected int getLayoutId() {
        return R.layout.act_map_webview;
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.webview);
        // This plain client is replaced by the one set below, which adds geolocation handling.
        webView.setWebChromeClient(new WebChromeClient());
        //支持弹出窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        //设置缩放支持
        webView.getSettings().setSupportZoom(true);
        //启用内置缩放装置
        webView.getSettings().setBuiltInZoomControls(true);
        //设置宽度
        webView.getSettings().setUseWideViewPort(true);
        //适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        //启动断缓存
        webView.getSettings().setAppCacheEnabled(true);
        //启用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        //设置允许加载本地文件
        webView.getSettings().setAllowFileAccess(true);
        String dir = MapWebAcitivity.this.getCacheDir() + "/baidudata";
        webView.getSettings().setGeolocationDatabasePath(dir);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links are loaded into this same view; the method always returns
                // the default result, whatever the scheme.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(
                    String origin, GeolocationPermissions.Callback callback) {
                // Location is granted at once to every origin that asks, and the false argument
                // means the grant is not remembered.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        //返回上一页
        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapWebAcitivity.this.finish();
            }
        });
    }
}
