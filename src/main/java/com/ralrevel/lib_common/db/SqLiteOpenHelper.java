/*
 * A greenDAO open helper whose upgrade step hands the chat message, login config and download
 * tables to MigrationHelper.
 */
package com.ralrevel.lib_common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralrevel.lib_common.db.dao.ChatMessageBeanDao;
import com.ralrevel.lib_common.db.dao.DaoMaster;
import com.ralrevel.lib_common.db.dao.DownloadEntityDao;
import com.ralrevel.lib_common.db.dao.LoginConfigDao;

/**
 * 数据库相关属性
 */
public class SqLiteOpenHelper extends DaoMaster.OpenHelper {
    public SqLiteOpenHelper(Context context, String name)
    {
        // The name is the database file name, such as the "xykj.db" that CommonApplication passes.
        super(context, name);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Runs on every version change and migrates every table.
        MigrationHelper.migrate(db, ChatMessageBeanDao.class, LoginConfigDao.class, DownloadEntityDao.class);
    }

}
