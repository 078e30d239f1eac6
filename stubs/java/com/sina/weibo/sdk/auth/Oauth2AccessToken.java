package com.sina.weibo.sdk.auth;

/**
 * Stand-in for the old Weibo SDK's Oauth2AccessToken: the signed-in Weibo user.
 */
public class Oauth2AccessToken {
    private final String uid;
    private final String token;

    public Oauth2AccessToken(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
