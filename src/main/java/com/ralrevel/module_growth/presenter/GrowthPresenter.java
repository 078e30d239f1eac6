/*
 * Runs the two GrowthModel requests and hands each outcome to the GrowthView: a result goes to the
 * matching success method, and an error goes to the matching fail method as the throwable's
 * message. Each subscription is added to mRxManager from BasePresenter, and both use RxServerError
 * for errors.
 */
package com.ralrevel.module_growth.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_growth.bean.GrowthBean;
import com.ralrevel.module_growth.model.GrowthModel;
import com.ralrevel.module_growth.view.GrowthView;

import io.reactivex.functions.Consumer;

public class GrowthPresenter extends BasePresenter<GrowthView, GrowthModel> {

    public void getGrowth() {
        mRxManager.add(mModel.getGrowth()
                .subscribe(new Consumer<GrowthBean>() {
                    @Override
                    public void accept(GrowthBean growthBean) throws Exception {
                        mView.getGrowthSuccess(growthBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Throwable.getMessage() can be null, so getGrowthFail must accept a null
                        // message.
                        mView.getGrowthFail(throwable.getMessage());
                    }
                })
        );
    }

    /**
     * techid goes straight to GrowthModel.getGive with no checks here; getGiveSuccess receives
     * whatever object the request emits.
     */
    public void getGive(String techid){
        mRxManager.add(mModel.getGive(techid)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.getGiveSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getGiveFail(throwable.getMessage());
                    }
                })
        );
    }
}
