/*
 * Two callbacks for the order list: parsed entries on success, a message on failure.
 */
package com.ralrevel.module_record.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_record.bean.OrderBean;

import java.util.List;

public interface OrderView extends BaseView {
    void getSuccess(List<OrderBean> list);

    void getFail(String msg);
}
