/*
 * Three separate requests report here, each with its own success and failure callback: all
 * services, box config and function config. Only the function config arrives as a list.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.AllServiceBean;
import com.ralrevel.module_main.bean.BoxConfigBean;
import com.ralrevel.module_main.bean.FuncConfigBean;

import java.util.List;

public interface LoadView extends BaseView {
    void getAllServiceSuccess(AllServiceBean allServiceBean);

    void getAllServiceFail(String msg);

    void getBoxConfigSuccess(BoxConfigBean boxConfigBean);

    void getBoxConfigFail(String msg);

    void getFuncConfigSuccess(List<FuncConfigBean> list);

    void getFuncConfigFail(String msg);
}
