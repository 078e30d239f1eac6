/*
 * Callbacks for the small trade list, delivered as one GameDetailTradeBean, or a failure message.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_main.bean.GameDetailTradeBean;

public interface GameDetailTradeView extends BaseView {
    void getSmallTradeListSuccess(GameDetailTradeBean gameDetailTradeBean);

    void getSmallTradeListFail(String msg);
}
