/*
 * Builds the Retrofit client for the sign-in requests on the mOkHttpClient inherited from Api and
 * hands out its SignService. One instance lives in a holder class, which the JVM creates on the
 * first call to getVIPDefault.
 */
package com.ralrevel.module_sign.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SignApi extends Api {

    private SignService signService;

    public SignApi() {
        Api.getInstance();
    }

    private static class SignApiHolder {
        static SignApi instance = new SignApi();
    }

    public SignApi initRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        signService = mRetrofit.create(SignService.class);
        return this;
    }

    /**
     * vip特权接口
     */
    public static SignService getVIPDefault() {
        // Each call runs initRetrofit again, building a new Retrofit and service and overwriting
        // the ones the single instance holds.
        return SignApiHolder.instance.initRetrofit(ApiService.VIP_BASE_URL).signService;
    }
}
