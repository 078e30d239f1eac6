/*
 * Static helpers that store and query DownloadEntity rows, each reaching the table through
 * CommonApplication.getInstance().getDaoSession(), so they work only after the application's
 * onCreate has opened the database. A record is found by its user ID and download URL. saveData
 * looks up that pair and either updates the stored row or inserts a new one, and delete removes
 * rows by the same pair. The per-user list queries split rows into finished and unfinished by
 * comparing current progress with file size.
 */
package com.ralrevel.lib_common.db;

import com.ralrevel.lib_common.CommonApplication;
import com.ralrevel.lib_common.db.dao.DownloadEntityDao;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载助手
 */
public class DownloadFileUtil {
    /**
     * 新下载文件
     */
    public static boolean insert(DownloadEntity downloadEntity) {
        long id = CommonApplication.getInstance().getDaoSession().getDownloadEntityDao().insert(downloadEntity);
        // insert returns the new row ID, and the result is true only when that ID is positive.
        return id > 0;
    }

    /**
     * 下载文件列表
     */
    public static List<DownloadEntity> queryAll() {
        // Returns the records of every user, unlike queryUserAll.
        return CommonApplication.getInstance().getDaoSession().loadAll(DownloadEntity.class);
    }

    /*
     * 查询用户所有的下载文件列表
     */
    public static List<DownloadEntity> queryUserAll(String userID) {
        return CommonApplication.getInstance().getDaoSession().getDownloadEntityDao()
                .queryBuilder().where(DownloadEntityDao.Properties.UserID.eq(userID)).list();
    }

    /*
     * 查询某用户下载文件
     */
    public static DownloadEntity query(String userID, String downloadUrl) {
        // unique() returns null when no row matches the pair, which saveData relies on to choose
        // insert, and greenDAO throws if more than one row matches.
        return CommonApplication.getInstance().getDaoSession().getDownloadEntityDao()
                .queryBuilder().where(DownloadEntityDao.Properties.UserID.eq(userID),
                        DownloadEntityDao.Properties.DownloadUrl.eq(downloadUrl)).unique();
    }

    /*
     *查询下载完成的文件列表
     */
    public static List<DownloadEntity> queryfinshApkList(String userId) {
        List<DownloadEntity> fileList = new ArrayList<>();
        List<DownloadEntity> downloadEntityList = CommonApplication.getInstance().getDaoSession().getDownloadEntityDao()
                .queryBuilder().where(DownloadEntityDao.Properties.UserID.eq(userId)).list();
        for (DownloadEntity downloadEntity : downloadEntityList) {
            // An entry counts as finished when progress equals a known size.
            if (downloadEntity.getFileSize() > 0 && downloadEntity.getFileSize() == downloadEntity.getCurrentProgress()) {
                fileList.add(downloadEntity);
            }
        }
        return fileList;

    }

    /*
     *查询下载中文件列表/已暂停文件列表
     */
    public static List<DownloadEntity> querydownLoadingApk(String userId, boolean isCompleted) {
        List<DownloadEntity> fileList = new ArrayList<>();
        List<DownloadEntity> downloadEntityList = CommonApplication.getInstance().getDaoSession().getDownloadEntityDao()
                .queryBuilder().where(DownloadEntityDao.Properties.UserID.eq(userId), DownloadEntityDao.Properties.CurrentProgress.notEq(DownloadEntityDao.Properties.FileSize),
                        DownloadEntityDao.Properties.IsDownloadComplete.eq(!isCompleted))
                .list();
        for (DownloadEntity downloadEntity : downloadEntityList) {
            // Only rows whose size and progress differ are kept, so size 2048 with progress 512
            // stays and 2048 of 2048 is dropped.
            if (downloadEntity.getFileSize() != downloadEntity.getCurrentProgress()) {
                fileList.add(downloadEntity);
            }
        }
        return fileList;
    }

    /*
     * 删除所有下载文件列表
     */
    public static void deleteAll() {
        CommonApplication.getInstance().getDaoSession().deleteAll(DownloadEntity.class);
    }

    /*
     *根据url删除用户下载文件列表
     */
    public static void delete(String userID, String downloadUrl) {
        // The delete runs as SQL and does not detach matching entities from the session, so
        // objects already loaded for those rows stay in memory.
        CommonApplication.getInstance().getDaoSession().getDownloadEntityDao()
                .queryBuilder().where(DownloadEntityDao.Properties.UserID.eq(userID),
                        DownloadEntityDao.Properties.DownloadUrl.eq(downloadUrl)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /*
     *更新下载文件信息
     */
    public static void update(DownloadEntity downloadEntity) {
        CommonApplication.getInstance().getDaoSession().getDownloadEntityDao().update(downloadEntity);
    }

    /*
     *保存文件信息
     */
    public static void saveData(DownloadEntity downloadEntity) {
        // Existence is checked by user and URL; greenDAO's update writes by the entity's key, so
        // the passed entity takes the stored row's key.
        DownloadEntity downHistory = DownloadFileUtil.query(downloadEntity.getUserID(), downloadEntity.getDownloadUrl());
        if (downHistory != null) {
            downloadEntity.setId(downHistory.getId());
            DownloadFileUtil.update(downloadEntity);
        } else {
            // No stored row matches the user and URL, so a new row is inserted and insert's
            // boolean result is discarded.
            DownloadFileUtil.insert(downloadEntity);
        }
    }
}
