/*
 * Retrofit turns each method into a form-encoded POST. The @FieldMap map from MainModel.signed
 * supplies the signing fields, each @Field adds one more form field, and the server picks its
 * handler from the method field rather than from the path. All calls but getSmallTradeList post to
 * "."; that one uses a relative path. Each reply is wrapped in Result, which MainModel unwraps
 * before callers see it.
 */
package com.ralrevel.module_main.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_main.bean.AllServiceBean;
import com.ralrevel.module_main.bean.BannerBean;
import com.ralrevel.module_main.bean.BoxBean;
import com.ralrevel.module_main.bean.BoxConfigBean;
import com.ralrevel.module_main.bean.CheckAccountBean;
import com.ralrevel.module_main.bean.ClothesBean;
import com.ralrevel.module_main.bean.CustomerInfoBean;
import com.ralrevel.module_main.bean.FuncConfigBean;
import com.ralrevel.module_main.bean.GameDetailBean;
import com.ralrevel.module_main.bean.GameDetailMsgBean;
import com.ralrevel.module_main.bean.GameDetailTradeBean;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.bean.GiftPackBean;
import com.ralrevel.module_main.bean.NoticeBean;
import com.ralrevel.module_main.bean.RealNameAuthBean;
import com.ralrevel.module_main.bean.RegisterSwitchBean;
import com.ralrevel.module_main.bean.ServiceReleaseBean;
import com.ralrevel.module_main.bean.ThirdLoginBean;
import com.ralrevel.module_main.bean.TokenBean;
import com.ralrevel.module_main.bean.UserBean;
import com.ralrevel.module_main.bean.UserHeaderBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The box's requests. Each is a form POST that names its server method and carries the signed
 * fields of MainModel.signed(method): pid, method, times, sign, uid and token.
 */
public interface MainService {
    /**
     * "." resolves to the base URL of the Retrofit instance that built this service, so these
     * requests all go to one address and differ only in their form fields.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<AllServiceBean>> getAllService(@FieldMap Map<String, String> signed);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<List<FuncConfigBean>>> getFuncConfig(@FieldMap Map<String, String> signed);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<BoxConfigBean>> getBoxConfig(@FieldMap Map<String, String> signed);

    /**
     * Sends only the signing map; like the other config reads, it has no request fields of its
     * own.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<ThirdLoginBean>> getThirdLoginInfo(@FieldMap Map<String, String> signed);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<CheckAccountBean>> checkAccount(@FieldMap Map<String, String> signed, @Field("account") String account);

    /**
     * The payload is a bare String, the same shape as doRegister's reply.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<String>> doLogin(@FieldMap Map<String, String> signed, @Field("account") String account, @Field("password") String password, @Field("code") String code);

    /**
     * The token field here would also come from the map if left there; MainModel.doToken strips
     * uid and token from the map so the form carries this one token only.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<TokenBean>> doToken(@FieldMap Map<String, String> signed, @Field("token") String token);

    /**
     * Sends no extra field: the token being checked is the signed-in one, taken from the map.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> doTokenVerify(@FieldMap Map<String, String> signed);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<UserBean>> getUserInfo(@FieldMap Map<String, String> signed);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<String>> doRegister(@FieldMap Map<String, String> signed, @Field("account") String account, @Field("password") String password, @Field("type") String type, @Field("realname") String realName, @Field("idcard") String idCard, @Field("phonecode") String phoneCode, @Field("emailcode") String emailCode, @Field("invitecode") String inviteCode);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<RegisterSwitchBean>> getRegisterSwitch(@FieldMap Map<String, String> signed);

    /**
     * action is sent as free text; which values the server accepts is not checked here.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> sendMsgCode(@FieldMap Map<String, String> signed, @Field("action") String action, @Field("target") String target);

    /**
     * Takes the account as a field, whereas checkSecretGuardIsBind sends only authtype and relies
     * on the uid and token in the map.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> checkSecretGuardBind(@FieldMap Map<String, String> signed, @Field("account") String account, @Field("authtype") String authType);

    /**
     * Carries no old password, unlike updatePassword, which sends both oldpassword and
     * newpassword.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> resetPassword(@FieldMap Map<String, String> signed, @Field("account") String account, @Field("newpassword") String newPassword);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> checkPhoneCode(@FieldMap Map<String, String> signed, @Field("account") String account, @Field("phone") String phone, @Field("code") String code, @Field("source") boolean source);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> checkEmailCode(@FieldMap Map<String, String> signed, @Field("account") String account, @Field("email") String email, @Field("code") String code, @Field("source") boolean source);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> checkQuestionAnswer(@FieldMap Map<String, String> signed, @Field("account") String account, @Field("question") String question, @Field("answer") String answer, @Field("source") boolean source);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> updatePassword(@FieldMap Map<String, String> signed, @Field("oldpassword") String oldPassword, @Field("newpassword") String newPassword);

    /**
     * The Java parameter password goes out under the form name paypwd.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> updatePayPassword(@FieldMap Map<String, String> signed, @Field("paypwd") String password);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> checkSecretGuardIsBind(@FieldMap Map<String, String> signed, @Field("authtype") String authType);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> bindSecretGuardPhone(@FieldMap Map<String, String> signed, @Field("phone") String phone, @Field("code") String code, @Field("option") int option);

    /**
     * Unbinding sends the same phone and code as binding but no option field; the email and
     * question pairs below follow the same pattern.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> unBindSecretGuardPhone(@FieldMap Map<String, String> signed, @Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> bindSecretGuardEmail(@FieldMap Map<String, String> signed, @Field("email") String email, @Field("code") String code, @Field("option") int option);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> unBindSecretGuardEmail(@FieldMap Map<String, String> signed, @Field("email") String email, @Field("code") String code);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> bindSecretGuardQuestion(@FieldMap Map<String, String> signed, @Field("question") String question, @Field("answer") String answer, @Field("option") int option);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> unBindSecretGuardQuestion(@FieldMap Map<String, String> signed, @Field("question") String question, @Field("answer") String answer);

    /**
     * Eleven profile fields in one request: the ints sex and age are always in the form, while any
     * null String among the other nine is left out.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> updateUserInfo(@FieldMap Map<String, String> signed, @Field("headimg") String headImg, @Field("nickname") String nickName, @Field("sex") int sex, @Field("birthday") String birthday, @Field("age") int age, @Field("wechat") String weChat, @Field("qq") String qq, @Field("email") String email, @Field("phone") String phone, @Field("city") String city, @Field("address") String address);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<List<UserHeaderBean>>> getHeaderList(@FieldMap Map<String, String> signed);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<RealNameAuthBean>> getAuthInfo(@FieldMap Map<String, String> signed);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> saveAuthInfo(@FieldMap Map<String, String> signed, @Field("realname") String realName, @Field("idcard") String idCard);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<CustomerInfoBean>> getCustomerInfo(@FieldMap Map<String, String> signed);

    /**
     * The game id travels as a String in the gid field, even though beans such as
     * ServiceReleaseBean hold gid as an int.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<GiftPackBean>> getGiftPackList(@FieldMap Map<String, String> signed, @Field("gid") String gameId);

    /**
     * The Java giftId goes out under the form name packid, and the reply's payload is a bare
     * String.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<String>> receiveGiftPack(@FieldMap Map<String, String> signed, @Field("packid") String giftId);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<List<GameDetailMsgBean>>> getCommentList(@FieldMap Map<String, String> signed, @Field("gid") String gameId);

    /**
     * content is URL-encoded by the form encoding, so callers pass plain text without escaping it.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> addComment(@FieldMap Map<String, String> signed, @Field("gid") String gameId, @Field("content") String content);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<GameDetailBean>> getGameDetail(@FieldMap Map<String, String> signed, @Field("gid") String gameId);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> saveCollectedStatus(@FieldMap Map<String, String> signed, @Field("gid") String gameId, @Field("status") int status);

    /**
     * Result<Object>: the payload carries nothing used here; the answer lies in whether the call
     * succeeds or fails.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> getCollectedStatus(@FieldMap Map<String, String> signed, @Field("gid") String gameId);

    /**
     * The one request with a real path: "api/trade" resolves against whichever base URL this
     * service was created with, and MainModel uses a separate instance for it.
     */
    @FormUrlEncoded
    @POST("api/trade")
    Observable<Result<GameDetailTradeBean>> getSmallTradeList(@FieldMap Map<String, String> signed, @Field("gid") String gameId, @Field("status") String status, @Field("classify") String commodityClassify, @Field("page") int page);

    /**
     * Six fields beyond the map: the four Strings are left out when null, while the ints page and
     * size are always sent.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<List<GameListBean>>> getGameList(@FieldMap Map<String, String> signed, @Field("gid") String gameId, @Field("style") String style, @Field("name") String name, @Field("tag") String tag, @Field("page") int page, @Field("size") int size);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<BoxBean>> getBoxInfo(@FieldMap Map<String, String> signed);

    /**
     * Only this notice call is paged; getHomeNotice below takes no page and returns the same
     * NoticeBean list type.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<List<NoticeBean>>> getNotice(@FieldMap Map<String, String> signed, @Field("page") int page);

    /**
     * The int parameter isTheUp is sent under the form name islike.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<Object>> openLike(@FieldMap Map<String, String> signed, @Field("gid") String gameId, @Field("islike") int isTheUp);

    /**
     * Returns ClothesBean rows, unlike getGameServiceReleaseList, which returns paged
     * ServiceReleaseBean rows.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<List<ClothesBean>>> getGameServiceList(@FieldMap Map<String, String> signed);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<List<NoticeBean>>> getHomeNotice(@FieldMap Map<String, String> signed);

    @FormUrlEncoded
    @POST(".")
    Observable<Result<List<BannerBean>>> getBanner(@FieldMap Map<String, String> signed);

    /**
     * page and limit are Strings here while other paged calls use int; either way they reach the
     * server as text form fields.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<Result<List<ServiceReleaseBean>>> getGameServiceReleaseList(@FieldMap Map<String, String> signed, @Field("gid") String gameId, @Field("page") String page, @Field("limit") String limit);
}
