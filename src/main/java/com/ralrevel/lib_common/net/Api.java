package com.ralrevel.lib_common.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Base of the modules' Api classes: the one OkHttp client that their Retrofit instances share.
 */
public class Api {
    private static Api instance;
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    protected Retrofit mRetrofit;
    protected OkHttpClient mOkHttpClient = CLIENT;

    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }
}
