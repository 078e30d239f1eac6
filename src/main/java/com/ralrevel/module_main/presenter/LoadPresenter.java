/*
 * Fetches start-up data for a LoadView: the list of downloadable games as an AllServiceBean, the
 * box configuration and the module function configuration. The three methods are separate requests
 * with separate Success and Fail callbacks; nothing in this class orders them, and a failure in
 * one does not cancel the others. Each subscription is registered with mRxManager.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.AllServiceBean;
import com.ralrevel.module_main.bean.BoxConfigBean;
import com.ralrevel.module_main.bean.FuncConfigBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.LoadView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LoadPresenter extends BasePresenter<LoadView, MainModel> {

    /**
     * 获取可下载的游戏列表
     */
    public void getAllService() {
        // The whole AllServiceBean is forwarded; no field of it is read here.
        mRxManager.add(mModel.getAllService()
                .subscribe(new Consumer<AllServiceBean>() {
                    @Override
                    public void accept(AllServiceBean allServiceBean) throws Exception {
                        mView.getAllServiceSuccess(allServiceBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getAllServiceFail(e.getMessage());
                    }
                }));
    }

    /**
     * 获取游戏配置
     */
    public void getBoxConfig() {
        // Reports only through getBoxConfigSuccess or getBoxConfigFail; nothing is cached on the
        // presenter, so each call makes a new request.
        mRxManager.add(mModel.getBoxConfig()
                .subscribe(new Consumer<BoxConfigBean>() {
                    @Override
                    public void accept(BoxConfigBean boxConfigBean) throws Exception {
                        mView.getBoxConfigSuccess(boxConfigBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getBoxConfigFail(e.getMessage());
                    }
                }));
    }

    /**
     * 获取游戏模块自定义配置
     */
    public void getFuncConfig() {
        // The configuration arrives as a List of FuncConfigBean; an empty list is forwarded like
        // any other result.
        mRxManager.add(mModel.getFuncConfig()
                .subscribe(new Consumer<List<FuncConfigBean>>() {
                    @Override
                    public void accept(List<FuncConfigBean> funcConfigBeans) throws Exception {
                        mView.getFuncConfigSuccess(funcConfigBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getFuncConfigFail(e.getMessage());
                    }
                }));
    }

}
