/*
 * Builds the Retrofit-backed ShareService for the share module on one shared ShareApi instance.
 * Each static getter rebuilds that instance's Retrofit against its own base URL and returns the
 * freshly created service, so a service fetched earlier keeps the base URL it was created with.
 */
package com.ralrevel.share.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShareApi extends Api {

    private ShareService shareService;

    public ShareApi() {
        Api.getInstance();
    }

    /**
     * The JVM creates the one instance the first time a getter uses it.
     */
    private static class ShareApiHolder {
        static ShareApi instance = new ShareApi();
    }

    /**
     * Overwrites mRetrofit and shareService on each call, reusing the inherited mOkHttpClient.
     */
    public ShareApi initRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        shareService = mRetrofit.create(ShareService.class);
        return this;
    }

    /**
     * 分享域名接口
     */
    public static ShareService getShareDefault() {
        return ShareApiHolder.instance.initRetrofit(ApiService.SHARE_BASE_URL).shareService;
    }

    /**
     * 盒子接口(签名)
     */
    public static ShareService getBaseDefault() {
        return ShareApiHolder.instance.initRetrofit(ApiService.BASE_URL).shareService;
    }
}
