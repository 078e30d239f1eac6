/*
 * Fetches the game list from the model and passes the list to the view on success or the error
 * message on failure. The subscription is added to mRxManager.
 */
package com.ralrevel.module_small_manager.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_small_manager.bean.ManagerListBean;
import com.ralrevel.module_small_manager.model.ManagerModel;
import com.ralrevel.module_small_manager.view.ManagerHomeView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ManagerHomePresenter extends BasePresenter<ManagerHomeView, ManagerModel> {

    public void getGameSmallList() {
        mRxManager.add(mModel.getGameSmallList().subscribe(new Consumer<List<ManagerListBean>>() {
            @Override
            public void accept(List<ManagerListBean> data) throws Exception {
                mView.getGameSmallListSuccess(data);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // Only the message is passed on, and it can be null for exceptions created without
                // one.
                mView.getGameSmallListFail(e.getMessage());
            }
        }));
    }
}
