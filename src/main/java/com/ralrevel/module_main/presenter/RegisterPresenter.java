/*
 * Backs the registration screen: it reads the register switch settings, requests a verification
 * code and submits the registration. Each step goes through the model, and its result or error
 * message is sent to the view. Nothing in this presenter enforces an order between these calls.
 * doRegister takes phoneCode and emailCode as plain strings and leaves them to the model.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.RegisterSwitchBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.RegisterView;

import io.reactivex.functions.Consumer;

public class RegisterPresenter extends BasePresenter<RegisterView, MainModel> {

    public void getRegisterSwitch() {
        mRxManager.add(mModel.getRegisterSwitch()
                .subscribe(new Consumer<RegisterSwitchBean>() {
                    @Override
                    public void accept(RegisterSwitchBean registerSwitchBean) throws Exception {
                        mView.getRegisterSwitchSuccess(registerSwitchBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getRegisterSwitchFail(e.getMessage());
                    }
                })
        );
    }

    public void sendMsgCode(String account, String type) {
        // account is whatever the view supplies, and type is passed through unchanged; neither
        // selects anything in this class.
        mRxManager.add(mModel.sendMsgCode(account, type)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mView.sendMsgCodeSuccess(o);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                mView.sendMsgCodeFail(e.getMessage());
                            }
                        })
        );
    }

    public void doRegister(String account, String password, String repassword, String phone, String phoneCode, String yqm, String email, String emailCode) {
        // Eight strings go to the model in this exact order, and none is compared here; repassword
        // is not matched against password, and yqm is not checked. On success, the model's String
        // value goes unchanged to doRegisterSuccess.
        mRxManager.add(mModel.doRegister(account, password, repassword, phone, phoneCode, yqm, email, emailCode)
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String token) throws Exception {
                                   mView.doRegisterSuccess(token);
                               }
                           },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                mView.doRegisterFail(e.getMessage());
                            }
                        })
        );
    }

}
