package com.ralrevel.lib_common.download.aria.core.download;

import com.ralrevel.lib_common.download.MySchedulerListener;

/**
 * What Aria.download(owner) answers: the listener of all downloads, and a download by its URL.
 */
public class DownloadReceiver {

    public DownloadReceiver addSchedulerListener(MySchedulerListener listener) {
        DownloadTask.listener = listener;
        return this;
    }

    public DownloadTarget load(String url, String iconUrl, String packageName) {
        return new DownloadTarget(url, iconUrl, packageName);
    }
}
