/*
 * Receives the outcomes of the four SignService calls, one success and one failure callback each,
 * with the parsed payload or an error message.
 */
package com.ralrevel.module_sign.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_sign.bean.SignGuizeBean;
import com.ralrevel.module_sign.bean.SignInfoBean;
import com.ralrevel.module_sign.bean.SignListBean;

import java.util.List;

public interface SignView extends BaseView {
    void getSignInfoSuccess(SignInfoBean signInfoBean);

    void getSignInfoFail(String msg);

    void getSignSuccess(SignGuizeBean signGuizeBean);

    void getSignFail(String msg);

    void getSignListSuccess(List<SignListBean> signListBeans);

    void getSignListFail(String msg);

    void doQiandaoSuccess(Object data);

    void doQiandaoFail(String msg);
}
