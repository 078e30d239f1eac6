/*
 * Callbacks for the three paged friend lists: invites, friends' charges and prizes. Each success
 * gets one page of parsed beans and each fail gets a message; ShareCommonActivity implements all
 * six.
 */
package com.ralrevel.share.presenter.contract;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.share.bean.ShareChargeBean;
import com.ralrevel.share.bean.ShareFriendBean;
import com.ralrevel.share.bean.SharePrizeBean;

import java.util.List;

public interface ShareCommonView extends BaseView {
    void getInviteListSuccess(List<ShareFriendBean> list);

    void getInviteListFail(String msg);

    void getChargeListSuccess(List<ShareChargeBean> list);

    void getChargeListFail(String msg);

    void getPrizeListSuccess(List<SharePrizeBean> list);

    void getPrizeListFail(String msg);
}
