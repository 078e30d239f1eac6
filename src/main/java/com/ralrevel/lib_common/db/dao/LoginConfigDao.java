/*
 * Persists LoginConfig objects in the LOGIN_CONFIG SQLite table for greenDAO's AbstractDao, which
 * invokes these overrides to insert, load and identify rows. Twenty-two columns are described in
 * parallel in four places: the Properties ordinals, the createTable column list, the bind
 * positions in both bindValues overloads, and the cursor offsets in both readEntity methods. A
 * column added, removed or reordered in one of these places must be matched in all the others.
 * Writes go entity to statement through bindValues, and reads go cursor to entity through
 * readEntity. updateKeyAfterInsert puts the row id that SQLite assigned back on the entity, and
 * getKey and hasKey read it from there.
 */
package com.ralrevel.lib_common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralrevel.lib_common.db.LoginConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long so that an entity that has not been inserted can carry a null id.
 */
public class LoginConfigDao extends AbstractDao<LoginConfig, Long> {
    /**
     * This constant is not used inside createTable or dropTable, which spell out the table name
     * themselves, so a rename has to touch all three.
     */
    public static final String TABLENAME = "LOGIN_CONFIG";

    /**
     * Properties of entity LoginConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the zero-based offset read in readEntity, and the bind position is
         * the ordinal plus one. For example, Address has ordinal 21 and is bound at position 22.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Token = new org.greenrobot.greendao.Property(1, String.class, "token", false, "TOKEN");
        public final static org.greenrobot.greendao.Property NickName = new org.greenrobot.greendao.Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static org.greenrobot.greendao.Property HeaderImg = new org.greenrobot.greendao.Property(3, String.class, "headerImg", false, "HEADER_IMG");
        public final static org.greenrobot.greendao.Property VipLevel = new org.greenrobot.greendao.Property(4, int.class, "vipLevel", false, "VIP_LEVEL");
        public final static org.greenrobot.greendao.Property Exp = new org.greenrobot.greendao.Property(5, int.class, "exp", false, "EXP");
        public final static org.greenrobot.greendao.Property Coin = new org.greenrobot.greendao.Property(6, int.class, "coin", false, "COIN");
        public final static org.greenrobot.greendao.Property Integral = new org.greenrobot.greendao.Property(7, int.class, "integral", false, "INTEGRAL");
        public final static org.greenrobot.greendao.Property Count = new org.greenrobot.greendao.Property(8, int.class, "count", false, "COUNT");
        /**
         * The three boolean fields (IsFcm, IsStarVip, IsPayPwd) are stored in INTEGER columns as 1
         * or 0.
         */
        public final static org.greenrobot.greendao.Property IsFcm = new org.greenrobot.greendao.Property(9, boolean.class, "isFcm", false, "IS_FCM");
        public final static org.greenrobot.greendao.Property IsStarVip = new org.greenrobot.greendao.Property(10, boolean.class, "isStarVip", false, "IS_STAR_VIP");
        public final static org.greenrobot.greendao.Property StarVipEndDay = new org.greenrobot.greendao.Property(11, int.class, "starVipEndDay", false, "STAR_VIP_END_DAY");
        public final static org.greenrobot.greendao.Property IsPayPwd = new org.greenrobot.greendao.Property(12, boolean.class, "isPayPwd", false, "IS_PAY_PWD");

        /**
         * Sex and Age are int fields, so their columns are NOT NULL and always receive a value, 0
         * included.
         */
        public final static org.greenrobot.greendao.Property Sex = new org.greenrobot.greendao.Property(13, int.class, "sex", false, "SEX");
        public final static org.greenrobot.greendao.Property Age = new org.greenrobot.greendao.Property(14, int.class, "age", false, "AGE");
        /**
         * The string fields from Birthday through Address are the trailing nullable TEXT columns,
         * at ordinals 15 to 21.
         */
        public final static org.greenrobot.greendao.Property Birthday = new org.greenrobot.greendao.Property(15, String.class, "birthday", false, "BIRTHDAY");
        public final static org.greenrobot.greendao.Property WeChat = new org.greenrobot.greendao.Property(16, String.class, "weChat", false, "WE_CHAT");
        public final static org.greenrobot.greendao.Property Qq = new org.greenrobot.greendao.Property(17, String.class, "qq", false, "QQ");
        public final static org.greenrobot.greendao.Property Email = new org.greenrobot.greendao.Property(18, String.class, "email", false, "EMAIL");
        public final static org.greenrobot.greendao.Property Phone = new org.greenrobot.greendao.Property(19, String.class, "phone", false, "PHONE");
        public final static org.greenrobot.greendao.Property City = new org.greenrobot.greendao.Property(20, String.class, "city", false, "CITY");
        public final static org.greenrobot.greendao.Property Address = new org.greenrobot.greendao.Property(21, String.class, "address", false, "ADDRESS");

    }

    public LoginConfigDao(DaoConfig config) {
        super(config);
    }

    public LoginConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Passing true lets this run on every start without failing once the table exists. Passing
        // false raises an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may give a new row
        // the id of a deleted row that held the highest id. Only the String-typed fields map to
        // nullable columns.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_CONFIG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOKEN\" TEXT," + // 1: token
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"HEADER_IMG\" TEXT," + // 3: headerImg
                "\"VIP_LEVEL\" INTEGER NOT NULL ," + // 4: vipLevel
                "\"EXP\" INTEGER NOT NULL ," + // 5: exp
                "\"COIN\" INTEGER NOT NULL ," + // 6: coin
                "\"INTEGRAL\" INTEGER NOT NULL ," + // 7: integral
                "\"COUNT\" INTEGER NOT NULL ," + // 8: count
                "\"IS_FCM\" INTEGER NOT NULL ," + // 9: isFcm
                "\"IS_STAR_VIP\" INTEGER NOT NULL ," + // 10: isStarVip
                "\"STAR_VIP_END_DAY\" INTEGER NOT NULL ," + // 11: starVipEndDay
                "\"IS_PAY_PWD\" INTEGER NOT NULL ," + // 12: isPayPwd
                "\"SEX\" INTEGER NOT NULL ," + // 13: sex
                "\"AGE\" INTEGER NOT NULL ," + // 14: age
                "\"BIRTHDAY\" TEXT," + // 15: birthday
                "\"WE_CHAT\" TEXT," + // 16: weChat
                "\"QQ\" TEXT," + // 17: qq
                "\"EMAIL\" TEXT," + // 18: email
                "\"PHONE\" TEXT," + // 19: phone
                "\"CITY\" TEXT," + // 20: city
                "\"ADDRESS\" TEXT);"); // 21: address
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // The IF EXISTS clause is added only when ifExists is true. Without it, dropping a missing
        // table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginConfig entity) {
        // Clearing first makes each nullable field that is skipped below end up as NULL. Otherwise
        // it would keep the value bound for the previous entity on a reused statement.
        stmt.clearBindings();

        // When id is null, position 1 stays NULL, and SQLite then generates the row id.
        // updateKeyAfterInsert copies that id onto the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each nullable string is bound only when present, leaving its position NULL otherwise.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String headerImg = entity.getHeaderImg();
        if (headerImg != null) {
            stmt.bindString(4, headerImg);
        }
        // int fields are widened to long for bindLong. They are bound every time, so the NOT NULL
        // columns always get a value.
        stmt.bindLong(5, entity.getVipLevel());
        stmt.bindLong(6, entity.getExp());
        stmt.bindLong(7, entity.getCoin());
        stmt.bindLong(8, entity.getIntegral());
        stmt.bindLong(9, entity.getCount());
        // A boolean is written as 1L for true and 0L for false. readEntity maps any non-zero value
        // back to true.
        stmt.bindLong(10, entity.getIsFcm() ? 1L : 0L);
        stmt.bindLong(11, entity.getIsStarVip() ? 1L : 0L);
        stmt.bindLong(12, entity.getStarVipEndDay());
        stmt.bindLong(13, entity.getIsPayPwd() ? 1L : 0L);
        stmt.bindLong(14, entity.getSex());
        stmt.bindLong(15, entity.getAge());

        // The trailing strings run from position 16 (birthday) to 22 (address). Each position is
        // one more than the column's ordinal in Properties.
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(16, birthday);
        }

        String weChat = entity.getWeChat();
        if (weChat != null) {
            stmt.bindString(17, weChat);
        }

        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(18, qq);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(19, email);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(20, phone);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(21, city);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(22, address);
        }
    }

    /**
     * Repeats the DatabaseStatement overload exactly, for Android's SQLiteStatement. Any change to
     * one overload must be mirrored in the other, so that both statement types write identical
     * rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginConfig entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String headerImg = entity.getHeaderImg();
        if (headerImg != null) {
            stmt.bindString(4, headerImg);
        }
        stmt.bindLong(5, entity.getVipLevel());
        stmt.bindLong(6, entity.getExp());
        stmt.bindLong(7, entity.getCoin());
        stmt.bindLong(8, entity.getIntegral());
        stmt.bindLong(9, entity.getCount());
        stmt.bindLong(10, entity.getIsFcm() ? 1L : 0L);
        stmt.bindLong(11, entity.getIsStarVip() ? 1L : 0L);
        stmt.bindLong(12, entity.getStarVipEndDay());
        stmt.bindLong(13, entity.getIsPayPwd() ? 1L : 0L);
        stmt.bindLong(14, entity.getSex());
        stmt.bindLong(15, entity.getAge());

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(16, birthday);
        }

        String weChat = entity.getWeChat();
        if (weChat != null) {
            stmt.bindString(17, weChat);
        }

        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(18, qq);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(19, email);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(20, phone);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(21, city);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(22, address);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset and returns null if it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LoginConfig readEntity(Cursor cursor, int offset) {
        // Reads 22 consecutive columns from offset onward, passed to the constructor in column
        // order. Strings and the id are checked with isNull so they come back as null. ints and
        // booleans are read as numbers, with non-zero meaning true.
        LoginConfig entity = new LoginConfig( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headerImg
                cursor.getInt(offset + 4), // vipLevel
                cursor.getInt(offset + 5), // exp
                cursor.getInt(offset + 6), // coin
                cursor.getInt(offset + 7), // integral
                cursor.getInt(offset + 8), // count
                cursor.getShort(offset + 9) != 0, // isFcm
                cursor.getShort(offset + 10) != 0, // isStarVip
                cursor.getInt(offset + 11), // starVipEndDay
                cursor.getShort(offset + 12) != 0, // isPayPwd
                cursor.getInt(offset + 13), // sex
                cursor.getInt(offset + 14), // age
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // birthday
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // weChat
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // qq
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // email
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // phone
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // city
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // address
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoginConfig entity, int offset) {
        // Refills an existing instance in place from the same layout the constructor-based
        // overload uses. Every field is overwritten, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeaderImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVipLevel(cursor.getInt(offset + 4));
        entity.setExp(cursor.getInt(offset + 5));
        entity.setCoin(cursor.getInt(offset + 6));
        entity.setIntegral(cursor.getInt(offset + 7));
        entity.setCount(cursor.getInt(offset + 8));
        entity.setIsFcm(cursor.getShort(offset + 9) != 0);
        entity.setIsStarVip(cursor.getShort(offset + 10) != 0);
        entity.setStarVipEndDay(cursor.getInt(offset + 11));
        entity.setIsPayPwd(cursor.getShort(offset + 12) != 0);
        entity.setSex(cursor.getInt(offset + 13));
        entity.setAge(cursor.getInt(offset + 14));
        entity.setBirthday(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWeChat(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setQq(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setEmail(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPhone(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCity(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAddress(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    @Override
    protected final Long updateKeyAfterInsert(LoginConfig entity, long rowId) {
        // rowId is the id SQLite reported for the inserted row. For example, if the table's
        // highest id is 4 and a row is inserted with a null id, SQLite normally picks 5, and the
        // entity now reports 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LoginConfig entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginConfig entity) {
        // The entity must not be null, because getId is called on it directly. The result is true
        // once an id was supplied by the caller or written back after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares the entity object modifiable by AbstractDao, which lets it
        // assign the primary key through updateKeyAfterInsert after an insert.
        return true;
    }

}
