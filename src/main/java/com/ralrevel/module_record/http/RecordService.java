/*
 * Declares the Retrofit calls behind the record screens. Each returns an RxJava Observable of a
 * Result wrapper whose payload Gson parses into this module's beans, and nothing is sent until it
 * is subscribed. Page and action fill path segments, so one URL template serves every call. The
 * methods differ only in the payload type and in any extra form fields.
 */
package com.ralrevel.module_record.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_record.bean.DianquanBean;
import com.ralrevel.module_record.bean.FabuBean;
import com.ralrevel.module_record.bean.MydianquanBean;
import com.ralrevel.module_record.bean.OrderBean;
import com.ralrevel.module_record.bean.PlayBean;
import com.ralrevel.module_record.bean.PtbBean;
import com.ralrevel.module_record.bean.ShoucangBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The user's records on the VIP domain: a form POST to api/vip/PAGE/ACTION with the user's uid
 * and token. The method names are those RecordModel calls.
 */
public interface RecordService {

    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<PlayBean>>> getPlay(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<FabuBean>>> getFabu(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<ShoucangBean>>> getShougcang(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);

    /**
     * Besides uid and token it sends the game id and an isCollected value. The payload is left as
     * Object, so Gson fills it with a generic map or list, whatever the JSON holds.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<Object>> isShougcang(@Path("page") String page, @Path("action") String action, @Field("id") String id, @Field("isCollected") String isCollected, @Field("uid") String uid, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<MydianquanBean>>> getMydianquan(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<OrderBean>>> geOrder(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);

    /**
     * The only list call with an extra field: xytype is sent as a form value next to uid and
     * token.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<PtbBean>>> getPtb(@Path("page") String page, @Path("action") String action, @Field("xytype") String xytype, @Field("uid") String uid, @Field("token") String token);

    /**
     * Same shape as the other list calls; the payload parses into DianquanBean entries.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<DianquanBean>>> getDianquan(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);
}
