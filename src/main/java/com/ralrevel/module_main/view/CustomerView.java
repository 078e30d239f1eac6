/*
 * Callbacks for loading customer info, as a bean, or a failure message.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.CustomerInfoBean;

public interface CustomerView extends BaseView {
    void getCustomerInfoSuccess(CustomerInfoBean customerInfoBean);

    void getCustomerInfoFail(String msg);
}
