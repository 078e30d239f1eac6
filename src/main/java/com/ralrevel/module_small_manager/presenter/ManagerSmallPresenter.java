/*
 * Runs add, edit and delete requests through the model and reports each result to the view. All
 * three share smallNumberSuccess and smallNumberFail, so the view receives the returned list or
 * message without knowing which operation produced it. Each subscription is registered with
 * mRxManager.
 */
package com.ralrevel.module_small_manager.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_small_manager.bean.ManagerSmallBean;
import com.ralrevel.module_small_manager.model.ManagerModel;
import com.ralrevel.module_small_manager.view.ManagerSmallView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ManagerSmallPresenter extends BasePresenter<ManagerSmallView, ManagerModel> {

    public void addSmallNumber(String gid, String uname) {
        // The reply list goes straight to the view; nothing is cached here.
        mRxManager.add(mModel.addSmallNumber(gid, uname).subscribe(new Consumer<List<ManagerSmallBean>>() {
            @Override
            public void accept(List<ManagerSmallBean> bean) throws Exception {
                mView.smallNumberSuccess(bean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.smallNumberFail(e.getMessage());
            }
        }));
    }

    /**
     * pwd is passed on as the model's upwd argument.
     */
    public void updateSmallNumber(String uid, String uname, String pwd) {
        mRxManager.add(mModel.updateSmallNumber(uid, uname, pwd).subscribe(new Consumer<List<ManagerSmallBean>>() {
            @Override
            public void accept(List<ManagerSmallBean> bean) throws Exception {
                mView.smallNumberSuccess(bean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.smallNumberFail(e.getMessage());
            }
        }));
    }

    public void deleteSmallNumber(String uid, String gid) {
        // Argument order is uid then gid, matching the model; swapping them sends each id in the
        // other's field.
        mRxManager.add(mModel.deleteSmallNumber(uid, gid).subscribe(new Consumer<List<ManagerSmallBean>>() {
            @Override
            public void accept(List<ManagerSmallBean> bean) throws Exception {
                mView.smallNumberSuccess(bean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.smallNumberFail(e.getMessage());
            }
        }));
    }
}
