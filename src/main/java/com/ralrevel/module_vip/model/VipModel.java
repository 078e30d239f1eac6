/*
 * Wraps the VIP endpoints as Observables that the presenter subscribes to. Each method gets a
 * service from a VipApi getter, passes fixed action strings plus the uid and token from AppConfig,
 * and pipes the response through RxHelper.handleResult(). doToken is the only method that uses the
 * base URL and builds MD5 signatures; every other method uses the VIP base URL. The service is
 * fetched at call time, so each request uses the base URL its own getter sets.
 */
package com.ralrevel.module_vip.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.ralrevel.lib_common.utils.TimeUtil;
import com.ralrevel.module_vip.bean.PayTypeBean;
import com.ralrevel.module_vip.bean.StarLightGiftBean;
import com.ralrevel.module_vip.bean.StarLightPayPriceBean;
import com.ralrevel.module_vip.bean.UserBean;
import com.ralrevel.module_vip.http.VipApi;

import io.reactivex.Observable;

import java.util.List;

public class VipModel extends BaseModel {

    public VipModel() {
        super();
    }

    /**
     * 检查token是否有效
     */
    public Observable<Object> doToken() {
        //tokenSign = Md5(接口名#时间戳#token)，sign = Md5(PID#KEY#时间戳#接口名)
        String timeStamp = TimeUtil.getNowTimeStamp();
        // tokenSign is the MD5 of the interface name, timestamp and token, joined by '#'. The same
        // timeStamp is reused in both hashes and in the request, so the signed values match what
        // is sent.
        String tokenSign =   MD5Tools.MD5("xy.user.token.verify" + "#" +timeStamp + "#"+ AppConfig.getToken());
        // sign is the MD5 of PID, KEY, timestamp and interface name, in that order, with '#'
        // between them.
        String sign = MD5Tools.MD5(ApiService.PID + "#" +ApiService.KEY + "#"+ timeStamp + "#"+"xy.user.token.verify");
        // The raw token is sent next to both signatures, and the interface name is repeated as an
        // argument.
        return VipApi.getBaseDefault().doToken(ApiService.PID,"xy.user.token.verify",timeStamp,sign , tokenSign,AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取星光好礼list
     */
    public Observable<List<StarLightGiftBean>> getStarLightGiftList(){
        // The first two strings are fixed identifiers passed to the service; uid and token come
        // from AppConfig at call time.
        return VipApi.getVIPDefault().getStarLightGiftList("StarshinePage","GetStarshine",AppConfig.getUid(),AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    /**
     * 领取星光好礼
     */
    public Observable<Object> getStarLightGift(String buyId){
        // buyId is passed through unchanged as the last argument.
        return VipApi.getVIPDefault().getStarLightGift("StarshinePage","GetStarshineReward",AppConfig.getUid(),AppConfig.getToken(),buyId)
                .compose(RxHelper.handleResult());
    }
    /**
     * 获取星光会员价格
     */
    public Observable<StarLightPayPriceBean> getStarLightPayPrice(){
        // Returns a single price bean rather than a list.
        return VipApi.getVIPDefault().getStarLightPayPrice("StarshinePage","GetStarshinePay",AppConfig.getUid(),AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取支付方式
     */
    public Observable<List<PayTypeBean>> getPayType()
    {
        // This call sends no uid or token, only two fixed identifiers and the fixed argument "1".
        return VipApi.getVIPDefault().getPayType("StarshinePage","GetPayType","1")
                .compose(RxHelper.handleResult());
    }
    /**
     * 购买星光VIP
     */
    public Observable<String> buyStarLightVip(String paytype, int buy){
        // paytype and buy are forwarded unchanged, and the emitted String is handed to the caller.
        return VipApi.getVIPDefault().buyStarLightVip("StarshinePage","CreateBuyUrl",AppConfig.getUid(),AppConfig.getToken(),paytype,buy)
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取用户信息
     */
    public Observable<UserBean> getUserInfo(){
        // Uses "UserPage" instead of "StarshinePage" but still goes to the VIP base URL.
        return VipApi.getVIPDefault().getUserInfo("UserPage","Get",AppConfig.getUid(),AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }
}
