/*
 * Declares the share module's HTTP calls for Retrofit. Each returns a cold RxJava Observable that
 * sends its request only when subscribed and emits one Result whose data Gson parses into the type
 * named in the signature. The host comes from whichever ShareApi getter built the service.
 */
package com.ralrevel.share.api;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.share.bean.ShareCashBean;
import com.ralrevel.share.bean.ShareChargeBean;
import com.ralrevel.share.bean.ShareFriendBean;
import com.ralrevel.share.bean.SharePrizeBean;
import com.ralrevel.share.bean.ShareRedBean;
import com.ralrevel.share.bean.ShareRedPackSwitchBean;
import com.ralrevel.share.bean.ShareSDKBean;
import com.ralrevel.share.bean.ShareTaskBean;
import com.ralrevel.share.bean.ShareTaskDetailBean;
import com.ralrevel.share.bean.ShareTaskUrlBean;
import com.ralrevel.share.bean.ShareUserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The share requests: a form POST to api/share/PAGE/ACTION on the share domain, page and action
 * last as ShareModel passes them; getUserInfo is a signed box call on BASE_URL.
 */
public interface ShareService {
    /**
     * Two parameters are both named page. The int goes into the form body as page, next to size,
     * while the String fills the {page} segment of the URL. getMyInvite, getMyCharge, getMyPrize,
     * getCashList and getRedList follow the same pattern.
     */
    @FormUrlEncoded
    @POST("api/share/{page}/{action}")
    Observable<Result<List<ShareTaskBean>>> getTaskList(@Field("page") int page, @Field("size") int size, @Path("page") String pageName, @Path("action") String action);

    @FormUrlEncoded
    @POST("api/share/{page}/{action}")
    Observable<Result<ShareUserInfoBean>> getShareUserInfo(@Field("token") String token, @Path("page") String page, @Path("action") String action);

    /**
     * Posts to ".", which Retrofit resolves against the base URL, so the request goes to the base
     * URL's own path with all six values as form fields. The sign and times are passed in by the
     * caller and nothing here computes them. The data comes back as a raw String.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<String>> getUserInfo(@Field("method") String method, @Field("pid") String pid, @Field("sign") String sign, @Field("times") String times, @Field("uid") String uid, @Field("account") String account);

    /**
     * Not form-encoded and takes no fields, so the POST carries only the two path segments and an
     * empty body.
     */
    @POST("api/share/{page}/{action}")
    Observable<Result<List<ShareRedPackSwitchBean>>> redPackSwitch(@Path("page") String page, @Path("action") String action);

    @FormUrlEncoded
    @POST("api/share/{page}/{action}")
    Observable<Result<ShareTaskDetailBean>> getTaskDetail(@Field("id") int id, @Field("token") String token, @Path("page") String page, @Path("action") String action);

    @FormUrlEncoded
    @POST("api/share/{page}/{action}")
    Observable<Result<ShareTaskUrlBean>> getTaskShareUrl(@Field("id") int id, @Field("token") String token, @Field("type") String type, @Path("page") String page, @Path("action") String action);

    @FormUrlEncoded
    @POST("api/share/{page}/{action}")
    Observable<Result<List<ShareFriendBean>>> getMyInvite(@Field("page") int page, @Field("size") int size, @Field("token") String token, @Path("page") String pageName, @Path("action") String action);

    @FormUrlEncoded
    @POST("api/share/{page}/{action}")
    Observable<Result<List<ShareChargeBean>>> getMyCharge(@Field("page") int page, @Field("size") int size, @Field("token") String token, @Path("page") String pageName, @Path("action") String action);

    @FormUrlEncoded
    @POST("api/share/{page}/{action}")
    Observable<Result<List<SharePrizeBean>>> getMyPrize(@Field("page") int page, @Field("size") int size, @Field("token") String token, @Path("page") String pageName, @Path("action") String action);

    /**
     * Result<Object> leaves the data untyped, so Gson yields whatever JSON shape arrives, such as
     * a map, a string or null.
     */
    @FormUrlEncoded
    @POST("api/share/{page}/{action}")
    Observable<Result<Object>> getTaskPrize(@Field("id") int id, @Field("token") String token, @Path("page") String page, @Path("action") String action);

    @FormUrlEncoded
    @POST("api/share/{page}/{action}")
    Observable<Result<ShareSDKBean>> getShareSDKSetting(@Field("token") String token, @Path("page") String page, @Path("action") String action);

    /**
     * money is a double, so Retrofit writes it in its string form; for example, 10 becomes 10.0 in
     * the form. Path parameters sit in the middle of the list, which works because Retrofit maps
     * parameters by annotation, not by position.
     */
    @FormUrlEncoded
    @POST("api/share/{page}/{action}")
    Observable<Result<Object>> cashSubmit(@Field("money") double money, @Field("cash_type") String cashType, @Field("token") String token, @Path("page") String page, @Path("action") String action, @Field("account") String account, @Field("pay_password") String payPassword, @Field("name") String name, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("api/share/{page}/{action}")
    Observable<Result<List<ShareCashBean>>> getCashList(@Field("page") int page, @Field("size") int size, @Field("token") String token, @Path("page") String pageName, @Path("action") String action);

    /**
     * Like the other paged lists, but with an extra type form field.
     */
    @FormUrlEncoded
    @POST("api/share/{page}/{action}")
    Observable<Result<List<ShareRedBean>>> getRedList(@Field("page") int page, @Field("size") int size, @Field("type") String type, @Field("token") String token, @Path("page") String pageName, @Path("action") String action);
}
