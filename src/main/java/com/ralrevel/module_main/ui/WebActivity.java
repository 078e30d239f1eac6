/*
 * Hosts a WebView page whose address, optional title and cover image come from the launching
 * Intent's extras. onStart reads the extras. When isCheckToken is true, which is the default, it
 * asks the presenter to verify the token first and loads the page only from doTokenSuccess;
 * otherwise it loads straight away. isRefresh makes this happen once, because requestData and
 * several callbacks clear it, so coming back to the screen keeps the page. Page scripts can call
 * back through a bridge named android, listed external schemes go to other apps, and file-chooser
 * requests open a system image picker whose result reaches the pending callback in
 * onActivityResult.
 */
package com.ralrevel.module_main.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.StatusBarUtils;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.WebActPresenter;
import com.ralrevel.module_main.view.WebActView;

@Route(path = "/home/web/Activity")
public class WebActivity extends BaseActivity<WebActPresenter, MainModel> implements WebActView {

    /**
     * Request code tying the picker started in openImageChooserActivity to the branch in
     * onActivityResult.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    private WebView main_webView;
    private String url;
    /**
     * Cover layout over the web view, hidden when no image URL is given or when the page logs its
     * init message.
     */
    private LinearLayout ll;

    private String gameImageUrl;
    private ImageView imageView;
    /**
     * Starts true so the first onStart loads the page. It is cleared once loading begins, on
     * in-page navigation and on returning from the file chooser, so later onStart calls do
     * nothing.
     */
    private boolean isRefresh=true;
    /**
     * Read from the "isCheckToken" extra with a default of true; it decides both the token check
     * and whether a ticket is appended to the URL.
     */
    private boolean isCheckToken;
    /**
     * When true, the ticket is joined with "&" for URLs that already carry a query string;
     * otherwise it is joined with "?".
     */
    private boolean source;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_web;
    }

    @Override
    protected void initView() {
        main_webView = findViewById(R.id.main_webView);
        ll = findViewById(R.id.webview_ll);
        imageView = findViewById(R.id.web_start_image);
        main_webView = findViewById(R.id.main_webView);
        StatusBarUtils.setStatusBar(getWindow(), true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isRefresh) {
            isCheckToken = getIntent().getBooleanExtra("isCheckToken", true);
            source = getIntent().getBooleanExtra("source", false);
            gameImageUrl = getIntent().getStringExtra("imageUrl");
            // The cover image is set before the token check, so it shows while the check is
            // pending.
            if (!TextUtils.isEmpty(gameImageUrl)) {
                GlideUtils.setCornersRadiusImage(imageView, gameImageUrl, 10, R.mipmap.icon_new_start);
            }
            if (!isCheckToken) {
                requestData();
            } else {
                // The page loads only after doTokenSuccess; on failure a toast is shown and the
                // web view stays empty.
                mPresenter.doToken();
            }
        }
    }

    private void requestData() {
        // loaded once; coming back to the screen keeps the page as it was
        isRefresh = false;
        url = getIntent().getStringExtra("url");
        gameImageUrl = getIntent().getStringExtra("imageUrl");
        if (TextUtils.isEmpty(gameImageUrl)){
            ll.setVisibility(View.GONE);
        }
        String title = getIntent().getStringExtra("title");
        // A missing url extra does nothing and an empty one shows a toast; with no title extra the
        // toolbar is hidden.
        if (null != url) {
            if (url.equals("")) {
                Toast.makeText(this, "没有上传地址", Toast.LENGTH_SHORT).show();
            } else {
                if (title == null) {
                    hideToolBar();
                } else {
                    setTitles(title);
                }
                webView();
            }
        }
    }

    @Override
    public void doTokenSuccess(Object msg) {
        requestData();
    }

    @Override
    public void doTokenFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    /**
     * Reachable from page scripts through the bridge added in webView(), so a page can call
     * android.finshActivity() to close the screen.
     */
    @JavascriptInterface
    public void finshActivity() {
        finish();
    }


    private void webView() {
        // Remote debugging of web contents follows the app's debuggable flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        if (MyUtil.isEmpty(url)) {
            ToastUtils.showToast(mContext, "此功能尚未开放");
            return;
        }
        //将本类以 "android" 名称暴露给 js 调用
        main_webView.addJavascriptInterface(this, "android");
        WebSettings webSettings = main_webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js代码执行
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//打开window.open
        webSettings.setDomStorageEnabled(true); //localstorage
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        main_webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Any navigation also counts as loaded, so a later onStart won't reload the
                // starting URL.
                isRefresh = false;
                if (url == null) {
                    return false;
                }
                try {
                    // Listed app schemes, plus mailto and tel, open through an ACTION_VIEW intent;
                    // if starting it throws, false lets the WebView try the URL itself.
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("mailto:") //邮箱
                            || url.startsWith("tel:")//电话
                            || url.startsWith("mqqwpa://") //QQ
                            || url.startsWith("baiduhaokan://")//百度好看视频
                            || url.startsWith("snssdk1112://") // 抖音
                            || url.startsWith("aqiyi://")) {   // 爱奇艺视频
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP,会导致crash)
                    return false;
                }
                //其余url在当前WebView中加载
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                System.out.println("页面加载完成：url=" + s);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes a page with a certificate error fail to load instead of
                // continuing.
                handler.cancel();
            }
        });
        if (isCheckToken) {
            if (source) {
                main_webView.loadUrl(url + "&ticket=" + AppConfig.getToken());
            } else {
                main_webView.loadUrl(url + "?ticket=" + AppConfig.getToken());
            }
        } else {
            main_webView.loadUrl(url);
        }
        // The chrome client is attached after loadUrl; alerts, console messages and file-chooser
        // requests go through it.
        main_webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // A non-cancelable dialog replaces the default alert, and result.confirm() on OK
                // releases the script that is waiting on the alert.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("MyApplication", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
                String message = consoleMessage.message();
                if (message != null) {
                    // A console line containing "action":"init" is taken as the page's ready
                    // signal and hides the cover layout.
                    if (message.contains("\"action\":\"init\"")) {
                        ll.setVisibility(View.GONE);
                        Log.d("MyApplication", "游戏加载完成");
                    }
                }
                return true;
            }

            // These openFileChooser overloads carry no @Override; each stores a single-URI
            // callback for onActivityResult to answer.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Stores the multi-URI callback; returning true tells the WebView that the chooser
                // is handled and the callback will be answered.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });
        main_webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //交给系统处理下载链接
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            isRefresh = false;
            // With no callback pending there is nothing to answer, though isRefresh has already
            // been cleared so the page is not reloaded on return.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancel or missing data gives null, which is what the single-URI callback receives.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            // The multi-URI callback is answered first when it is set.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // Stays null on cancel, so the callback gets null; clearing it afterwards lets the next
        // chooser request start fresh.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When getDataString is non-null, results becomes that single URI in place of any
                // array built from clip data.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // The picker asks for images whatever accept type the page requested.
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"),
                FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Pending callbacks are kept as fields so the result in onActivityResult can reach the one the
     * chrome client set; each is nulled once answered.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
}
