/*
 * Backs a friend list: getHaoyou loads the list and isJiejiao sends a state change for one friend.
 * Each subscribes to a ChatModel request, keeps the Disposable in mRxManager, and forwards either
 * the payload or the error message to HaoyouView.
 */
package com.ralrevel.module_chat.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_chat.bean.HaoyouBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.view.HaoyouView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HaoyouPresenter extends BasePresenter<HaoyouView, ChatModel> {

    public void getHaoyou() {
        mRxManager.add(mModel.getHaoyou()
                .subscribe(new Consumer<List<HaoyouBean>>() {
                    @Override
                    public void accept(List<HaoyouBean> bean) throws Exception {
                        mView.getHaoyouSuccess(bean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getHaoyouFail(e.getMessage());
                    }
                })
        );
    }
    /**
     * friendId and state reach ChatModel unchanged; the Object payload is given to the view
     * uninspected, so success here means only that the request did not end in error.
     */
    public void isJiejiao(String friendId,String state) {
        mRxManager.add(mModel.isJiejiao( friendId, state)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object bean) throws Exception {
                        mView.isJiejiaoSuccess(bean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.isJiejiaoFail(e.getMessage());
                    }
                })
        );
    }

}
