package com.sina.weibo.sdk.auth;

/**
 * Stand-in for the old Weibo SDK's WbAuthListener.
 */
public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
