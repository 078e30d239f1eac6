/*
 * Maps DownloadEntity objects to rows of the DOWNLOAD_ENTITY SQLite table through greenDAO's
 * AbstractDao, which calls these overrides when it inserts, loads and tracks entities by key. Four
 * places describe the same eighteen columns and must change together: the Properties ordinals, the
 * column order in createTable, the 1-based bind positions in both bindValues overloads, and the
 * cursor offsets in both readEntity methods. On a write, bindValues copies an entity into a
 * statement. On a read, readEntity rebuilds or refills an entity from a cursor, and readKey pulls
 * out only the _id. After an insert, updateKeyAfterInsert writes the new row id back into the
 * entity, so getKey and hasKey can see it.
 */
package com.ralrevel.lib_common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long rather than long because the _id stays null until the row has been
 * inserted.
 */
public class DownloadEntityDao extends AbstractDao<DownloadEntity, Long> {

    /**
     * The same table name is also written out in quotes inside createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "DOWNLOAD_ENTITY";

    /**
     * Properties of entity DownloadEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the zero-based cursor offset used in readEntity and is one less than the bind
         * position. For example, ApkPackage has ordinal 17 and is bound at position 18. Only Id is
         * marked as the primary key, and it maps to "_id".
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property UserID = new org.greenrobot.greendao.Property(1, String.class, "userID", false, "USER_ID");
        /**
         * Fields with primitive types (long, int, boolean) sit on NOT NULL columns. Fields typed
         * String or Long sit on columns that accept NULL.
         */
        public final static org.greenrobot.greendao.Property Speed = new org.greenrobot.greendao.Property(2, long.class, "speed", false, "SPEED");
        public final static org.greenrobot.greendao.Property ConvertSpeed = new org.greenrobot.greendao.Property(3, String.class, "convertSpeed", false, "CONVERT_SPEED");
        public final static org.greenrobot.greendao.Property FailNum = new org.greenrobot.greendao.Property(4, int.class, "failNum", false, "FAIL_NUM");
        public final static org.greenrobot.greendao.Property DownloadUrl = new org.greenrobot.greendao.Property(5, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static org.greenrobot.greendao.Property DownloadPath = new org.greenrobot.greendao.Property(6, String.class, "downloadPath", false, "DOWNLOAD_PATH");
        public final static org.greenrobot.greendao.Property FileName = new org.greenrobot.greendao.Property(7, String.class, "fileName", false, "FILE_NAME");
        public final static org.greenrobot.greendao.Property Str = new org.greenrobot.greendao.Property(8, String.class, "str", false, "STR");
        public final static org.greenrobot.greendao.Property FileSize = new org.greenrobot.greendao.Property(9, long.class, "fileSize", false, "FILE_SIZE");
        public final static org.greenrobot.greendao.Property State = new org.greenrobot.greendao.Property(10, int.class, "state", false, "STATE");
        /**
         * A boolean is stored in an INTEGER column as 1 or 0 and turned back into a boolean when
         * read.
         */
        public final static org.greenrobot.greendao.Property IsDownloadComplete = new org.greenrobot.greendao.Property(11, boolean.class, "isDownloadComplete", false, "IS_DOWNLOAD_COMPLETE");
        public final static org.greenrobot.greendao.Property CurrentProgress = new org.greenrobot.greendao.Property(12, long.class, "currentProgress", false, "CURRENT_PROGRESS");
        public final static org.greenrobot.greendao.Property CompleteTime = new org.greenrobot.greendao.Property(13, long.class, "completeTime", false, "COMPLETE_TIME");
        public final static org.greenrobot.greendao.Property IsRedirect = new Property(14, boolean.class, "isRedirect", false, "IS_REDIRECT");
        public final static org.greenrobot.greendao.Property RedirectUrl = new Property(15, String.class, "redirectUrl", false, "REDIRECT_URL");
        public final static org.greenrobot.greendao.Property ApkImg = new Property(16, String.class, "apkImg", false, "APK_IMG");
        public final static org.greenrobot.greendao.Property ApkPackage = new Property(17, String.class, "apkPackage", false, "APK_PACKAGE");
    }

    public DownloadEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public DownloadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this again on an existing table does nothing. With false,
        // the CREATE statement fails if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite issue ids larger than any it has used before, so the id of a
        // deleted row is never handed out again. Every non-string column is NOT NULL because its
        // Java field is a primitive and cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userID
                "\"SPEED\" INTEGER NOT NULL ," + // 2: speed
                "\"CONVERT_SPEED\" TEXT," + // 3: convertSpeed
                "\"FAIL_NUM\" INTEGER NOT NULL ," + // 4: failNum
                "\"DOWNLOAD_URL\" TEXT," + // 5: downloadUrl
                "\"DOWNLOAD_PATH\" TEXT," + // 6: downloadPath
                "\"FILE_NAME\" TEXT," + // 7: fileName
                "\"STR\" TEXT," + // 8: str
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 9: fileSize
                "\"STATE\" INTEGER NOT NULL ," + // 10: state
                "\"IS_DOWNLOAD_COMPLETE\" INTEGER NOT NULL ," + // 11: isDownloadComplete
                "\"CURRENT_PROGRESS\" INTEGER NOT NULL ," + // 12: currentProgress
                "\"COMPLETE_TIME\" INTEGER NOT NULL ," + // 13: completeTime
                "\"IS_REDIRECT\" INTEGER NOT NULL ," + // 14: isRedirect
                "\"REDIRECT_URL\" TEXT," + // 15: redirectUrl
                "\"APK_IMG\" TEXT," + // 16: apkImg
                "\"APK_PACKAGE\" TEXT);"); // 17: apkPackage
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, the statement fails when the table is absent. With true, it does
        // nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadEntity entity) {
        // The statement can be reused from one entity to the next. Without clearing, a null field
        // that is skipped below would keep the previous entity's value instead of being written as
        // NULL.
        stmt.clearBindings();

        // A null id is left unbound, so NULL goes into _id and SQLite picks the row id.
        // updateKeyAfterInsert then stores that id on the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(2, userID);
        }
        // Primitive fields are bound every time, so their NOT NULL columns always receive a value.
        stmt.bindLong(3, entity.getSpeed());

        String convertSpeed = entity.getConvertSpeed();
        if (convertSpeed != null) {
            stmt.bindString(4, convertSpeed);
        }
        stmt.bindLong(5, entity.getFailNum());

        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(6, downloadUrl);
        }

        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(7, downloadPath);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(8, fileName);
        }

        String str = entity.getStr();
        if (str != null) {
            stmt.bindString(9, str);
        }
        stmt.bindLong(10, entity.getFileSize());
        stmt.bindLong(11, entity.getState());
        // true becomes 1 and false becomes 0. readEntity turns the value back with getShort(...)
        // != 0.
        stmt.bindLong(12, entity.getIsDownloadComplete() ? 1L : 0L);
        stmt.bindLong(13, entity.getCurrentProgress());
        stmt.bindLong(14, entity.getCompleteTime());
        stmt.bindLong(15, entity.getIsRedirect() ? 1L : 0L);

        String redirectUrl = entity.getRedirectUrl();
        if (redirectUrl != null) {
            stmt.bindString(16, redirectUrl);
        }

        String apkImg = entity.getApkImg();
        if (apkImg != null) {
            stmt.bindString(17, apkImg);
        }

        String apkPackage = entity.getApkPackage();
        if (apkPackage != null) {
            stmt.bindString(18, apkPackage);
        }
    }

    /**
     * Binds the same positions as the DatabaseStatement overload, but on Android's
     * SQLiteStatement. The two overloads must stay identical position for position, or rows will
     * differ depending on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(2, userID);
        }
        stmt.bindLong(3, entity.getSpeed());

        String convertSpeed = entity.getConvertSpeed();
        if (convertSpeed != null) {
            stmt.bindString(4, convertSpeed);
        }
        stmt.bindLong(5, entity.getFailNum());

        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(6, downloadUrl);
        }

        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(7, downloadPath);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(8, fileName);
        }

        String str = entity.getStr();
        if (str != null) {
            stmt.bindString(9, str);
        }
        stmt.bindLong(10, entity.getFileSize());
        stmt.bindLong(11, entity.getState());
        stmt.bindLong(12, entity.getIsDownloadComplete() ? 1L : 0L);
        stmt.bindLong(13, entity.getCurrentProgress());
        stmt.bindLong(14, entity.getCompleteTime());
        stmt.bindLong(15, entity.getIsRedirect() ? 1L : 0L);

        String redirectUrl = entity.getRedirectUrl();
        if (redirectUrl != null) {
            stmt.bindString(16, redirectUrl);
        }

        String apkImg = entity.getApkImg();
        if (apkImg != null) {
            stmt.bindString(17, apkImg);
        }

        String apkPackage = entity.getApkPackage();
        if (apkPackage != null) {
            stmt.bindString(18, apkPackage);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of _id within the cursor, which lets this entity's columns start
        // after other columns in the same row. A NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadEntity readEntity(Cursor cursor, int offset) {
        // Reads 18 consecutive columns starting at offset, in the order of the constructor's
        // arguments. Nullable columns are checked with isNull so they come back as null, while
        // primitive columns are read directly. Any non-zero value in a boolean column reads as
        // true.
        DownloadEntity entity = new DownloadEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userID
                cursor.getLong(offset + 2), // speed
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // convertSpeed
                cursor.getInt(offset + 4), // failNum
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // downloadUrl
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // downloadPath
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fileName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // str
                cursor.getLong(offset + 9), // fileSize
                cursor.getInt(offset + 10), // state
                cursor.getShort(offset + 11) != 0, // isDownloadComplete
                cursor.getLong(offset + 12), // currentProgress
                cursor.getLong(offset + 13), // completeTime
                cursor.getShort(offset + 14) != 0, // isRedirect
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // redirectUrl
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // apkImg
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17)// apkPackage
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadEntity entity, int offset) {
        // Overwrites every field of an existing object in place, using the same column layout as
        // the constructor-based overload. This refreshes an instance the caller already holds
        // without creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)); // id
        entity.setUserID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)); // userID
        entity.setSpeed(cursor.getLong(offset + 2)); // speed
        entity.setConvertSpeed(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)); // convertSpeed
        entity.setFailNum(cursor.getInt(offset + 4)); // failNum
        entity.setDownloadUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)); // downloadUrl
        entity.setDownloadPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)); // downloadPath
        entity.setFileName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7)); // fileName
        entity.setStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8)); // str
        entity.setFileSize(cursor.getLong(offset + 9)); // fileSize
        entity.setState(cursor.getInt(offset + 10)); // state
        entity.setIsDownloadComplete(cursor.getShort(offset + 11) != 0); // isDownloadComplete
        entity.setCurrentProgress(cursor.getLong(offset + 12)); // currentProgress
        entity.setCompleteTime(cursor.getLong(offset + 13)); // completeTime
        entity.setIsRedirect(cursor.getShort(offset + 14) != 0); // isRedirect
        entity.setRedirectUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15)); // redirectUrl
        entity.setApkImg(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16)); // apkImg
        entity.setApkPackage(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17)); // apkPackage
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadEntity entity, long rowId) {
        // rowId is the id SQLite reported for the insert. For example, inserting an entity with a
        // null id into an empty table gives rowId 1, so the entity's id becomes 1 and hasKey
        // returns true from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadEntity entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadEntity entity) {
        // The entity must be non-null, because getId is called on it directly. Returns true only
        // once an id has been set, either by the caller or after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao it may modify the entity object, which is what allows
        // updateKeyAfterInsert to store the primary key after an insert.
        return true;
    }

}
