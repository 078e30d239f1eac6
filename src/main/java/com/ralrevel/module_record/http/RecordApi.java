/*
 * Builds the Retrofit client for the record requests on the mOkHttpClient inherited from Api and
 * hands out its RecordService. One instance lives in a holder class, which the JVM creates on the
 * first call to getVIPDefault.
 */
package com.ralrevel.module_record.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RecordApi extends Api {

    private RecordService recordService;

    public RecordApi() {
        Api.getInstance();
    }

    private static class RecordApiHolder {
        static RecordApi instance = new RecordApi();
    }

    public RecordApi initRetrofit(String baseUrl) {
        // The date format only affects fields typed as Date; the record beans hold their times as
        // strings.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        recordService = mRetrofit.create(RecordService.class);
        return this;
    }

    /**
     * vip特权接口
     */
    public static RecordService getVIPDefault() {
        // Each call runs initRetrofit again, building a new Retrofit and service and overwriting
        // the ones the single instance holds.
        return RecordApiHolder.instance.initRetrofit(ApiService.VIP_BASE_URL).recordService;
    }
}
