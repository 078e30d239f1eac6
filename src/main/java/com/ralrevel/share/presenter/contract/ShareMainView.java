/*
 * Callbacks for the share home screen's three loads: the task list, the user's share totals and
 * the red-packet setting list. Each success gets parsed data and each fail gets a message.
 */
package com.ralrevel.share.presenter.contract;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.share.bean.ShareRedPackSwitchBean;
import com.ralrevel.share.bean.ShareTaskBean;
import com.ralrevel.share.bean.ShareUserInfoBean;

import java.util.List;

public interface ShareMainView extends BaseView {
    void getShareTaskListSuccess(List<ShareTaskBean> list);

    void getShareTaskListFail(String msg);

    void getShareUserInfoSuccess(ShareUserInfoBean bean);

    void getShareUserInfoFail(String msg);

    void redPackSwitchSuccess(List<ShareRedPackSwitchBean> list);

    void redPackSwitchFail(String msg);
}
