/*
 * One callback pair for a page of red-packet records: the parsed list, or a failure message.
 */
package com.ralrevel.share.presenter.contract;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.share.bean.ShareRedBean;

import java.util.List;

public interface ShareRedPackageView extends BaseView {
    void getRedListSuccess(List<ShareRedBean> list);

    void getRedListFail(String msg);
}
