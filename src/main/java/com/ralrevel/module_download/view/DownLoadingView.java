/*
 * Callbacks DownLoadingPresenter calls on the main thread: a list or an error message for the
 * in-progress query, and one record or an error message for the lookup by URL.
 */
package com.ralrevel.module_download.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;

import java.util.List;

public interface DownLoadingView  extends BaseView {
    public void querySuccess(List<DownloadEntity> downloadEntities);

    public void queryFail(String msg);

    public void queryStopSuccess(DownloadEntity entity);

    public void queryStopFail(String msg);
}
