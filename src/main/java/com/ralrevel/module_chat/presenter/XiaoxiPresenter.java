/*
 * Loads the message list through ChatModel.getXiaoxi, registers the subscription with mRxManager,
 * and hands the resulting List to XiaoxiView.getXiaoxiSuccess or the error message to
 * getXiaoxiFail.
 */
package com.ralrevel.module_chat.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_chat.bean.XiaoxiBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.view.XiaoxiView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class XiaoxiPresenter extends BasePresenter<XiaoxiView, ChatModel> {

    public void getXiaoxi() {
        // Each call starts a new request; this method does not cancel earlier ones.
        mRxManager.add(mModel.getXiaoxi()
                .subscribe(new Consumer<List<XiaoxiBean>>() {
                    @Override
                    public void accept(List<XiaoxiBean> bean) throws Exception {
                        mView.getXiaoxiSuccess(bean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getXiaoxiFail(e.getMessage());
                    }
                })
        );
    }

}
