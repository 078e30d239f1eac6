/*
 * Callbacks for loading the list of game service beans, or a failure message.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.ServiceReleaseBean;

import java.util.List;

public interface ServiceReleaseView extends BaseView {
    void getGameServiceListSuccess(List<ServiceReleaseBean> list);

    void getGameServiceListFail(String msg);
}
