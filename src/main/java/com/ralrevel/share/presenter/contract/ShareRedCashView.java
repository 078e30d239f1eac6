/*
 * Callbacks for a withdrawal submit, whose result data is untyped, and for a page of past
 * withdrawals; each has a failure message.
 */
package com.ralrevel.share.presenter.contract;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.share.bean.ShareCashBean;

import java.util.List;

public interface ShareRedCashView extends BaseView {
    void cashSubmitSuccess(Object o);

    void cashSubmitFail(String msg);

    void getCashListSuccess(List<ShareCashBean> list);

    void getCashListFail(String msg);
}
