/*
 * Registers the three DAO classes so that each new DaoSession shares their configs, and creates
 * all three tables when the OpenHelper sees a new database. Sessions from newSession() use Session
 * identity scope, so loading the same key twice in one session returns the same object.
 */
package com.ralrevel.lib_common.db.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Knows the schema (tables CHAT_MESSAGE_BEAN, LOGIN_CONFIG, DOWNLOAD_ENTITY) and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes DatabaseOpenHelper report an upgrade; this OpenHelper defines only
     * onCreate, so upgrade handling is left to its subclasses.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        ChatMessageBeanDao.createTable(db, ifNotExists);
        LoginConfigDao.createTable(db, ifNotExists);
        DownloadEntityDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChatMessageBeanDao.class);
        registerDaoClass(LoginConfigDao.class);
        registerDaoClass(DownloadEntityDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables when the database is new. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
