/*
 * Wraps the gift and recharge coupon endpoints as Observables for the presenters. Gift count, gift
 * list and gift claim calls go to the VIP service and name their action with "GiftPage" plus a
 * method string. Coupon list, detail and claim calls go to the recharge service. Each coupon call
 * signs itself as MD5 of the current timestamp joined with "#" to its method key, and sends the
 * key, time and sign together. Every chain ends with RxHelper.handleResult(), and each method
 * declares the type that transformer yields.
 */
package com.ralrevel.module_gift.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_base.utils.DeviceUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_common.CommonApplication;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.ralrevel.lib_common.utils.TimeUtil;
import com.ralrevel.module_gift.bean.GiftHomeBean;
import com.ralrevel.module_gift.bean.GiftPackBean;
import com.ralrevel.module_gift.bean.RechargeCouponBean;
import com.ralrevel.module_gift.bean.RechargeCouponDetailBean;
import com.ralrevel.module_gift.http.GiftApi;

import io.reactivex.Observable;

import java.util.List;

public class GiftModel extends BaseModel {

    /**
     * 获取游戏礼包数量
     */
    public Observable<List<GiftHomeBean>> getGameGiftList() {
        // Each call to a GiftApi getter builds a new Retrofit client, so no service is reused
        // between requests.
        return GiftApi.getVIPDefault()
                .getGameGiftList(
                        "GiftPage",
                        "GetGameGiftCount",
                        ApiService.BOX_NAME,
                        DeviceUtil.getVersionName(),
                        0
                )
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取游戏充值优惠券
     *
     * @param page
     */
    public Observable<RechargeCouponBean> getGameRechargeCouponList(int page) {
        // Signing example: with timestamp T the sign is MD5(T + "#get.game.discounts.list"). times
        // is computed once so that the sent time and the hashed time are the same value.
        String key = "get.game.discounts.list";
        String times = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(times + "#" + key);
        // Page size is fixed at 10 here, and page is passed through unchecked.
        return GiftApi.getRechargeDefault()
                .getGameRechargeCouponList(
                        key,
                        times,
                        sign,
                        page,
                        10,
                        ApiService.BOX_NAME,
                        DeviceUtil.getVersionName(),
                        0
                )
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取礼包列表
     *
     * @param gid
     */
    public Observable<GiftPackBean> getGiftPackList(String gid) {
        // Needs no login fields; only the game id selects the list.
        return GiftApi.getVIPDefault()
                .getGiftPackList(
                        "GiftPage",
                        "GetGiftList",
                        gid
                )
                .compose(RxHelper.handleResult());
    }

    /**
     * 领取礼包
     *
     * @param giftId
     */
    public Observable<String> receiveGiftPack(String giftId) {
        // Token and uid are read at the moment the request is built, so a claim uses whatever
        // login state AppConfig holds at that point.
        return GiftApi.getVIPDefault()
                .receiveGiftPack(
                        "GiftPage",
                        "ReceiveGift",
                        AppConfig.getToken(),
                        AppConfig.getUid(),
                        giftId
                )
                .compose(RxHelper.handleResult());
    }

    /**
     * 获取充值优惠券信息
     *
     * @param discountId 充值优惠券id
     * @param page       页码
     */
    public Observable<RechargeCouponDetailBean> getRechargeCouponListInfo(String discountId, int page) {
        // Same signing scheme as the coupon list, but with its own key, so a sign made for one
        // method does not match another.
        String key = "get.game.discounts.detail";
        String times = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(times + "#" + key);
        // Read from preferences under "account" at call time and sent alongside the uid.
        String account = PreferenceUtil.getString(CommonApplication.getAppContext(), "account");
        return GiftApi.getRechargeDefault()
                .getRechargeCouponListInfo(
                        key,
                        times,
                        sign,
                        AppConfig.getUid(),
                        account,
                        discountId,
                        page,
                        10
                )
                .compose(RxHelper.handleResult());
    }

    /**
     * 领取优惠劵
     *
     * @param discountId 充值优惠券id
     */
    public Observable<Object> receiveCoupon(String discountId) {
        // Claim request signed the same way; its result is left as an untyped Object.
        String key = "receive.game.discount";
        String times = TimeUtil.getNowTimeStamp();
        String sign = MD5Tools.MD5(times + "#" + key);
        String account = PreferenceUtil.getString(CommonApplication.getAppContext(), "account");
        return GiftApi.getRechargeDefault()
                .receiveCoupon(
                        key,
                        times,
                        sign,
                        AppConfig.getUid(),
                        account,
                        discountId
                )
                .compose(RxHelper.handleResult());
    }
}
