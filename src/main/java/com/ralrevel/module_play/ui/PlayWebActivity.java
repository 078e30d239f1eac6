/*
 * Shows a page in a WebView with JavaScript on and a plain WebViewClient, so links open inside the
 * view rather than being handed to another app. The back key walks the page history first and
 * closes the screen only when no earlier page is left.
 */
package com.ralrevel.module_play.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.module_play.R;

/**
 * 试玩网页：banner 页面和 H5 游戏，地址来自 extra "url"。
 */
public class PlayWebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int initLayoutId() {
        return R.layout.play_activity_web;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.play_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a client set, link navigation would leave this screen for another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles("试玩");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView's history before letting the activity handle back and
        // finish.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
