/*
 * Every public method builds the signing map with signed, passes it and its own arguments to a
 * MainService obtained from MainApi, and composes RxHelper.handleResult so callers receive the
 * payload type rather than Result. The model keeps no state of its own; each call reads the
 * current time and the stored uid and token afresh, so a request built after sign-in carries the
 * new user. The map is built when the method is called, while the network call waits for a
 * subscriber.
 */
package com.ralrevel.module_main.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.ralrevel.lib_common.utils.TimeUtil;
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
import com.ralrevel.module_main.http.MainApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The box's requests: each names its server method and is signed with
 * sign = MD5(PID#KEY#times#method); the signed-in user goes along as uid and token.
 */
public class MainModel extends BaseModel {

    /**
     * Builds a fresh map on every call, so doToken can remove entries without affecting other
     * requests. The sign covers only PID, KEY, times and method, not uid, token or the request's
     * own fields: for method xy.user.info at time T the hashed text is PID#KEY#T#xy.user.info with
     * the two constants filled in.
     */
    private static Map<String, String> signed(String method) {
        // Taken when the request is built, not when it is subscribed, so a stored or re-subscribed
        // Observable resends this same times and sign.
        String times = TimeUtil.getNowTimeStamp();
        Map<String, String> fields = new HashMap<>();
        fields.put("pid", ApiService.PID);
        fields.put("method", method);
        fields.put("times", times);
        fields.put("sign", MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + times + "#" + method));
        // With no stored uid or token, empty strings are sent instead, because Retrofit rejects
        // null values in a @FieldMap.
        fields.put("uid", AppConfig.getUid() == null ? "" : AppConfig.getUid());
        fields.put("token", AppConfig.getToken() == null ? "" : AppConfig.getToken());
        return fields;
    }

    /**
     * 获取所有域名
     */
    public Observable<AllServiceBean> getAllService() {
        // getBaseDefault serves all requests except getSmallTradeList; handleResult turns
        // Observable<Result<T>> into Observable<T>.
        return MainApi.getBaseDefault().getAllService(signed("xy.box.all.service"))
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取功能开关
     */
    public Observable<List<FuncConfigBean>> getFuncConfig() {
        // Config reads like this one send nothing beyond the signing map.
        return MainApi.getBaseDefault().getFuncConfig(signed("xy.box.func.config"))
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取盒子配置
     */
    public Observable<BoxConfigBean> getBoxConfig() {
        return MainApi.getBaseDefault().getBoxConfig(signed("xy.box.config"))
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取第三方登录信息
     */
    public Observable<ThirdLoginBean> getThirdLoginInfo() {
        return MainApi.getBaseDefault().getThirdLoginInfo(signed("xy.box.third.login"))
                .compose(RxHelper.handleResult());
    }

    /**
     * 检查第三方账号是否注册
     */
    public Observable<CheckAccountBean> checkAccount(String account) {
        // account goes out as a form field, while the map's uid and token still describe whoever
        // is stored as signed in, or are empty.
        return MainApi.getBaseDefault().checkAccount(signed("xy.user.check.account"), account)
                .compose(RxHelper.handleResult());
    }

    /**
     * 账号登录，返回token
     */
    public Observable<String> doLogin(String account, String password, String code) {
        // signed still adds whatever uid and token AppConfig holds at this moment, empty when none
        // is stored.
        return MainApi.getBaseDefault().doLogin(signed("xy.user.login"), account, password, code)
                .compose(RxHelper.handleResult());
    }

    /**
     * 验证token，返回用户
     */
    public Observable<TokenBean> doToken(String token) {
        // the token being checked names its own user, whoever is signed in now
        Map<String, String> fields = signed("xy.user.token.verify");
        // Both removals are needed: MainService.doToken adds its own token field, so leaving the
        // map's token in would send the field twice.
        fields.remove("uid");
        fields.remove("token");
        return MainApi.getBaseDefault().doToken(fields, token)
                .compose(RxHelper.handleResult());
    }

    /**
     * 检查当前token是否有效
     */
    public Observable<Object> doToken() {
        // Same server method as doToken(String) but keeps the map's uid and token, so it checks
        // the stored sign-in; with none stored it sends empty strings.
        return MainApi.getBaseDefault().doTokenVerify(signed("xy.user.token.verify"))
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取用户信息
     */
    public Observable<UserBean> getUserInfo() {
        return MainApi.getBaseDefault().getUserInfo(signed("xy.user.info"))
                .compose(RxHelper.handleResult());
    }

    /**
     * 注册，返回token
     */
    public Observable<String> doRegister(String account, String password, String type, String realName, String idCard, String phoneCode, String emailCode, String inviteCode) {
        // The eight caller values pass straight through in MainService's order; swapping two
        // String arguments would still compile but send the wrong fields.
        return MainApi.getBaseDefault().doRegister(signed("xy.user.register"), account, password, type, realName, idCard, phoneCode, emailCode, inviteCode)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取注册方式开关
     */
    public Observable<RegisterSwitchBean> getRegisterSwitch() {
        return MainApi.getBaseDefault().getRegisterSwitch(signed("xy.box.register.switch"))
                .compose(RxHelper.handleResult());
    }

    /**
     * 发送短信或邮件验证码
     */
    public Observable<Object> sendMsgCode(String action, String target) {
        // Both values are forwarded unchecked; a null action or target is left out of the form.
        return MainApi.getBaseDefault().sendMsgCode(signed("xy.user.send.code"), action, target)
                .compose(RxHelper.handleResult());
    }

    /**
     * 检查账号是否绑定该密保
     */
    public Observable<Object> checkSecretGuardBind(String account, String authType) {
        // Names the account explicitly, whereas checkSecretGuardIsBind has only authType and
        // relies on the stored uid and token.
        return MainApi.getBaseDefault().checkSecretGuardBind(signed("xy.user.guard.check.bind"), account, authType)
                .compose(RxHelper.handleResult());
    }

    /**
     * 找回密码后重设密码
     */
    public Observable<Object> resetPassword(String account, String newPassword) {
        return MainApi.getBaseDefault().resetPassword(signed("xy.user.password.reset"), account, newPassword)
                .compose(RxHelper.handleResult());
    }

    /**
     * 校验手机验证码
     */
    public Observable<Object> checkPhoneCode(String account, String phone, String code, boolean source) {
        // source reaches the server as the text true or false; the email and question checks below
        // behave the same.
        return MainApi.getBaseDefault().checkPhoneCode(signed("xy.user.guard.check.phone"), account, phone, code, source)
                .compose(RxHelper.handleResult());
    }

    /**
     * 校验邮箱验证码
     */
    public Observable<Object> checkEmailCode(String account, String email, String code, boolean source) {
        return MainApi.getBaseDefault().checkEmailCode(signed("xy.user.guard.check.email"), account, email, code, source)
                .compose(RxHelper.handleResult());
    }

    /**
     * 校验密保问题
     */
    public Observable<Object> checkQuestionAnswer(String account, String question, String answer, boolean source) {
        return MainApi.getBaseDefault().checkQuestionAnswer(signed("xy.user.guard.check.question"), account, question, answer, source)
                .compose(RxHelper.handleResult());
    }

    /**
     * 修改登录密码
     */
    public Observable<Object> updatePassword(String oldPassword, String newPassword) {
        // Both passwords are sent exactly as given; no hashing or length rule is applied here.
        return MainApi.getBaseDefault().updatePassword(signed("xy.user.password.update"), oldPassword, newPassword)
                .compose(RxHelper.handleResult());
    }

    /**
     * 设置支付密码
     */
    public Observable<Object> updatePayPassword(String password) {
        // The single value is sent as paypwd; the request has no confirmation field.
        return MainApi.getBaseDefault().updatePayPassword(signed("xy.user.paypwd.update"), password)
                .compose(RxHelper.handleResult());
    }

    /**
     * 当前用户是否绑定该密保
     */
    public Observable<Object> checkSecretGuardIsBind(String authType) {
        return MainApi.getBaseDefault().checkSecretGuardIsBind(signed("xy.user.guard.is.bind"), authType)
                .compose(RxHelper.handleResult());
    }

    /**
     * 绑定密保手机
     */
    public Observable<Object> bindSecretGuardPhone(String phone, String code, int option) {
        // option is forwarded as an int whose meaning the server decides; the matching unbind call
        // takes no option.
        return MainApi.getBaseDefault().bindSecretGuardPhone(signed("xy.user.guard.bind.phone"), phone, code, option)
                .compose(RxHelper.handleResult());
    }

    /**
     * 解绑密保手机
     */
    public Observable<Object> unBindSecretGuardPhone(String phone, String code) {
        return MainApi.getBaseDefault().unBindSecretGuardPhone(signed("xy.user.guard.unbind.phone"), phone, code)
                .compose(RxHelper.handleResult());
    }

    /**
     * 绑定密保邮箱
     */
    public Observable<Object> bindSecretGuardEmail(String email, String code, int option) {
        return MainApi.getBaseDefault().bindSecretGuardEmail(signed("xy.user.guard.bind.email"), email, code, option)
                .compose(RxHelper.handleResult());
    }

    /**
     * 解绑密保邮箱
     */
    public Observable<Object> unBindSecretGuardEmail(String email, String code) {
        return MainApi.getBaseDefault().unBindSecretGuardEmail(signed("xy.user.guard.unbind.email"), email, code)
                .compose(RxHelper.handleResult());
    }

    /**
     * 设置密保问题
     */
    public Observable<Object> bindSecretGuardQuestion(String question, String answer, int option) {
        return MainApi.getBaseDefault().bindSecretGuardQuestion(signed("xy.user.guard.bind.question"), question, answer, option)
                .compose(RxHelper.handleResult());
    }

    /**
     * 解除密保问题
     */
    public Observable<Object> unBindSecretGuardQuestion(String question, String answer) {
        return MainApi.getBaseDefault().unBindSecretGuardQuestion(signed("xy.user.guard.unbind.question"), question, answer)
                .compose(RxHelper.handleResult());
    }

    /**
     * 修改个人资料
     */
    public Observable<Object> updateUserInfo(String headImg, String nickName, int sex, String birthday, int age, String weChat, String qq, String email, String phone, String city, String address) {
        // sex and age are ints, so they are always in the form; any null String among the nine
        // others is left out.
        return MainApi.getBaseDefault().updateUserInfo(signed("xy.user.info.update"), headImg, nickName, sex, birthday, age, weChat, qq, email, phone, city, address)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取可选头像
     */
    public Observable<List<UserHeaderBean>> getHeaderList() {
        return MainApi.getBaseDefault().getHeaderList(signed("xy.user.header.list"))
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取实名认证信息
     */
    public Observable<RealNameAuthBean> getAuthInfo() {
        return MainApi.getBaseDefault().getAuthInfo(signed("xy.user.auth.info"))
                .compose(RxHelper.handleResult());
    }

    /**
     * 提交实名认证
     */
    public Observable<Object> saveAuthInfo(String realName, String idCard) {
        // realName and idCard go out as the realname and idcard fields, the same names doRegister
        // uses.
        return MainApi.getBaseDefault().saveAuthInfo(signed("xy.user.auth.save"), realName, idCard)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取客服信息
     */
    public Observable<CustomerInfoBean> getCustomerInfo() {
        return MainApi.getBaseDefault().getCustomerInfo(signed("xy.box.customer"))
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取游戏礼包
     */
    public Observable<GiftPackBean> getGiftPackList(String gameId) {
        return MainApi.getBaseDefault().getGiftPackList(signed("xy.game.gift.list"), gameId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 领取礼包，返回礼包码
     */
    public Observable<String> receiveGiftPack(String giftId) {
        // giftId is sent under the form name packid.
        return MainApi.getBaseDefault().receiveGiftPack(signed("xy.game.gift.receive"), giftId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取游戏评论
     */
    public Observable<List<GameDetailMsgBean>> getCommentList(String gameId) {
        return MainApi.getBaseDefault().getCommentList(signed("xy.game.comment.list"), gameId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 发表评论
     */
    public Observable<Object> addComment(String gameId, String content) {
        return MainApi.getBaseDefault().addComment(signed("xy.game.comment.add"), gameId, content)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取游戏详情
     */
    public Observable<GameDetailBean> getGameDetail(String gameId) {
        return MainApi.getBaseDefault().getGameDetail(signed("xy.game.detail"), gameId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 收藏(0)或取消收藏(1)
     */
    public Observable<Object> saveCollectedStatus(String gameId, int status) {
        // status is forwarded unchanged; nothing here checks that it is 0 or 1.
        return MainApi.getBaseDefault().saveCollectedStatus(signed("xy.game.collect.save"), gameId, status)
                .compose(RxHelper.handleResult());
    }

    /**
     * 是否已收藏(未收藏时返回错误)
     */
    public Observable<Object> getCollectedStatus(String gameId) {
        // The Object payload has no use; the answer lies in whether the Observable emits a value
        // or an error.
        return MainApi.getBaseDefault().getCollectedStatus(signed("xy.game.collect.get"), gameId)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取小号交易列表
     */
    public Observable<GameDetailTradeBean> getSmallTradeList(String gameId, String status, String commodityClassify, int page) {
        // The one call built on getSmallTradeDefault rather than getBaseDefault and posting to the
        // api/trade path; it is still signed with the same PID, KEY and times scheme.
        return MainApi.getSmallTradeDefault().getSmallTradeList(signed("xy.trade.list"), gameId, status, commodityClassify, page)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取游戏列表
     */
    public Observable<List<GameListBean>> getGameList(String gameId, String style, String name, String tag, int page, int size) {
        // page and size are ints and always sent; a null gameId, style, name or tag is dropped
        // from the form.
        return MainApi.getBaseDefault().getGameList(signed("xy.game.list"), gameId, style, name, tag, page, size)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取盒子最新版本
     */
    public Observable<BoxBean> getBoxInfo() {
        return MainApi.getBaseDefault().getBoxInfo(signed("xy.box.info"))
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取公告列表
     */
    public Observable<List<NoticeBean>> getNotice(int page) {
        // page is forwarded as given with no bounds check; whether counting starts at 0 or 1 is
        // left to the server.
        return MainApi.getBaseDefault().getNotice(signed("xy.box.notice.list"), page)
                .compose(RxHelper.handleResult());
    }

    /**
     * 点赞(当前未赞)或取消点赞(当前已赞)
     */
    public Observable<Object> openLike(String gameId, int isTheUp) {
        // isTheUp goes out in the islike field.
        return MainApi.getBaseDefault().openLike(signed("xy.game.like"), gameId, isTheUp)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取开服列表
     */
    public Observable<List<ClothesBean>> getGameServiceList() {
        // Returns ClothesBean rows; the paged table of ServiceReleaseBean rows comes from
        // getGameServiceReleaseList below.
        return MainApi.getBaseDefault().getGameServiceList(signed("xy.game.server.list"))
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取首页公告
     */
    public Observable<List<NoticeBean>> getHomeNotice() {
        // Unpaged, unlike getNotice, though both yield NoticeBean lists.
        return MainApi.getBaseDefault().getHomeNotice(signed("xy.box.notice.home"))
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取首页轮播图
     */
    public Observable<List<BannerBean>> getBanner() {
        return MainApi.getBaseDefault().getBanner(signed("xy.box.banner"))
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取开服表
     */
    public Observable<List<ServiceReleaseBean>> getGameServiceReleaseList(String gameId, String page, String limit) {
        // page and limit arrive as Strings and are forwarded untouched, so a non-numeric value is
        // not caught here.
        return MainApi.getBaseDefault().getGameServiceReleaseList(signed("xy.game.server.release"), gameId, page, limit)
                .compose(RxHelper.handleResult());
    }
}
