/*
 * Sends an edited user profile to the model in one call and reports the untyped result, or the
 * error message, to the person-center view.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.PersonCenterView;

import io.reactivex.functions.Consumer;

public class PersonCenterPresenter extends BasePresenter<PersonCenterView, MainModel> {

    public void updateUserInfo(String nickname, String headImg, int sex, String birthDay, int residence, String email, String telphone, String qq, String wx, String personal, String remark) {
        // All eleven arguments go to the model in the order they arrive. A caller that swaps two
        // parameters of the same type, such as email and telphone, or sex and residence, gets no
        // error from this layer.
        mRxManager.add(mModel.updateUserInfo(nickname, headImg, sex, birthDay, residence, email, telphone, qq, wx, personal, remark)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mView.updateUserInfoSuccess(o);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                mView.updateUserInfoFail(e.getMessage());
                            }
                        })
        );
    }

}
