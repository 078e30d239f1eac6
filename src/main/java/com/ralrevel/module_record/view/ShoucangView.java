/*
 * Callbacks for two requests, each with a success and a failure: loading the collected games, and
 * setting a game's collected flag.
 */
package com.ralrevel.module_record.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_record.bean.ShoucangBean;

import java.util.List;

public interface ShoucangView extends BaseView {
    void getShoucangSuccess(List<ShoucangBean> list);

    void getShoucangFail(String msg);

    void isShoucangSuccess(Object data);

    void isShoucangFail(String msg);
}
