/*
 * Each method returns an RxJava Observable of a Result wrapper and sends nothing until subscribed.
 * Five of the seven calls carry uid and token as form fields next to the page and action path
 * segments. getPayType sends only a type, and doToken posts to the base URL.
 */
package com.ralrevel.module_vip.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_vip.bean.PayTypeBean;
import com.ralrevel.module_vip.bean.StarLightGiftBean;
import com.ralrevel.module_vip.bean.StarLightPayPriceBean;
import com.ralrevel.module_vip.bean.UserBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The VIP (星耀) requests: the token check on BASE_URL (a signed box call) and the VIP domain's
 * api/vip/PAGE/ACTION form POSTs with the user's uid and token.
 */
public interface VipService {
    /**
     * "." resolves to the base URL itself, so the request goes to that path. tokenSign and token
     * travel as separate form fields.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> doToken(@Field("pid") String pid, @Field("method") String method, @Field("times") String times, @Field("sign") String sign, @Field("tokenSign") String tokenSign, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<StarLightGiftBean>>> getStarLightGiftList(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);

    /**
     * The payload is left as Object, so Gson fills it with whatever generic structure the JSON
     * holds.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<Object>> getStarLightGift(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<StarLightPayPriceBean>> getStarLightPayPrice(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);

    /**
     * Takes no uid or token; the type field alone picks which pay types come back.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<PayTypeBean>>> getPayType(@Path("page") String page, @Path("action") String action, @Field("type") String type);

    /**
     * days is an int, and Retrofit writes it into the form as its string, so 30 becomes days=30.
     * The reply's payload is a plain String.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<String>> buyStarLightVip(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token, @Field("paytype") String paytype, @Field("days") int days);

    /**
     * Returns a single UserBean rather than a list, parsed from the payload.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<UserBean>> getUserInfo(@Path("page") String page, @Path("action") String action, @Field("uid") String uid, @Field("token") String token);
}
