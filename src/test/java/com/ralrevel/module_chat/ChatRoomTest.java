/*
 * End-to-end chat tests driven through the app's own screens against the test server. chatTab logs
 * a user in and restarts into the group-chat tab. room finds a group in the square list and opens
 * its room. memberSocket opens a second member's socket so messages can be pushed into a room from
 * outside. Each test waits on list contents with Looper.until rather than fixed pauses, and
 * closeScreens runs after every test.
 */
package com.ralrevel.module_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.module_chat.chatdemo.ui.RecyclerViewChatActivity;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.ui.activity.ChatSearchActivity;
import com.ralrevel.module_chat.ui.activity.QunchengyuanActivity;
import com.ralrevel.module_chat.ui.activity.QunliaoxiangqingActivity;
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
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    /** The group-chat tab of a user whose stored login the splash restored. */
    private static MainActivity chatTab(String account) throws Exception {
        // The first start and login put the account into AppConfig. saveDataDB writes it to the
        // login table before the second start, which is the run whose stored login gets restored.
        App.start();
        App.login(account, "pass1234");
        LoginConfigUtil.saveDataDB();
        MainActivity main = App.start();
        App.click(main.findViewById(com.ralrevel.module_main.R.id.main_group_chat));
        return main;
    }

    /**
     * Waits until the tab's list has at least one row, so callers can read rows right away.
     */
    private static ListView list(MainActivity main, Class<? extends androidx.fragment.app.Fragment> tab, int id) {
        ListView list = Screens.fragment(main, tab).getView().findViewById(id);
        Looper.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerViewChatActivity room(MainActivity main, String groupName) throws Exception {
        ListView square = list(main, QunguangchangFragment.class, R.id.guangchang_listView);
        // Matches on the shown group name and opens the next started activity as the room; a
        // missing group fails the test with its name.
        for (int i = 0; i < square.getAdapter().getCount(); i++) {
            if (groupName.equals(text(Screens.item(square, i), R.id.chat_item_name))) {
                Screens.tapItem(square, i);
                return App.open(App.next(main, 100), RecyclerViewChatActivity.class);
            }
        }
        throw new AssertionError("no " + groupName);
    }

    private static RecyclerView messages(RecyclerViewChatActivity room) {
        RecyclerView list = room.findViewById(R.id.chat_room_list);
        // Waits for at least one message so the history is shown before it is read.
        Looper.until(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String last(RecyclerView list) {
        // Content text of the newest row, the last adapter position.
        return text(Screens.row(list, list.getAdapter().getItemCount() - 1), R.id.chat_room_item_content);
    }

    @Test
    public void searchOpensAGroupRoomAndSendsAFriendRequest() throws Exception {
        MainActivity main = chatTab("player2");
        App.click(main.findViewById(com.ralrevel.module_main.R.id.main_group_chat_search));
        ChatSearchActivity search = App.open(App.next(main, 100), ChatSearchActivity.class);
        App.click(search.findViewById(R.id.chat_now_search));
        // An empty search must show a prompt toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.chat_search)).setText("休闲");
        App.click(search.findViewById(R.id.chat_now_search));
        RecyclerView results = search.findViewById(R.id.recy_gamerightsear);
        Looper.until(() -> results.getAdapter().getItemCount() == 1);
        // Tapping the action of the only 休闲 result must open a room for group id 2.
        App.click(Screens.row(results, 0).findViewById(R.id.chat_item_action));
        Intent room = App.next(search, 100);
        assertEquals(RecyclerViewChatActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("2", room.getStringExtra("id"));

        ((EditText) search.findViewById(R.id.chat_search)).setText("玩家三号");
        App.click(search.findViewById(R.id.chat_now_search));
        Looper.until(() -> results.getAdapter().getItemCount() == 1 && "玩家三号".equals(text(Screens.row(results, 0), R.id.chat_item_name)));
        // For a player result, the same action sends a friend request, confirmed by a dialog
        // title.
        App.click(Screens.row(results, 0).findViewById(R.id.chat_item_action));
        Looper.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已发送结交请求", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.chat_setting_title));

        ListView friends = list(main, HaoyouFragment.class, R.id.haoyou_listView);
        // onStart is called by hand to make the friends tab reload; the wait then scans every row
        // for the pending request.
        Screens.fragment(main, HaoyouFragment.class).onStart();
        Looper.until(() -> {
            for (int i = 0; i < friends.getAdapter().getCount(); i++) {
                View row = Screens.item(friends, i);
                if ("玩家三号".equals(text(row, R.id.chat_item_name)) && "等待对方同意".equals(text(row, R.id.chat_item_content))) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Another member's own room connection, as the server's socket address names it. */
    private static WebSocket memberSocket(String account, String uid) throws Exception {
        // Logs the member in through MainModel to get a token. The room socket listens on the port
        // after the HTTP one, and the latch fails the test if the socket does not open within five
        // seconds.
        String token = App.await(new com.ralrevel.module_main.model.MainModel().doLogin(account, "pass1234", ""));
        String address = "ws://" + com.ralrevel.server.StubServer.HOST + ":" + (com.ralrevel.server.StubServer.port() + 1)
                + "/chat?uid=" + uid + "&token=" + token;
        java.util.concurrent.CountDownLatch open = new java.util.concurrent.CountDownLatch(1);
        WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder().url(address).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, okhttp3.Response response) {
                open.countDown();
            }
        });
        assertTrue(open.await(5, java.util.concurrent.TimeUnit.SECONDS));
        return socket;
    }

    @Test
    public void roomShowsHistorySendsAndReceivesAndIsMarkedRead() throws Exception {
        MainActivity main = chatTab("player1");
        WebSocket other = memberSocket("player2", "1002");
        // Sent before player1 opens the room, so the conversation should count it as unread.
        other.send("{\"groupId\":\"1\",\"content\":\"有人在吗\"}");
        ListView conversations = list(main, XiaoxiFragment.class, R.id.xiaoxi_listView);
        // Waits for the server to record the unread count, then reloads the messages tab until the
        // unread marker shows.
        Looper.until(() -> App.await(new ChatModel().getXiaoxi()).get(0).getXy_unread() > 0);
        Screens.fragment(main, XiaoxiFragment.class).onStart();
        Looper.until(() -> Screens.item(conversations, 0).findViewById(R.id.chat_item_action).getVisibility() == View.VISIBLE);

        RecyclerViewChatActivity room = room(main, "星辰传说玩家群");
        assertEquals("星辰传说玩家群", text(room.getWindow().getDecorView(), com.ralrevel.lib_base.R.id.base_title));
        RecyclerView history = messages(room);
        assertEquals("有人在吗", last(history));
        int before = history.getAdapter().getItemCount();
        ((EditText) room.findViewById(R.id.chat_room_input)).setText("今晚一起打本");
        // Send is clicked again on each poll until the input box clears, so a click that leaves
        // the text in place is retried.
        Looper.until(() -> {
            App.click(room.findViewById(R.id.chat_room_send));
            return ((EditText) room.findViewById(R.id.chat_room_input)).length() == 0;
        });
        // One more row for our own message, then one more for the member's reply pushed over the
        // socket.
        Looper.until(() -> history.getAdapter().getItemCount() == before + 1);
        assertEquals("今晚一起打本", last(history));

        other.send("{\"groupId\":\"1\",\"content\":\"好的，八点见\"}");
        Looper.until(() -> history.getAdapter().getItemCount() == before + 2);
        assertEquals("好的，八点见", last(history));
        // 1000 is the WebSocket normal-closure code.
        other.close(1000, null);

        // After the room has been viewed, reloading the messages tab must hide the unread marker.
        Screens.fragment(main, XiaoxiFragment.class).onStart();
        Looper.until(() -> Screens.item(conversations, 0).findViewById(R.id.chat_item_action).getVisibility() == View.GONE);
    }

    @Test
    public void groupPageShowsItsMembersAndTheMembersScreenFilters() throws Exception {
        MainActivity main = chatTab("player1");
        RecyclerViewChatActivity room = room(main, "星辰传说玩家群");
        App.click(room.findViewById(R.id.chat_room_info));
        QunliaoxiangqingActivity group = App.open(App.next(room, 100), QunliaoxiangqingActivity.class);
        View page = group.getWindow().getDecorView();
        // Page fields load asynchronously, so the name is awaited before the notice and member
        // count are checked.
        Looper.until(() -> "星辰传说玩家群".equals(text(page, R.id.te_qunliaoname)));
        assertEquals("欢迎来到星辰传说", text(page, R.id.te_qunlxqgogngao));
        assertTrue(text(page, R.id.te_qunchengyuan).matches("共\\d+人"));
        RecyclerView grid = group.findViewById(R.id.recy_rwjsql);
        assertTrue(grid.getAdapter().getItemCount() >= 2);

        App.click(group.findViewById(R.id.chat_rl_people));
        QunchengyuanActivity members = App.open(App.next(group, 100), QunchengyuanActivity.class);
        RecyclerView all = members.findViewById(R.id.recy_quncy);
        Looper.until(() -> all.getAdapter().getItemCount() >= 2);
        ((EditText) members.findViewById(R.id.edit_qunchengyuan)).setText("一号");
        Looper.until(() -> all.getAdapter().getItemCount() == 1);
    }

    @Test
    public void leavingAGroupRemovesItFromTheMessagesList() throws Exception {
        MainActivity main = chatTab("player3");
        RecyclerViewChatActivity room = room(main, "休闲娱乐群");
        // Opening the room must first put the group in the conversation list, so the empty check
        // after leaving proves it was removed.
        Looper.until(() -> !App.await(new ChatModel().getXiaoxi()).isEmpty());
        App.click(room.findViewById(R.id.chat_room_info));
        QunliaoxiangqingActivity group = App.open(App.next(room, 100), QunliaoxiangqingActivity.class);
        App.click(group.findViewById(R.id.te_tuichuql));
        // Confirms the leave in the dialog, then waits for the success toast.
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.chat_setting_sure));
        Looper.until(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(App.await(new ChatModel().getXiaoxi()).isEmpty());
    }
}
