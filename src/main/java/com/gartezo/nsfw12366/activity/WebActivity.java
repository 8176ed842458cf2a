/*
 * Loads one page into a WebView with JavaScript and DOM storage enabled, and exposes this activity
 * to scripts as the "android" object. The page can call login or shiming; each starts another
 * screen for a result under its own request code, and onActivityResult then reloads the page. The
 * back arrow walks the WebView's history before it closes the screen.
 */
package com.gartezo.nsfw12366.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gartezo.nsfw12366.R;

/**
 * An in-app web page: extras title and url. A page can ask, through the "android" bridge, for the
 * login or the real-name check; when that screen answers RESULT_OK the page given back (or the
 * current one) is loaded again.
 */
public class WebActivity extends BaseActivity {
    private static final int REQUEST_LOGIN = 1;
    private static final int REQUEST_SHIMING = 2;

    private WebView webView;
    private TextView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_web;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initView() {
        lightStatusBar = true;
        titleView = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // Only the methods marked @JavascriptInterface, login and shiming, can be called from the
        // page.
        webView.addJavascriptInterface(this, "android");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first steps through the pages visited in this WebView; the screen closes
                // only when there is no page left to return to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        titleView.setText(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    //页面要求登录，登录后回到 url
    @JavascriptInterface
    public void login(String url) {
        // Called by page script on a WebView thread, not the main thread.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("type", "web");
        intent.putExtra("url", url);
        startActivityForResult(intent, REQUEST_LOGIN);
    }

    //页面要求实名认证
    @JavascriptInterface
    public void shiming() {
        Intent intent = new Intent(this, SheZhiActivity.class);
        intent.putExtra("type", "web");
        startActivityForResult(intent, REQUEST_SHIMING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == REQUEST_LOGIN || requestCode == REQUEST_SHIMING)) {
            // A result with no data, or with no url extra, reloads the current page. For example,
            // a login that returns url "x" loads x, while shiming with no extras reloads the same
            // page.
            String url = data == null ? null : data.getStringExtra("url");
            webView.loadUrl(url != null ? url : webView.getUrl());
        }
    }
}
