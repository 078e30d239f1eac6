/*
 * Every method differs only in its extra form fields and in the type Gson builds into the Result
 * body. The endpoint is chosen wholly by the caller's page and action strings, so a wrong pair
 * sends this same form to another action. Retrofit makes a call only when its Observable is
 * subscribed.
 */
package com.ralrevel.module_chat.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_chat.bean.ChatSearchBean;
import com.ralrevel.module_chat.bean.HaoyouBean;
import com.ralrevel.module_chat.bean.QunInfoBean;
import com.ralrevel.module_chat.bean.QunXiaoxiBean;
import com.ralrevel.module_chat.bean.QungonggaoBean;
import com.ralrevel.module_chat.bean.QunguangchangBean;
import com.ralrevel.module_chat.bean.XiaoxiBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The chat requests of the VIP domain: a form POST to api/vip/PAGE/ACTION with the user's uid and
 * token.
 */
public interface ChatService {
    /**
     * The body is the list of conversation rows for the messages list.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<XiaoxiBean>>> getXiaoxi(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<QunguangchangBean>>> getQunguangchang(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<HaoyouBean>>> getHaoyou(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);

    /**
     * friendId names the other user and state gives the requested change, both sent as strings;
     * the body is left untyped as Object.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<Object>> isJiejiao(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token, @Field("friendId") String friendId, @Field("state") String state);

    /**
     * userName is the search text; each hit comes back with the type string the search adapter
     * checks.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<ChatSearchBean>>> getSearch(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token, @Field("userName") String userName);

    /**
     * friendId names the user or group to be added; the body is untyped.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<Object>> getAdd(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token, @Field("friendId") String friendId);

    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<QungonggaoBean>>> getGonggao(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);

    /**
     * Both the group and the message id travel as strings; the message id marks how far the group
     * has been read.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<Object>> getReadMessage(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token, @Field("groupId") String groupId, @Field("contentId") String contentId);

    /**
     * The chat room waits for this to succeed before it loads messages or asks for the socket
     * address.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<Object>> getJoin(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token, @Field("groupId") String groupId);

    /**
     * The body is a plain string, the address the chat room opens its web socket to.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<String>> getAddress(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);

    /**
     * contentId, pageIndex and pageSize are all sent as form strings, not numbers.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<QunXiaoxiBean>>> GetQunXiaoxi(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token, @Field("groupId") String groupId, @Field("contentId") String contentId, @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);

    /**
     * The body is a single QunInfoBean, members included.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<QunInfoBean>> GetQunInfo(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token, @Field("groupId") String groupId);

    /**
     * Leaves the group; the body is untyped.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<Object>> exitQunliao(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token, @Field("groupId") String groupId);
}
