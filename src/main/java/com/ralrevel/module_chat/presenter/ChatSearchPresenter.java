/*
 * Backs a user search screen: getSearch and getAdd each start one ChatModel request, pass its
 * Disposable to mRxManager, and report the outcome to ChatSearchView through a success method or,
 * on error, through a view method given the exception's message.
 */
package com.ralrevel.module_chat.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_chat.bean.ChatSearchBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.view.ChatSearchView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ChatSearchPresenter extends BasePresenter<ChatSearchView, ChatModel> {

    public void getSearch(String userName) {
        mRxManager.add(mModel.getSearch(userName)
                .subscribe(new Consumer<List<ChatSearchBean>>() {
                    @Override
                    public void accept(List<ChatSearchBean> bean) throws Exception {
                        mView.getSearchSuccess(bean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        // The message may be null when the throwable carries none.
                        mView.getSearchFail(e.getMessage());
                    }
                })
        );
    }
    /**
     * friendId is forwarded unchanged, and a success is reported through getGetAddSuccess with the
     * untyped server payload.
     */
    public void getAdd(String friendId) {
        mRxManager.add(mModel.getAdd(friendId)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object bean) throws Exception {
                        mView.getGetAddSuccess(bean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getSearchFail(e.getMessage());
                    }
                })
        );
    }

}
