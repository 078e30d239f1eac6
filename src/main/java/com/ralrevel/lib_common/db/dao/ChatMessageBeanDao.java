/*
 * Converts ChatMessageBean objects to and from CHAT_MESSAGE_BEAN rows for greenDAO. The ordinals
 * in Properties fix the column order that bindValues and readEntity index by, and after an insert
 * the new row id is written back into the entity. The two bindValues overloads must bind the same
 * columns at the same positions.
 */
package com.ralrevel.lib_common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralrevel.lib_common.db.ChatMessageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ChatMessageBean objects to rows of CHAT_MESSAGE_BEAN.
 */
public class ChatMessageBeanDao extends AbstractDao<ChatMessageBean, Long> {
    public static final String TABLENAME = "CHAT_MESSAGE_BEAN";

    public static class Properties {
        /**
         * Ordinal 0 is _id, read at cursor offset + 0 and bound at index 1; Content is ordinal 1,
         * read at offset + 1 and bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }

    public ChatMessageBeanDao(DaoConfig config) {
        super(config);
    }

    public ChatMessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out increasing ids and never reuse the id of a deleted
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"CONTENT\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageBean entity) {
        // The statement is reused, so bindings are cleared first; a null field is then left
        // unbound and stored as NULL instead of the previous row's value.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getContent() != null) {
            stmt.bindString(2, entity.getContent());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageBean entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getContent() != null) {
            stmt.bindString(2, entity.getContent());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ChatMessageBean readEntity(Cursor cursor, int offset) {
        return new ChatMessageBean(readKey(cursor, offset), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, ChatMessageBean entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatMessageBean entity, long rowId) {
        // Copies the SQLite row id into the entity so that later updates and deletes find the row
        // by its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatMessageBean entity) {
        // Returns null for a null entity instead of throwing, while hasKey below has no such
        // check.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ChatMessageBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
