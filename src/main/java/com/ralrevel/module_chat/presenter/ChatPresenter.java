/*
 * Drives a group chat screen: each public method asks ChatModel for one request and subscribes to
 * it with two callbacks. The success Consumer forwards the payload to the matching ChatView
 * success method, and the RxServerError's onError passes the exception's message to the matching
 * failure method. The Disposable returned by subscribe is handed to mRxManager.add. Beyond mModel,
 * mView and mRxManager the methods share no state, and nothing in this class imposes an order
 * between them; each call starts its own request.
 */
package com.ralrevel.module_chat.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_chat.bean.QunInfoBean;
import com.ralrevel.module_chat.bean.QunXiaoxiBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.view.ChatView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ChatPresenter extends BasePresenter<ChatView, ChatModel> {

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
                        // Throwable.getMessage() can return null, so the view may receive null for
                        // a failure that carries no message.
                        mView.getQunInfoFail(e.getMessage());
                    }
                })
        );
    }
    /**
     * The Object payload is passed to the view without being inspected; reaching accept means only
     * that the request did not end in error.
     */
    public void getReadMessage(String groupId,String contentId) {
        mRxManager.add(mModel.getReadMessage( groupId,contentId)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object bean) throws Exception {
                        mView.getReadMessageSuccess(bean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getReadMessageFail(e.getMessage());
                    }
                })
        );
    }
    public void getJoin(String groupId) {
        mRxManager.add(mModel.getJoin(groupId)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object bean) throws Exception {
                        mView.getJoinSuccess(bean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getJoinFail(e.getMessage());
                    }
                })
        );
    }
    /**
     * The address arrives as a String and is forwarded unchanged, so any parsing of it belongs to
     * the view.
     */
    public void getAddress() {
        mRxManager.add(mModel.getAddress()
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String address) throws Exception {
                        mView.getAddressSuccess(address);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getAddressFail(e.getMessage());
                    }
                })
        );
    }
    /**
     * Paging values stay Strings all the way to the request; the presenter neither converts nor
     * validates them, and each page needs a separate call.
     */
    public void getQunXiaoxi(String groupId,String contentId,String pageIndex,String pageSize) {
        mRxManager.add(mModel.GetQunXiaoxi( groupId, contentId, pageIndex, pageSize)
                .subscribe(new Consumer<List<QunXiaoxiBean>>() {
                    @Override
                    public void accept(List<QunXiaoxiBean> bean) throws Exception {
                        mView.getQunXiaoxiSuccess(bean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getQunXiaoxiFail(e.getMessage());
                    }
                })
        );
    }

}
