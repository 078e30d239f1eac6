/*
 * Two callbacks for the play list: parsed entries on success, a message on failure.
 */
package com.ralrevel.module_record.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_record.bean.PlayBean;

import java.util.List;

public interface PlayView extends BaseView {
    void getPlaySuccess(List<PlayBean> list);

    void getPlayFail(String msg);
}
