/*
 * Each post enqueues one asynchronous request and returns at once. The outcome arrives later
 * through CallBack, where null stands for a network error, a non-2xx status or a body that fails
 * to parse.
 */
package com.ralrevel.module_main.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POSTs whose JSON answer goes to the callback on OkHttp's thread; a failed request gives
 * null.
 */
public class HttpUtils {
    /**
     * Shared by every post call, so all requests reuse one OkHttp connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface CallBack {
        void onRequestComplete(JSONObject response);
    }

    public static void post(String url, FormBody body, CallBack callBack) throws IOException {
        CLIENT.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onRequestComplete(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response on every path, including when reading or
                // parsing throws, which releases the connection.
                try (Response r = response) {
                    callBack.onRequestComplete(r.isSuccessful() ? JSON.parseObject(r.body().string()) : null);
                } catch (RuntimeException e) {
                    callBack.onRequestComplete(null);
                }
            }
        });
    }
}
