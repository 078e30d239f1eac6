/*
 * Each call returns an RxJava Observable of a Result wrapper and sends nothing until subscribed.
 * Page and action fill the path, so all four share one URL template.
 */
package com.ralrevel.module_sign.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_sign.bean.SignGuizeBean;
import com.ralrevel.module_sign.bean.SignInfoBean;
import com.ralrevel.module_sign.bean.SignListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The sign-in requests of the VIP domain: a form POST to api/vip/PAGE/ACTION.
 */
public interface SignService {
    /**
     * The month form field picks which month the summary covers.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<SignInfoBean>> getSignInfo(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token, @Field("month") String month);

    @POST("api/vip/{page}/{action}")
    Observable<Result<SignGuizeBean>> getSign(@Path("page") String page, @Path("action") String action);

    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<SignListBean>>> getSignList(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);

    /**
     * signDay and signMonth name the day to sign; the reply's payload is left as Object.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<Object>> doQiandao(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token, @Field("signDay") String signDay, @Field("signMonth") String signMonth);
}
