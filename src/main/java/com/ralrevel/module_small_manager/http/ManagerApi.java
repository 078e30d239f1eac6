/*
 * Builds Retrofit clients for ManagerService on one lazily created shared ManagerApi. Each static
 * getter rebuilds mRetrofit against its own base URL, using the inherited OkHttp client, a Gson
 * date format and RxJava2 call adapters, and returns the fresh service.
 */
package com.ralrevel.module_small_manager.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ManagerApi extends Api {

    private ManagerService managerService;

    public ManagerApi() {
        Api.getInstance();
    }

    /**
     * Overwrites mRetrofit and managerService on every call, so the shared instance only holds the
     * service for the last base URL requested.
     */
    public ManagerApi initRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        managerService = mRetrofit.create(ManagerService.class);
        return this;
    }

    public static ManagerService getRechargeDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.RECHARGE_BASE_URL).managerService;
    }

    public static ManagerService getVIPDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.VIP_BASE_URL).managerService;
    }

    public static ManagerService getBoxDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.BOX_BASE_URL).managerService;
    }

    public static ManagerService getBaseDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.BASE_URL).managerService;
    }

    private static class MainApiHolder {
        /**
         * Created when MainApiHolder is first touched, which is the first call to any of the
         * getters.
         */
        static ManagerApi instance = new ManagerApi();
    }
}
