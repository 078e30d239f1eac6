/*
 * Connects VipModel to VipHomeView for the VIP home screen. Each method subscribes to the matching
 * model Observable and passes the value to the view's Success callback, or passes the error
 * message to its Fail callback. Every subscription is registered with mRxManager, inherited from
 * BasePresenter, so the screen's requests can be managed together. mModel and mView are
 * dereferenced directly, so both must be set before any method is called. No scheduler is applied
 * here, so callbacks run on whatever thread the model's composed transformer delivers them on.
 */
package com.ralrevel.module_vip.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_vip.bean.PayTypeBean;
import com.ralrevel.module_vip.bean.StarLightGiftBean;
import com.ralrevel.module_vip.bean.StarLightPayPriceBean;
import com.ralrevel.module_vip.bean.UserBean;
import com.ralrevel.module_vip.model.VipModel;
import com.ralrevel.module_vip.view.VipHomeView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class VipHomePresenter extends BasePresenter<VipHomeView, VipModel>
{
    public void doToken(){
        // The Disposable returned by subscribe goes to mRxManager and is not kept in a field.
        mRxManager.add(mModel.doToken().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The token check returns an untyped Object, which is forwarded to the view
                // without inspection.
                mView.doTokenSuccess(o);
            }
        }, new RxServerError() {

            @Override
            public void onError(Throwable e) {
                // Only e.getMessage() reaches the view, and it can be null for exceptions that
                // carry no message.
                mView.doTokenFail(e.getMessage());
            }
        }));
    }

    /**
     * 获取星光好礼list
     */
    public void getStarLightGiftList(){
        // An empty list is still a success and is passed to the view as it is.
        mRxManager.add(mModel.getStarLightGiftList().subscribe(new Consumer<List<StarLightGiftBean>>() {
            @Override
            public void accept(List<StarLightGiftBean> data) throws Exception {
                mView.getStarLightGiftListSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // Failure of the list request is reported through its own callback, separate from
                // the claim request.
                mView.getStarLightGiftListFail(e.getMessage());
            }
        }));
    }

    /**
     * 领取星光好礼
     */
    public void getStarLightGift(String buyId){
        // buyId is forwarded to the model unchanged.
        mRxManager.add(mModel.getStarLightGift(buyId).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object data) throws Exception {
                mView.getStarLightGiftSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // The view gets only the message text, not the Throwable, so it cannot tell
                // failure kinds apart.
                mView.getStarLightGiftFail(e.getMessage());
            }
        }));
    }
    /**
     * 获取星光会员价格
     */
    public void getStarLightPayPrice(){
        // The view receives the single price bean emitted by the model.
        mRxManager.add(mModel.getStarLightPayPrice().subscribe(new Consumer<StarLightPayPriceBean>() {
            @Override
            public void accept(StarLightPayPriceBean data) throws Exception {
                mView.getStarLightPayPriceSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getStarLightPayPriceFail(e.getMessage());
            }
        }));
    }

    /**
     * 获取支付方式
     */
    public void getPayType(){
        // getPayType takes no arguments because the model sends no user credentials for it.
        mRxManager.add(mModel.getPayType().subscribe(new Consumer<List<PayTypeBean>>() {
            @Override
            public void accept(List<PayTypeBean> data) throws Exception {
                mView.getPayTypeSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getPayTypeFail(e.getMessage());
            }
        }));
    }
    /**
     * 购买星光VIP
     */
    public void buyStarLightVip(String paytype, int buy){
        // paytype and buy go straight to the model, and the String it emits is handed to
        // buyStarLightVipSuccess.
        mRxManager.add(mModel.buyStarLightVip(paytype,buy).subscribe(new Consumer<String>() {
            @Override
            public void accept(String data) throws Exception {
                mView.buyStarLightVipSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // A failed purchase request reports only its message to the view.
                mView.buyStarLightVipFail(e.getMessage());
            }
        }));
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(){
        // The user bean is passed on whole, and the view decides which fields to show.
        mRxManager.add(mModel.getUserInfo().subscribe(new Consumer<UserBean>() {
            @Override
            public void accept(UserBean data) throws Exception {
                mView.getUserInfoSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // Failures go to getUserInfoFail with the exception message.
                mView.getUserInfoFail(e.getMessage());
            }
        }));
    }
}
