/*
 * Shares a link to WeChat, QQ or Weibo. The WeChat and Weibo paths first check that the app is
 * present and show a toast and return when it is not; the QQ path passes the page fields to the
 * Tencent SDK, whose result goes to the given listener. WeChat gets a webpage message with an
 * optional scaled thumbnail, QQ a default link share, and Weibo a plain-text intent aimed only at
 * its package.
 */
package com.ralrevel.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.ralrevel.lib_base.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * Shares a web page to WeChat (chat or moments), QQ or Weibo.
 */
public class ShareUtils {

    /** scene 0: a WeChat chat, 1: moments. */
    public static void shareWx(Context context, String appId, String url, String title, String desc, Bitmap thumb, int scene) {
        // The last argument turns on the SDK's signature check for this app id.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        // Checked before registering, so nothing is sent when WeChat is absent; the toast says
        // WeChat is not installed.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, "您还没有安装微信");
            return;
        }
        api.registerApp(appId);
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = desc;
        if (thumb != null) {
            // The thumbnail is always scaled to 120 by 120 with filtering before it is attached.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Time-based so each request gets a distinct transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene value other than 1 goes to a chat, not only 0.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public static void shareQQ(Activity activity, String appId, String url, String title, String summary, String imageUrl, IUiListener listener) {
        Bundle params = new Bundle();
        // The default type shares a link with title, summary and image.
        params.putInt(Tencent.SHARE_TO_QQ_KEY_TYPE, Tencent.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(Tencent.SHARE_TO_QQ_TITLE, title);
        params.putString(Tencent.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(Tencent.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(Tencent.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        // A Tencent instance is created on each call from the application context; the share
        // result goes to the listener.
        Tencent.createInstance(appId, activity.getApplicationContext()).shareToQQ(activity, params, listener);
    }

    /** Hands the text and link to the Weibo app. */
    public static void shareWeibo(Activity activity, String title, String content, String url, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Restricting the package keeps the system chooser from offering other apps.
        intent.setPackage("com.sina.weibo");
        // Title, content and link are joined with single spaces; a null part appears as the text
        // "null".
        intent.putExtra(Intent.EXTRA_TEXT, title + " " + content + " " + url);
        // No activity in the Weibo package resolves the intent when the app is absent, so a toast
        // says Weibo is not installed.
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            ToastUtils.showToast(activity, "您还没有安装微博");
            return;
        }
        activity.startActivity(intent);
    }
}
