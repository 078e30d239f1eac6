/*
 * Builds the sign-in requests on SignApi.getVIPDefault(), each naming the page "UserSignPage" and
 * an action, and passes every stream through RxHelper.handleResult() before returning it.
 * SignPresenter subscribes to each of these observables.
 */
package com.ralrevel.module_sign.model;

import com.ralrevel.lib_base.base.BaseModel;
import com.ralrevel.lib_base.rx.RxHelper;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_sign.bean.SignGuizeBean;
import com.ralrevel.module_sign.bean.SignInfoBean;
import com.ralrevel.module_sign.bean.SignListBean;
import com.ralrevel.module_sign.http.SignApi;

import io.reactivex.Observable;

import java.util.List;

public class SignModel extends BaseModel {


    /**
     * Sends the current uid and token from AppConfig along with the month record action.
     */
    public Observable<SignInfoBean> getSignInfo() {
        return SignApi.getVIPDefault().getSignInfo("UserSignPage", "GetSignRecordOfMonth", AppConfig.getUid(), AppConfig.getToken(), "")
                .compose(RxHelper.handleResult());
    }


    /**
     * The option request carries only the page and action, with no uid or token.
     */
    public Observable<SignGuizeBean> getSign() {
        return SignApi.getVIPDefault().getSign("UserSignPage", "GetSignOption")
                .compose(RxHelper.handleResult());
    }


    public Observable<List<SignListBean>> getSignList() {
        return SignApi.getVIPDefault().getSignList("UserSignPage", "GetSignRecord", AppConfig.getUid(), AppConfig.getToken())
                .compose(RxHelper.handleResult());
    }

    /**
     * Day and month are passed through as given, both as strings.
     */
    public Observable<Object> doQiandao(String signDay, String signMonth) {
        return SignApi.getVIPDefault().doQiandao("UserSignPage", "SignIn", AppConfig.getUid(), AppConfig.getToken(), signDay, signMonth)
                .compose(RxHelper.handleResult());
    }



}
