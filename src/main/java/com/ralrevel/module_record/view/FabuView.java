/*
 * Two callbacks for the posted-comment list: parsed entries on success, a message on failure.
 */
package com.ralrevel.module_record.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_record.bean.FabuBean;

import java.util.List;

public interface FabuView extends BaseView {
    void getFabuSuccess(List<FabuBean> list);

    void getFabuFail(String msg);
}
