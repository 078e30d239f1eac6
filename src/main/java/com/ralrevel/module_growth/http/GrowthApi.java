/*
 * Builds the growth module's Retrofit service on top of Api's inherited fields. One lazily created
 * instance is shared; its initRetrofit sets up Gson and RxJava2 adapters for a base URL and stores
 * the resulting GrowthService.
 */
package com.ralrevel.module_growth.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GrowthApi extends Api {

    private GrowthService growthService;

    public GrowthApi() {
        Api.getInstance();
    }

    /**
     * The JVM initializes this holder class, and so creates the instance, once, on the first call
     * that touches it.
     */
    private static class GrowthApiHolder {
        static GrowthApi instance = new GrowthApi();
    }

    /**
     * Replaces mRetrofit and growthService on each call, so every getVIPDefault call builds a
     * fresh Retrofit on the shared instance.
     */
    public GrowthApi initRetrofit(String baseUrl) {
        // The date format only affects java.util.Date fields of responses.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        growthService = mRetrofit.create(GrowthService.class);
        return this;
    }

    /**
     * vip特权接口
     */
    public static GrowthService getVIPDefault() {
        return GrowthApiHolder.instance.initRetrofit(ApiService.VIP_BASE_URL).growthService;
    }
}
