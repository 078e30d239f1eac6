/*
 * Loads the group list through ChatModel.getQunguangchang, adds the subscription to mRxManager,
 * and passes the list to QunguangchangView.getQunSuccess or the error message to getQunFail.
 */
package com.ralrevel.module_chat.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_chat.bean.QunguangchangBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.view.QunguangchangView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class QunguangchangPresenter extends BasePresenter<QunguangchangView, ChatModel> {

    public void getQunguangchang() {
        mRxManager.add(mModel.getQunguangchang()
                .subscribe(new Consumer<List<QunguangchangBean>>() {
                    @Override
                    public void accept(List<QunguangchangBean> bean) throws Exception {
                        mView.getQunSuccess(bean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null, which the view then receives as it is.
                        mView.getQunFail(e.getMessage());
                    }
                })
        );
    }

}
