/*
 * Each call returns an RxJava Observable that sends nothing until subscribed. The list call fills
 * page and action path segments. The other three post to the base URL, and each replies with a
 * List of ManagerSmallBean wrapped in Result.
 */
package com.ralrevel.module_small_manager.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_small_manager.bean.ManagerListBean;
import com.ralrevel.module_small_manager.bean.ManagerSmallBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Sub-accounts: the list of the user's games with their sub-accounts on the VIP domain
 * (api/vip/PAGE/ACTION), and the signed box calls on BASE_URL that add, rename and delete one.
 */
public interface ManagerService {
    /**
     * Same form fields as the record calls, token and uid, though listed in the opposite order;
     * form field order does not change their meaning.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<ManagerListBean>>> getGameSmallList(@Path("page") String page, @Path("action") String action, @Field("token") String token, @Field("uid") String uid);

    /**
     * "." resolves to the base URL itself, so the server tells these calls apart by the method
     * field. The caller supplies pid, times and sign.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<List<ManagerSmallBean>>> addSmallNumber(@Field("pid") String pid, @Field("method") String method, @Field("times") String times, @Field("sign") String sign, @Field("token") String token, @Field("gid") String gid, @Field("uname") String uname, @Field("channel") String channel, @Field("isdefault") String isdefault);

    /**
     * The Java parameter named uid is sent under the form name minuid.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<List<ManagerSmallBean>>> updateSmallNumber(@Field("pid") String pid, @Field("method") String method, @Field("times") String times, @Field("sign") String sign, @Field("token") String token, @Field("minuid") String uid, @Field("uname") String uname, @Field("upwd") String upwd);

    /**
     * The account again goes out as minuid, together with the game id.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<List<ManagerSmallBean>>> deleteSmallNumber(@Field("pid") String pid, @Field("method") String method, @Field("times") String times, @Field("sign") String sign, @Field("token") String token, @Field("minuid") String uid, @Field("gid") String gid);
}
