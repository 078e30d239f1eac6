package com.ralrevel.lib_common.download.aria.core;

import com.ralrevel.lib_common.download.aria.core.download.DownloadReceiver;

/**
 * Entry of the app's download engine: Aria.download(owner).load(url, icon, package).start().
 */
public class Aria {
    public static DownloadReceiver download(Object owner) {
        return new DownloadReceiver();
    }
}
