/*
 * Two callbacks for the points-change list: parsed entries on success, a message on failure.
 */
package com.ralrevel.module_record.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_record.bean.DianquanBean;

import java.util.List;

public interface DianquanView extends BaseView {
    void getSuccess(List<DianquanBean> list);

    void getFail(String msg);
}
