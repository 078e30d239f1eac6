package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Stand-in for the old Weibo SDK's WbSdk (a sign-in service; served by no registry here in this
 * API). It calls no network; its sign-in (SsoHandler) completes with an identity kept for this
 * install.
 */
public class WbSdk {
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    /** The stand-in signs in itself, as if Weibo were there. */
    public static boolean isWbInstall(Context context) {
        return true;
    }
}
