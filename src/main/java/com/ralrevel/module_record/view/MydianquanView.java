/*
 * Two callbacks for the coupon list: parsed entries on success, a message on failure.
 */
package com.ralrevel.module_record.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.module_record.bean.MydianquanBean;

import java.util.List;

public interface MydianquanView extends BaseView {
    void getSuccess(List<MydianquanBean> list);

    void getFail(String msg);
}
