/*
 * Robolectric tests drive list screens reached from MainActivity: game search paging, the notice
 * list (including a failed load-more that is retried), the open-server list, and the
 * customer-service contacts. Each test starts the app through App, moves between screens by taking
 * the next started Intent and opening it, and uses the shared list and loadMore helpers to wait
 * for row counts. The @After hook closes the opened screens so that no activity carries over into
 * the next test.
 */
package com.ralrevel.module_main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.module_main.bean.NoticeBean;
import com.ralrevel.module_main.ui.CustomerActivity;
import com.ralrevel.module_main.ui.LookNoticeActivity;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.NoticeActivity;
import com.ralrevel.module_main.ui.SearchGameActivity;
import com.ralrevel.module_main.ui.ServiceReleaseActivity;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.ui.fragment.HomeFragment;
import com.ralrevel.module_main.ui.fragment.MineFragment;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;
import com.ralrevel.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BoxListsTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    /**
     * Returns the list only once it has an adapter holding exactly count rows. A count of 10
     * therefore means the first page has been bound, and not just that the view exists.
     */
    private static RecyclerView list(android.app.Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        Looper.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * Binds the last row and then reports an idle scroll, so the list can see that it has reached
     * its end. Idling the main looper for one second lets any delayed load-more step posted there
     * run before the caller checks the new row count.
     */
    private static void loadMore(RecyclerView list) {
        Screens.row(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void searchPagesByNameRestartsAtPageOneAndOpensDetail() throws Exception {
        MainActivity main = App.start();
        App.click(Screens.fragment(main, HomeFragment.class).getView().findViewById(R.id.main_recommend_search));
        SearchGameActivity search = App.open(App.next(main, 100), SearchGameActivity.class);
        App.click(search.findViewById(R.id.main_game_chat_now_search));
        // An empty name must only raise this toast. It must not start a search.
        assertEquals("请输入游戏名称", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.main_game_search)).setText("游戏");
        App.click(search.findViewById(R.id.main_game_chat_now_search));
        RecyclerView results = search.findViewById(R.id.main_search_game_xRecyclerView);
        // The first page of results for this query has 10 rows, and one load-more brings the total
        // to 20.
        Looper.until(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 10);
        loadMore(results);
        Looper.until(() -> results.getAdapter().getItemCount() == 20);

        ((EditText) search.findViewById(R.id.main_game_search)).setText("星辰");
        App.click(search.findViewById(R.id.main_game_chat_now_search));
        // The count drops to 1 rather than growing to 21. A new query therefore replaces the old
        // rows and starts again from page one.
        Looper.until(() -> results.getAdapter().getItemCount() == 1);
        App.click(Screens.row(results, 0));
        Intent detail = App.next(search, 100);
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail Intent carries the name of the game on the tapped row.
        assertEquals("星辰传说", detail.getStringExtra("gName"));
    }

    @Test
    public void noticesPageAndOpenTheirText() throws Exception {
        MainActivity main = App.start();
        App.login("player1", "pass1234");
        App.click(main.findViewById(R.id.main_mine));
        App.click(Screens.fragment(main, MineFragment.class).getView().findViewById(R.id.main_mine_notice));
        NoticeActivity notices = App.open(App.next(main, 100), NoticeActivity.class);
        RecyclerView list = list(notices, R.id.NoticeRecycler, 10);
        // a load-more that failed asks again for the same page
        Screens.loadMoreOffline(list, "BASE_URL");
        loadMore(list);
        // The retried page adds 2 rows to the first 10. A total of 12 shows the failed page was
        // fetched again rather than skipped.
        Looper.until(() -> list.getAdapter().getItemCount() == 12);
        App.click(Screens.row(list, 0));
        LookNoticeActivity notice = App.open(App.next(notices, 100), LookNoticeActivity.class);
        assertEquals("盒子新版本上线", ((NoticeBean) notice.getIntent().getSerializableExtra("noticeBean")).xy_title);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.noticeContent).getVisibility());
    }

    @Test
    public void openServerListAsksForItsPageAndSize() throws Exception {
        MainActivity main = App.start();
        View home = Screens.fragment(main, HomeFragment.class).getView();
        TextView title = home.findViewById(R.id.clothesTitle);
        // the title is shown from the start; the servers' answer keeps it when there are servers
        Looper.until(() -> ((RecyclerView) home.findViewById(R.id.clothesView)).getAdapter() != null);
        // This check comes after the clothesView adapter is set, so it looks at the title after
        // the server list has answered, not before.
        assertEquals(View.VISIBLE, title.getVisibility());
        App.click(title);
        ServiceReleaseActivity servers = App.open(App.next(main, 100), ServiceReleaseActivity.class);
        RecyclerView list = list(servers, R.id.main_service_release_xRecyclerView, 10);
        loadMore(list);
        Looper.until(() -> list.getAdapter().getItemCount() == 12);
        App.click(Screens.row(list, 0));
        // The first server row is expected to open its target with gid "1".
        assertEquals("1", App.next(servers, 100).getStringExtra("gid"));
    }

    @Test
    public void customerServiceShowsAndCopiesContacts() throws Exception {
        MainActivity main = App.start();
        Screens.fromMine(main, main.getString(R.string.main_mine_customer_service));
        // The same CustomerActivity must be reachable both through the mine-menu entry found by
        // its label and through the mine fragment's own button below.
        App.open(App.next(main, 100), CustomerActivity.class);
        App.click(Screens.fragment(main, MineFragment.class).getView().findViewById(R.id.main_mine_customer));
        CustomerActivity customer = App.open(App.next(main, 100), CustomerActivity.class);
        TextView qq = customer.findViewById(R.id.main_customer_qq);
        // The contact text fills in asynchronously, so the test waits for the known number to
        // appear before tapping it.
        Looper.until(() -> qq.getText().toString().contains("800123456"));
        App.click(qq);
        ClipboardManager clip = (ClipboardManager) customer.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the contact copies the view's whole text, which is the first clip item.
        assertEquals(qq.getText().toString(), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
