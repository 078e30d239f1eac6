/*
 * Builds Retrofit services for several base URLs from one shared instance. Each static getter
 * calls initRetrofit on the lazily created singleton, which rebuilds mRetrofit around the
 * inherited mOkHttpClient and replaces mainService, then returns that fresh service.
 */
package com.ralrevel.module_main.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainApi extends Api {
    private MainService mainService;

    public MainApi(){
        Api.getInstance();
    }

    public MainApi initRetrofit(String baseUrl) {
        // The date pattern affects only Date-typed fields; the beans' time fields are Strings and
        // keep their raw text.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();

        mainService = mRetrofit.create(MainService.class);
        return this;
    }

    private static class MainApiHolder {
        /**
         * Created on first use of the holder class, which the JVM initialises once.
         */
        static MainApi instance = new MainApi();
    }

    /**
     * A service returned earlier stays bound to its own Retrofit and URL after later calls rebuild
     * the shared fields.
     */
    public static MainService getSmallTradeDefault() {
        return MainApiHolder.instance
                .initRetrofit(ApiService.SMALL_TRADE_BASE_URL)
                .mainService;
    }

    public static MainService getRechargeDefault() {
        return MainApiHolder.instance
                .initRetrofit(ApiService.RECHARGE_BASE_URL)
                .mainService;
    }
    public static MainService getVIPDefault() {
        return MainApiHolder.instance
                .initRetrofit(ApiService.VIP_BASE_URL)
                .mainService;
    }

    public static MainService getBoxDefault() {
        return MainApiHolder.instance
                .initRetrofit(ApiService.BOX_BASE_URL)
                .mainService;
    }

    public static MainService getBaseDefault() {
        return MainApiHolder.instance
                .initRetrofit(ApiService.BASE_URL)
                .mainService;
    }
}
