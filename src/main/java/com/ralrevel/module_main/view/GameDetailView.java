/*
 * Callbacks a game detail screen implements. Each request (the detail, the APK download entity,
 * and reading or saving the collected status) reports back through a success method with its
 * result or a fail method with a message.
 */
package com.ralrevel.module_main.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;
import com.ralrevel.module_main.bean.GameDetailBean;

public interface GameDetailView extends BaseView {

    void getGameDetailSuccess(GameDetailBean bean);

    void getGameDetailFail(String msg);

    void getGameApkSuccess(DownloadEntity mTaskEntity);

    void getGameApkFail(String msg);

    void getCollectedStatusSuccess(Object data);

    void getCollectedStatusFail(String msg);

    void saveCollectedStatusSuccess(Object data);

    void saveCollectedStatusFail(String msg);

}
