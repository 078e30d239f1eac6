/*
 * Connects SignModel to SignView: each method subscribes to one model request, hands the result to
 * the matching success method on the view and the error message to the matching fail method. Every
 * subscription is added to mRxManager from BasePresenter, and both mModel and mView must be set
 * before any method is called.
 */
package com.ralrevel.module_sign.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_sign.bean.SignGuizeBean;
import com.ralrevel.module_sign.bean.SignInfoBean;
import com.ralrevel.module_sign.bean.SignListBean;
import com.ralrevel.module_sign.model.SignModel;
import com.ralrevel.module_sign.view.SignView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SignPresenter extends BasePresenter<SignView, SignModel> {

    public void getSignInfo() {
        mRxManager.add(mModel.getSignInfo().subscribe(new Consumer<SignInfoBean>() {
            @Override
            public void accept(SignInfoBean signInfoBean) throws Exception {
                mView.getSignInfoSuccess(signInfoBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getSignInfoFail(e.getMessage());
            }
        }));
    }


    public void getSign() {
        mRxManager.add(mModel.getSign().subscribe(new Consumer<SignGuizeBean>() {
            @Override
            public void accept(SignGuizeBean signGuizeBean) throws Exception {
                mView.getSignSuccess(signGuizeBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getSignFail(e.getMessage());
            }
        }));
    }

    public void getSignList() {
        // The list arrives already typed as List<SignListBean> and is passed on without copying or
        // checks, so an empty list reaches getSignListSuccess as is.
        mRxManager.add(mModel.getSignList().subscribe(new Consumer<List<SignListBean>>() {
            @Override
            public void accept(List<SignListBean> signListBean) throws Exception {
                mView.getSignListSuccess(signListBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getSignListFail(e.getMessage());
            }
        }));
    }

    public void doQiandao(String signDay, String signMonth) {
        // The sign-in result is untyped and handed to doQiandaoSuccess as a plain Object.
        mRxManager.add(mModel.doQiandao(signDay, signMonth).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object qiandao) throws Exception {
                mView.doQiandaoSuccess(qiandao);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.doQiandaoFail(e.getMessage());
            }
        }));
    }
}
