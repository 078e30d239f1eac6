/*
 * Builds Retrofit clients for the gift module. Each static getter calls initRetrofit with one base
 * URL on a single shared instance. That call replaces mRetrofit and giftService every time, so
 * each getter builds a new Retrofit and returns a new service. A service obtained earlier keeps
 * the base URL it was built with. mOkHttpClient and mRetrofit are inherited from Api.
 */
package com.ralrevel.module_gift.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GiftApi extends Api {

    private GiftService giftService;

    public GiftApi() {
        Api.getInstance();
    }

    /**
     * Holder idiom: the shared instance is created only when one of the static getters first
     * touches this class.
     */
    private static class MainApiHolder {
        static GiftApi instance = new GiftApi();
    }

    /**
     * Rebuilds and overwrites shared state on each call, so two callers racing on different base
     * URLs can each read the other's giftService from the field.
     */
    public GiftApi initRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        // Must follow the assignment to mRetrofit, since the service is created from the client
        // that was just built.
        giftService = mRetrofit.create(GiftService.class);
        return this;
    }

    /**
     * 充值接口
     */
    public static GiftService getRechargeDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.RECHARGE_BASE_URL).giftService;
    }

    /**
     * vip特权接口
     */
    public static GiftService getVIPDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.VIP_BASE_URL).giftService;
    }

    /**
     * 盲盒接口
     */
    public static GiftService getBoxDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.BOX_BASE_URL).giftService;
    }

    /**
     * 普通接口
     */
    public static GiftService getBaseDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.BASE_URL).giftService;
    }
}
