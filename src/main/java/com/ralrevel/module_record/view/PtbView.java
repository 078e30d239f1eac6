/*
 * Two callbacks for the coin-change list: parsed entries on success, a message on failure.
 */
package com.ralrevel.module_record.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_record.bean.PtbBean;

import java.util.List;

public interface PtbView extends BaseView {
    void getSuccess(List<PtbBean> list);

    void getFail(String msg);
}
