/*
 * Checks the login store. The test application must be CommonApplication, and saving AppConfig
 * twice for one uid must leave a single row keyed by that uid with the latest token. The v1 to v2
 * upgrade must make the chat table's CONTENT column readable without dropping rows.
 */
package com.ralrevel.lib_common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.ralrevel.lib_common.CommonApplication;
import com.ralrevel.lib_common.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginConfigUtilTest {

    @Test
    public void applicationOpensDatabaseAndKeepsOneRowPerUser() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CommonApplication);
        AppConfig.setUid("1001");
        AppConfig.setToken("t-1");
        AppConfig.setNickName("玩家");
        AppConfig.setAge(20);
        AppConfig.setIsPayPwd(true);
        LoginConfigUtil.saveDataDB();
        AppConfig.setToken("t-2");
        // The second save for uid 1001, with token t-2, must update rather than add: the row count
        // stays 1 and its id is 1001 as a Long.
        LoginConfigUtil.saveDataDB();

        List<LoginConfig> rows = LoginConfigUtil.queryAll();
        assertEquals(1, rows.size());
        assertEquals(Long.valueOf(1001), rows.get(0).getId());
        assertEquals("t-2", rows.get(0).getToken());
        assertEquals("玩家", rows.get(0).getNickName());
        assertEquals(20, rows.get(0).getAge());
        assertTrue(rows.get(0).getIsPayPwd());

        LoginConfigUtil.deleteAll();
        assertTrue(LoginConfigUtil.queryAll().isEmpty());
    }

    @Test
    public void upgradeGivesTheChatTableItsNewColumnsAndKeepsItsRows() {
        // In-memory database holding a v1-style chat table with only _id and one row, 7; onUpgrade
        // is called on it directly.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE \"CHAT_MESSAGE_BEAN\" (\"_id\" INTEGER PRIMARY KEY)");
        db.execSQL("INSERT INTO \"CHAT_MESSAGE_BEAN\" (\"_id\") VALUES (7)");
        new SqLiteOpenHelper(RuntimeEnvironment.getApplication(), "old.db").onUpgrade(db, 1, 2);
        // Selecting CONTENT would fail if the upgrade had not added that column.
        try (Cursor row = db.rawQuery("SELECT _id, CONTENT FROM CHAT_MESSAGE_BEAN", null)) {
            assertTrue(row.moveToFirst());
            assertEquals(7, row.getLong(0));
        }
    }
}
