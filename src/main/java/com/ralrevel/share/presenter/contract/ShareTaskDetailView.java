/*
 * Callbacks for a task's detail screen as four success and fail pairs: the detail, the share URL,
 * claiming the prize with untyped result data, and the share SDK settings. The failure method for
 * the SDK settings is named getShareSDKPrizeFail.
 */
package com.ralrevel.share.presenter.contract;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.share.bean.ShareSDKBean;
import com.ralrevel.share.bean.ShareTaskDetailBean;
import com.ralrevel.share.bean.ShareTaskUrlBean;

public interface ShareTaskDetailView extends BaseView {
    void getShareTaskDetailSuccess(ShareTaskDetailBean bean);

    void getShareTaskDetailFail(String msg);

    void getShareTaskUrlSuccess(ShareTaskUrlBean bean);

    void getShareTaskUrlFail(String msg);

    void getShareTaskPrizeSuccess(Object o);

    void getShareTaskPrizeFail(String msg);

    void getShareSDKSuccess(ShareSDKBean bean);

    void getShareSDKPrizeFail(String msg);
}
