/*
 * Callbacks InstallManagerPresenter calls on the main thread. unInstallApkSuccess also receives
 * false when the file could not be deleted, while the failure methods carry exception messages.
 */
package com.ralrevel.module_download.view;

import com.ralrevel.lib_base.base.BaseView;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;

import java.util.List;

public interface InstallManagerView extends BaseView {
    public void getSuccessApkList(List<DownloadEntity> dataBeans);

    public void getFailedApkList(String msg);


    public void unInstallApkSuccess(Boolean isUnInstall);

    public void unInstallApkFailed(String msg);
}
