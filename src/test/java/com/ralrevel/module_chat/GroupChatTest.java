/*
 * Signs player1 in, stores that login and starts the main screen again, then opens the group chat
 * tab and checks its three fragment lists. The message list is compared with a direct ChatModel
 * fetch, the square list by its row count, and the friend list by toggling one player's action
 * twice. list() waits for a fragment's ListView to fill before any row is read, and
 * befriendOrUnfriend taps a row's action and then confirms the dialog that opens. App.closeScreens
 * runs after each test.
 */
package com.ralrevel.module_chat;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.module_chat.ui.fragment.HaoyouFragment;
import com.ralrevel.module_chat.ui.fragment.QunguangchangFragment;
import com.ralrevel.module_chat.ui.fragment.XiaoxiFragment;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;
import com.ralrevel.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    /**
     * Finds the ListView inside the given tab fragment, then waits until it has an adapter with at
     * least one row. Callers can then index rows and read counts without racing the load.
     */
    private static ListView list(MainActivity main, Class<? extends androidx.fragment.app.Fragment> tab, int id) {
        ListView list = Screens.fragment(main, tab).getView().findViewById(id);
        Looper.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /** The friend row's action, tapped and confirmed. */
    private static void befriendOrUnfriend(ListView friends, int position) {
        App.click(Screens.item(friends, position).findViewById(R.id.chat_item_action));
        // The tap opens a confirmation dialog, and Robolectric's most recent dialog is taken to be
        // that one.
        Dialog confirm = ShadowDialog.getLatestDialog();
        App.click(confirm.findViewById(R.id.chat_setting_sure));
    }

    @Test
    public void signedInUserSeesChatsAndBefriendsAndUnfriends() throws Exception {
        // The first start and login create a session, and saveDataDB stores it. The second start
        // then gives a main screen that begins from the stored login.
        App.start();
        App.login("player1", "pass1234");
        LoginConfigUtil.saveDataDB();
        MainActivity main = App.start();
        App.click(main.findViewById(com.ralrevel.module_main.R.id.main_group_chat));

        ListView messages = list(main, XiaoxiFragment.class, R.id.xiaoxi_listView);
        assertEquals(1, messages.getAdapter().getCount());
        // The expected text comes from the same model the screen uses, not from a literal, so the
        // check follows whatever the server returns.
        String lastMessage = App.await(new com.ralrevel.module_chat.model.ChatModel().getXiaoxi()).get(0).getXy_content();
        // The row shows the message followed by a two-space gap and more text. Only the part
        // before the first gap is compared.
        assertEquals(lastMessage, ((TextView) Screens.item(messages, 0).findViewById(R.id.chat_item_content)).getText().toString().split("  ")[0]);
        assertEquals(2, list(main, QunguangchangFragment.class, R.id.guangchang_listView).getAdapter().getCount());

        ListView friends = list(main, HaoyouFragment.class, R.id.haoyou_listView);
        // Searches for the row named 玩家三号 instead of assuming where it sits in the list.
        int player3 = 0;
        while (!"玩家三号".contentEquals(((TextView) Screens.item(friends, player3).findViewById(R.id.chat_item_name)).getText())) {
            player3++;
        }
        // The lambdas below need an effectively final local, and player3 is reassigned by the
        // loop.
        int row = player3;
        assertEquals("结交", ((TextView) Screens.item(friends, row).findViewById(R.id.chat_item_action)).getText());
        // The first toggle should relabel the row 绝交. The second should restore 结交, so the test
        // ends where it began.
        befriendOrUnfriend(friends, row);
        Looper.until(() -> "绝交".equals(((TextView) Screens.item(friends, row).findViewById(R.id.chat_item_action)).getText()));
        befriendOrUnfriend(friends, row);
        Looper.until(() -> "结交".equals(((TextView) Screens.item(friends, row).findViewById(R.id.chat_item_action)).getText()));
    }
}
