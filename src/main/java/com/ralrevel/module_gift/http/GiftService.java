/*
 * Declares the gift module's Retrofit requests. Each method returns an RxJava Observable whose
 * Result wraps the typed payload, and the request is sent when that Observable is subscribed. The
 * three VIP methods share one path template, so page and action pick the endpoint while the form
 * fields differ. The three recharge methods share one path and differ by the method field and its
 * sign.
 */
package com.ralrevel.module_gift.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_gift.bean.GiftHomeBean;
import com.ralrevel.module_gift.bean.GiftPackBean;
import com.ralrevel.module_gift.bean.RechargeCouponBean;
import com.ralrevel.module_gift.bean.RechargeCouponDetailBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Gift packs on the VIP domain (api/vip/PAGE/ACTION) and recharge coupons on the recharge domain
 * (a form POST to api/recharge with the method, times and sign = MD5(times#method)).
 */
public interface GiftService {
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<List<GiftHomeBean>>> getGameGiftList(@Path("page") String page, @Path("action") String action, @Field("boxName") String boxName, @Field("version") String version, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<GiftPackBean>> getGiftPackList(@Path("page") String page, @Path("action") String action, @Field("gid") String gid);

    /**
     * Needs the user's token and uid. The String payload is the type that
     * GiftDetailView.receiveGiftPackSuccess takes.
     */
    @FormUrlEncoded
    @POST("api/vip/{page}/{action}")
    Observable<Result<String>> receiveGiftPack(@Path("page") String page, @Path("action") String action, @Field("token") String token, @Field("uid") String uid, @Field("giftId") String giftId);

    @FormUrlEncoded
    @POST("api/recharge")
    Observable<Result<RechargeCouponBean>> getGameRechargeCouponList(@Field("method") String method, @Field("times") String times, @Field("sign") String sign, @Field("page") int page, @Field("size") int size, @Field("boxName") String boxName, @Field("version") String version, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/recharge")
    Observable<Result<RechargeCouponDetailBean>> getRechargeCouponListInfo(@Field("method") String method, @Field("times") String times, @Field("sign") String sign, @Field("uid") String uid, @Field("account") String account, @Field("gid") String gid, @Field("page") int page, @Field("size") int size);

    /**
     * The payload is an untyped Object, so callers get no coupon data back from it.
     */
    @FormUrlEncoded
    @POST("api/recharge")
    Observable<Result<Object>> receiveCoupon(@Field("method") String method, @Field("times") String times, @Field("sign") String sign, @Field("uid") String uid, @Field("account") String account, @Field("discountId") String discountId);
}
