/*
 * Checks the records screen reached from the Mine tab. One test signs in, collects a game and
 * posts a comment through the model, then opens each record entry and checks what it lists. The
 * other test removes a game from the collection list and confirms it is no longer collected. The
 * entry helper opens whatever activity a menu tap starts, waits for its list to fill or its empty
 * view to show, and answers null in the empty case, which tells an account with no records from
 * one with rows.
 */
package com.ralrevel.module_record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_record.ui.RecordHomeActivity;
import com.ralrevel.module_record.ui.RecordShoucangActivity;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;
import com.ralrevel.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }
    /**
     * Resource ids of the collected and not-collected icons, compared with the id the shown
     * drawable was created from.
     */
    private static final int COLLECTED = com.ralrevel.module_main.R.mipmap.main_icon_game_detail_collected;
    private static final int NOT_COLLECTED = com.ralrevel.module_main.R.mipmap.main_icon_game_detail_not_collected;

    /**
     * Opens the records home through the Mine tab entry whose label is the module's own record
     * string.
     */
    private static RecordHomeActivity records(MainActivity main) throws Exception {
        Screens.fromMine(main, main.getString(com.ralrevel.module_main.R.string.main_record));
        return App.open(App.next(main, 100), RecordHomeActivity.class);
    }

    /** Opens the menu entry and answers its list once loaded, or null when it shows the empty view. */
    private static ListView entry(RecordHomeActivity home, int id, int listId) throws Exception {
        App.click(home.findViewById(id));
        Intent intent = App.next(home, 100);
        // The activity class is read from the intent itself, so one helper serves entries that
        // open different screens; the cast to an Activity subclass is unchecked.
        Activity screen = App.open(intent, (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()));
        ListView list = screen.findViewById(listId);
        View empty = screen.findViewById(com.ralrevel.lib_base.R.id.base_empty);
        Looper.until(() -> list.getAdapter().getCount() > 0 || empty.getVisibility() == View.VISIBLE);
        // If rows have come in, the list is returned even when the empty view is also visible.
        return list.getAdapter().getCount() > 0 ? list : null;
    }

    private static GameDetailActivity detail(Activity from, String gid) throws Exception {
        // Opens the game detail directly from a gid with an empty name extra, without going
        // through any list.
        Intent intent = new Intent(from, GameDetailActivity.class).putExtra("gid", gid).putExtra("gName", "");
        return App.open(intent, GameDetailActivity.class);
    }

    private static int icon(GameDetailActivity detail) {
        android.graphics.drawable.Drawable icon = ((ImageView) detail.findViewById(com.ralrevel.module_main.R.id.main_game_detail_collected)).getDrawable();
        // A null drawable yields 0, which matches neither icon, because Android resource ids are
        // never 0.
        return icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
    }

    @Test
    public void eachRecordEntryListsWhatTheUserDid() throws Exception {
        MainActivity main = App.start();
        App.login("player1", "pass1234");
        GameDetailActivity game = detail(main, "4");
        Screens.untilNotCollected(game);
        App.click(game.findViewById(com.ralrevel.module_main.R.id.main_game_detail_collected));
        // The collect tap is confirmed by the icon switching to the collected resource before the
        // comment is posted through MainModel.
        Looper.until(() -> icon(game) == COLLECTED);
        App.await(new MainModel().addComment("4", "画面很好"));

        RecordHomeActivity home = records(main);
        ListView posts = entry(home, R.id.record_mian_txt_fabu, R.id.record_fabu_listView);
        assertEquals("画面很好", ((TextView) Screens.item(posts, 0).findViewById(R.id.record_item_detail)).getText().toString());
        ListView collected = entry(home, R.id.record_mian_txt_shoucang, R.id.record_play_listView);
        assertEquals("极速飞车", ((TextView) Screens.item(collected, 0).findViewById(R.id.record_item_title)).getText().toString());
        // These entries are checked by row count only. Each must have rows, because entry answers
        // null otherwise and getCount would then throw a NullPointerException.
        assertEquals(2, entry(home, R.id.record_mian_txt_play, R.id.record_play_listView).getCount());
        assertEquals(1, entry(home, R.id.record_mian_txt_mydianquan, R.id.record_my_dianquan_listView).getCount());
        assertEquals(1, entry(home, R.id.record_mian_txt_dingdan, R.id.record_order_listView).getCount());
        ListView coins = entry(home, R.id.record_mian_txt_ptb, R.id.record_order_listView);
        assertEquals("充值元宝", ((TextView) Screens.item(coins, 0).findViewById(R.id.record_item_detail)).getText().toString());
        assertEquals(1, entry(home, R.id.record_mian_txt_jf, R.id.record_order_listView).getCount());
        assertEquals(1, entry(home, R.id.record_mian_txt_dianquan, R.id.record_order_listView).getCount());

        // After switching to player2 on the same records home, the play history must show its
        // empty view.
        App.login("player2", "pass1234");
        assertEquals(null, entry(home, R.id.record_mian_txt_play, R.id.record_play_listView));
    }

    @Test
    public void collectedGameOpensItsDetailAndUncollectingDropsIt() throws Exception {
        MainActivity main = App.start();
        App.login("player3", "pass1234");
        // Game 7's collected status is saved through the model before the screen opens. The
        // collection list must then show one row, and that row must open game 7.
        App.await(new MainModel().saveCollectedStatus("7", 0));
        RecordHomeActivity home = records(main);
        App.click(home.findViewById(R.id.record_mian_txt_shoucang));
        RecordShoucangActivity screen = App.open(App.next(home, 100), RecordShoucangActivity.class);
        ListView list = screen.findViewById(R.id.record_play_listView);
        Looper.until(() -> list.getAdapter().getCount() == 1);

        Screens.tapItem(list, 0);
        Intent open = App.next(screen, 100);
        assertEquals(GameDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("gid"));

        // The row's action button removes the game from the list. A freshly opened detail for game
        // 7 must then show the not-collected icon, so the change holds beyond this list.
        App.click(Screens.item(list, 0).findViewById(R.id.record_item_action));
        Looper.until(() -> list.getAdapter().getCount() == 0);
        GameDetailActivity detail = detail(screen, "7");
        Screens.untilNotCollected(detail);
        assertEquals(NOT_COLLECTED, icon(detail));
    }
}
