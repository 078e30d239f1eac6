/*
 * Requests the user header list from MainModel and routes the outcome to UserHeaderView: the
 * emitted list goes to getHeaderListSuccess, and an error's message goes to getHeaderListFail.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.UserHeaderBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.UserHeaderView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class UserHeaderPresenter extends BasePresenter<UserHeaderView, MainModel> {
    /**
     * 获取用户头像列表
     */
    public void getHeaderList(){
        // The subscription is handed to mRxManager and not kept in a field, so this presenter
        // holds no reference of its own to it.
        mRxManager.add(
                mModel.getHeaderList()
                .subscribe(new Consumer<List<UserHeaderBean>>() {
                    @Override
                    public void accept(List<UserHeaderBean> userHeaderBeans) throws Exception {
                        mView.getHeaderListSuccess(userHeaderBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getHeaderListFail(e.getMessage());
                    }
                })
        );
    }
}
