/*
 * Turns each request of the sharing feature into an RxJava Observable that the presenters
 * subscribe to. Every method picks a service from ShareApi and passes its own arguments plus two
 * fixed strings naming a server page and an action. Each then composes RxHelper.handleResult onto
 * the call, and most also send the session token from AppConfig. The class keeps no state, so
 * every call builds a new request.
 */
package com.ralrevel.share.model;

import com.ralrevel.lib_base.base.BaseApplication;
import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.ralrevel.lib_common.utils.TimeUtil;
import com.ralrevel.share.api.ShareApi;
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

public class ShareModel extends BaseModel {

    /**
     * 获取分享任务列表
     */
    public Observable<List<ShareTaskBean>> getShareTaskList(int currentPage, int pageSize) {
        // The caller supplies the page size here, unlike the record lists below. No token is sent
        // with this request.
        return ShareApi.getShareDefault()
                .getTaskList(currentPage, pageSize,"ShareTaskPage","GetTaskList")
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取分享个人信息
     */
    public Observable<ShareUserInfoBean> getUserShareInfo() {
        return ShareApi.getShareDefault()
                .getShareUserInfo(AppConfig.getToken(),"ShareUserPage","GetUserInfo")
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取个人游戏账号
     */
    public Observable<String> getUserInfo() {
        // The game account name is read from the "account" preference, not taken from a method
        // argument.
        String username = PreferenceUtil.getString(BaseApplication.getAppContext(), "account");
        // The timestamp is taken once and used both inside the signature and as a request
        // argument.
        String timestamp = TimeUtil.getNowTimeStamp();
        // The signature is the MD5 of PID, KEY, the timestamp and the method name joined with '#'.
        // With timestamp t, the hashed text is PID#KEY#t#xy.vip.query.user. The request also sends
        // that timestamp and method name, so both must stay the same as the values used here.
        String sign = MD5Tools.MD5(ApiService.PID + "#" + ApiService.KEY + "#" + timestamp + "#" + "xy.vip.query.user");
        // This is the only request on getBaseDefault. It identifies the user by uid and the
        // stored account instead of the token.
        return ShareApi.getBaseDefault().getUserInfo("xy.vip.query.user",ApiService.PID,sign,timestamp,AppConfig.getUid(),username)
                .compose(RxHelper.handleResult());
    }

    /**
     * 现金红包开关
     */
    public Observable<List<ShareRedPackSwitchBean>> redPackSwitch() {
        // Settings request with no token and no caller arguments. The result is a list of switch
        // entries.
        return ShareApi.getShareDefault()
                .redPackSwitch("SettingPage","GetSettings")
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取任务详情
     */
    public Observable<ShareTaskDetailBean> getTaskDetail(int id) {
        return ShareApi.getShareDefault()
                .getTaskDetail(id,AppConfig.getToken(),"ShareTaskPage","GetTaskInfo")
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取任务下的分享链接
     */
    public Observable<ShareTaskUrlBean> getTaskShareUrl(int id,String type) {
        // type is sent between the token and the page name. The result holds the link for that
        // task and type.
        return ShareApi.getShareDefault()
                .getTaskShareUrl(id,AppConfig.getToken(),type,"ShareUrlPage","GetShareUrl")
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取自己的好友信息
     */
    public Observable<List<ShareFriendBean>> getMyInvite(int currentPage) {
        // This list and the record lists after it fix the page size at 10, so only the page number
        // varies.
        return ShareApi.getShareDefault()
                .getMyInvite(currentPage,10,AppConfig.getToken(),"ShareUserPage","GetMyfriend")
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取自己的好友充值信息
     */
    public Observable<List<ShareChargeBean>> getMyCharge(int currentPage) {
        return ShareApi.getShareDefault()
                .getMyCharge(currentPage,10,AppConfig.getToken(),"ShareOrderPage","GetMyfriendOrder")
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取自己领取奖励记录
     */
    public Observable<List<SharePrizeBean>> getMyPrize(int currentPage) {
        return ShareApi.getShareDefault()
                .getMyPrize(currentPage,10,AppConfig.getToken(),"UserTaskedPage","GetPrizeList")
                .compose(RxHelper.handleResult());
    }

    /**
     * 领取任务奖励
     */
    public Observable<Object> getTaskPrize(int id) {
        // The result type is Object, so callers get whatever handleResult emits rather than a
        // typed bean.
        return ShareApi.getShareDefault()
                .getTaskPrize(id,AppConfig.getToken(),"PrizePage","GetPrize")
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取分享所需sdk配置信息
     */
    public Observable<ShareSDKBean> getShareSDKSetting() {
        return ShareApi.getShareDefault()
                .getShareSDKSetting(AppConfig.getToken(),"SettingPage","GetThirdLogin")
                .compose(RxHelper.handleResult());
    }

    /**
     * 现金提交
     */
    public Observable<Object> cashSubmit(double money,
                                                     String cash_type, String account, String pay_password, String name, String remark
    ) {
        // The service takes its arguments in a different order from this method: the token, page
        // and action sit between cash_type and account. Because the call is positional, any added
        // or reordered parameter must follow the service's order, not this method's.
        return ShareApi.getShareDefault()
                .cashSubmit(money,cash_type,AppConfig.getToken(),"ApplayCashPage","Post",account, pay_password,name, remark)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取提现记录
     */
    public Observable<List<ShareCashBean>> getCashList(int currentPage) {
        // Loads one page of withdrawal history, each item a ShareCashBean.
        return ShareApi.getShareDefault()
                .getCashList(currentPage,10,AppConfig.getToken(),"ApplayCashPage","Get")
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取红包记录
     */
    public Observable<List<ShareRedBean>> getRedList(int currentPage) {
        // A fixed Chinese type label is sent before the token as part of this query.
        return ShareApi.getShareDefault()
                .getRedList(currentPage,10,"现金红包",AppConfig.getToken(),"ShareTaskedPage","Get")
                .compose(RxHelper.handleResult());
    }

}
