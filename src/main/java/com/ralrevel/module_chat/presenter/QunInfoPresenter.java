/*
 * Backs a group details screen: GetQunInfo loads one group's info and exitQunliao sends the
 * request to leave that group. Each adds its subscription to mRxManager and reports the result
 * bean or the error message to QunInfoView.
 */
package com.ralrevel.module_chat.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_chat.bean.QunInfoBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.view.QunInfoView;

import io.reactivex.functions.Consumer;

public class QunInfoPresenter extends BasePresenter<QunInfoView, ChatModel> {

    public void GetQunInfo(String groupId) {
        mRxManager.add(mModel.GetQunInfo( groupId)
                .subscribe(new Consumer<QunInfoBean>() {
                    @Override
                    public void accept(QunInfoBean bean) throws Exception {
                        mView.getQunInfoSuccess(bean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getQunInfoFail(e.getMessage());
                    }
                })
        );
    }
    /**
     * The view gets the raw Object payload, and nothing here reloads the group info after a
     * successful exit; a caller wanting fresh data has to call GetQunInfo again.
     */
    public void exitQunliao(String groupId) {
        mRxManager.add(mModel.exitQunliao( groupId)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object bean) throws Exception {
                        mView.exitQunliaoSuccess(bean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.exitQunliaoFail(e.getMessage());
                    }
                })
        );
    }

}
