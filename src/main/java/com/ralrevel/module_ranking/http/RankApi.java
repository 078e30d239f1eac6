/*
 * A singleton, built lazily through the holder class, that reuses the base Api's OkHttp client.
 * Each getVIPDefault call rebuilds Retrofit against VIP_BASE_URL and returns a fresh RankService
 * created from it.
 */
package com.ralrevel.module_ranking.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RankApi extends Api {

    private RankService rankService;

    public RankApi() {
        Api.getInstance();
    }

    private static class RankApiHolder {
        /**
         * Created once, on first use of the holder class; the JVM's class initialisation makes
         * that thread-safe.
         */
        static RankApi instance = new RankApi();
    }

    public RankApi initRetrofit(String baseUrl) {
        // The pattern only changes how Date fields parse; the ranking beans hold strings and ints.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        // Replaces this instance's mRetrofit on each call, so the last base URL passed in is the
        // one in use.
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        rankService = mRetrofit.create(RankService.class);
        return this;
    }

    /**
     * vip特权接口
     */
    public static RankService getVIPDefault() {
        // Builds a new Retrofit and service on every call, so keeping the returned RankService
        // avoids rebuilding it for each request.
        return RankApiHolder.instance.initRetrofit(ApiService.VIP_BASE_URL).rankService;
    }
}
