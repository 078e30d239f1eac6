/*
 * Callbacks through which DownLoadedPresenter delivers, on the main thread, either the pruned
 * finished-download list or a failure message.
 */
package com.ralrevel.module_download.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;

import java.util.List;

public interface DownLoadView extends BaseView {
    public void querySucess(List<DownloadEntity> downloadEntities);

    public void queryFail(String msg);
}
