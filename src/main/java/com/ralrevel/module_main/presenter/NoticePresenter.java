/*
 * Fetches one page of notices through the model and reports the list, or the error's message, to
 * the notice view.
 */
package com.ralrevel.module_main.presenter;

import com.ralrevel.lib_base.base.BasePresenter;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.view.NoticeView;

public class NoticePresenter extends BasePresenter<NoticeView, MainModel> {

    public void getNotice(int page) {
        // Both callbacks are lambdas, and the view gets only the message text, not the Throwable.
        mRxManager.add(mModel.getNotice(page)
                .subscribe(
                        list -> mView.NoticeSucess(list),
                        e -> mView.NoticeFailed(e.getMessage())
                )
        );
    }

}
