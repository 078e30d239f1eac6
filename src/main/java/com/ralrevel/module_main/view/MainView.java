/*
 * Callbacks for loading box info as a BoxBean, or a failure message.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.BoxBean;

public interface MainView extends BaseView {
    void getBoxInfoSuccess(BoxBean boxBean);

    void getBoxInfoFail(String msg);
}
