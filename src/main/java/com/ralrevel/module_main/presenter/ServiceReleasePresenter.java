/*
 * Fetches a page of released game services for the service-release screen and passes the typed
 * list, or the error's message, to the view.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.lib_common.rx.RxServerError;
import com.ralrevel.module_main.bean.ServiceReleaseBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.ServiceReleaseView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ServiceReleasePresenter extends BasePresenter<ServiceReleaseView, MainModel> {

    public void getGameServiceList(int page, int limit) {
        // The model takes page and limit as Strings, so String.valueOf converts them; for example,
        // page 2 and limit 20 become "2" and "20". The first argument is always an empty string.
        mRxManager.add(mModel.getGameServiceReleaseList("", String.valueOf(page), String.valueOf(limit))
                .subscribe(
                        new Consumer<List<ServiceReleaseBean>>() {
                            @Override
                            public void accept(List<ServiceReleaseBean> list) throws Exception {
                                mView.getGameServiceListSuccess(list);
                            }
                        },
                        new RxServerError() {
                            @Override
                            public void onError(Throwable e) {
                                mView.getGameServiceListFail(e.getMessage());
                            }
                        }
                )
        );
    }

}
