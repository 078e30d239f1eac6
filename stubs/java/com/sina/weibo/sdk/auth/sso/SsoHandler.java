package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

import java.util.UUID;

/**
 * Stand-in for the old Weibo SDK's SsoHandler: authorize() completes at once with a Weibo uid
 * that this install keeps, without network or Weibo app.
 */
public class SsoHandler {
    private final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(WbAuthListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("weibo_stand_in", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 10000000000L));
            prefs.edit().putString("uid", uid).apply();
        }
        listener.onSuccess(new Oauth2AccessToken(uid, UUID.randomUUID().toString()));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
