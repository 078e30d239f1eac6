/*
 * Declares the growth plan's two Retrofit requests. Each returns an Observable that sends the form
 * post when subscribed, and page and action choose the endpoint.
 */
package com.ralrevel.module_growth.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_growth.bean.GrowthBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The growth plan's requests of the VIP domain: a form POST to api/vip/PAGE/ACTION.
 */
public interface GrowthService {
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<GrowthBean>> getGrowth(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);

    /**
     * Also needs techid. The Object payload carries no typed data back.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<Object>> getGive(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token, @Field("techid") String techid);
}
