/*
 * Builds the chat module's Retrofit service on the OkHttp client held by the shared Api. Gson
 * parses dates as yyyy-MM-dd HH:mm:ss and calls return RxJava2 types. getVIPDefault goes through a
 * holder that creates one ChatApi on first use, then returns that instance's ChatService for the
 * VIP base URL.
 */
package com.ralrevel.module_chat.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChatApi extends Api {

    private ChatService chatService;

    public ChatApi() {
        Api.getInstance();
    }

    private static class ChatApiHolder {
        /**
         * The JVM creates this once, the first time the holder class is used, and does so
         * thread-safely.
         */
        static ChatApi instance = new ChatApi();
    }

    public ChatApi initRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        chatService = mRetrofit.create(ChatService.class);
        return this;
    }

    /**
     * vip特权接口
     */
    public static ChatService getVIPDefault() {
        // Every call rebuilds Retrofit and the service on the one shared instance, replacing
        // mRetrofit and chatService; a service returned earlier keeps working.
        return ChatApiHolder.instance.initRetrofit(ApiService.VIP_BASE_URL).chatService;
    }
}
