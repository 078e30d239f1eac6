/*
 * A singleton, built lazily through the holder class, that reuses the base Api's OkHttp client.
 * Each getPlayDefault call rebuilds Retrofit against PLAY_BASE_URL and creates a fresh PlayService
 * from it.
 */
package com.ralrevel.module_play.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PlayApi extends Api {

    private PlayService playService;

    public PlayApi() {
        Api.getInstance();
    }

    private static class PlayApiHolder {
        /**
         * Created when the holder class is first used, and the JVM's class initialisation makes
         * that creation happen once even across threads.
         */
        static PlayApi instance = new PlayApi();
    }

    public PlayApi initRetrofit(String baseUrl) {
        // The pattern only affects fields typed as Date; string fields such as task end times pass
        // through untouched.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        // Overwrites the instance's mRetrofit on every call, so it always reflects the last base
        // URL given to this object.
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        playService = mRetrofit.create(PlayService.class);
        return this;
    }

    /**
     * 试玩接口
     */
    public static PlayService getPlayDefault() {
        // Each call builds a new Retrofit and service, so keeping the returned PlayService avoids
        // rebuilding it on every request.
        return PlayApiHolder.instance.initRetrofit(ApiService.PLAY_BASE_URL).playService;
    }
}
