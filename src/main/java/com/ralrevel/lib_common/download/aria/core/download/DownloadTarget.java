package com.ralrevel.lib_common.download.aria.core.download;

import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.DownloadFileUtil;

import java.io.File;

/**
 * One download named by its URL: start it into a path, pause it, or resume the stored one.
 */
public class DownloadTarget {
    private final String url;
    private final String iconUrl;
    private final String packageName;
    private String path;

    DownloadTarget(String url, String iconUrl, String packageName) {
        this.url = url;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
    }

    public DownloadTarget setDownloadPath(String path) {
        this.path = path;
        return this;
    }

    /** Starts the download from its first byte. */
    public void start() {
        DownloadEntity entity = new DownloadEntity();
        entity.setUserID(AppConfig.getUid());
        entity.setDownloadUrl(url);
        entity.setDownloadPath(path);
        entity.setFileName(new File(path).getName());
        entity.setApkImg(iconUrl);
        entity.setApkPackage(packageName);
        DownloadEntity stored = DownloadFileUtil.query(AppConfig.getUid(), url);
        if (stored != null) {
            entity.setId(stored.getId());
        }
        DownloadTask.run(entity);
    }

    public void pause() {
        DownloadTask.pause(url);
    }

    /** Goes on from the stored row's progress; without a stored row nothing happens. */
    public void resume() {
        DownloadEntity stored = DownloadFileUtil.query(AppConfig.getUid(), url);
        if (stored != null && !stored.getIsDownloadComplete()) {
            DownloadTask.run(stored);
        }
    }
}
