/*
 * Shows one of two bundled HTML pages in a WebView, chosen by the int extra "type". A value of 0
 * or a missing extra loads yinsi.html; any other value loads register.html with the agreement
 * title.
 */
package com.ralrevel.module_main.ui.setting;

import android.os.Bundle;
import android.webkit.WebView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.module_main.R;

public class YinsiActivity extends BaseActivity {
    private WebView webView;

    private int type = 0;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_yinsi;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }

        webView = findViewById(R.id.yinsi_webview);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);

        // Any nonzero type, not only 1, selects the register page.
        if (type == 0) {
            setTitles(R.string.yinsi);
            webView.loadUrl("file:///android_asset/yinsi.html");
        } else {
            setTitles(R.string.UserRegisterAgreement);
            webView.loadUrl("file:///android_asset/register.html");
        }

    }
}
