/*
 * Exercises the home tab of the main screen under Robolectric. Each test starts the app with
 * App.start, takes HomeFragment's view and uses Looper.until to wait for the adapters that server
 * answers fill before asserting on them. Taps on a recommended game, a category, the search button
 * and a notice are checked through the next Intent, the activity opened or the tab shown. A pull
 * refresh is checked by the game list being rebuilt. After each test the @After hook closes the
 * screens that test opened, so every test starts from App.start again.
 */
package com.ralrevel.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.ralrevel.lib_common.widget.AutoVerticalViewView;
import com.ralrevel.module_main.bean.NoticeBean;
import com.ralrevel.module_main.ui.LookNoticeActivity;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.SearchGameActivity;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.ui.fragment.ClassifyFragment;
import com.ralrevel.module_main.ui.fragment.HomeFragment;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;
import com.ralrevel.testing.Screens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs after every test, failed ones included, so activities left open by one test do not
     * carry into the next.
     */
    @After
    public void closeScreens() {
        App.closeScreens();
    }

    @Test
    public void homeShowsServerSectionsAndGameOpensItsDetail() throws Exception {
        MainActivity main = App.start();
        View home = Screens.fragment(main, HomeFragment.class).getView();
        GridView recommend = home.findViewById(R.id.main_recommend_game);
        RecyclerView servers = home.findViewById(R.id.clothesView);
        // games, notices and servers are three answers, in any order
        Looper.until(() -> recommend.getAdapter() != null && servers.getAdapter() != null
                && ((AutoVerticalViewView) home.findViewById(R.id.main_notice)).getChildCount() > 0);
        // The counts are the sizes of the server's data: 4 recommended games, 3 notices, 4 servers
        // and 8 categories. The category grid is not part of the wait above, so its adapter must
        // already be set once the other three are.
        assertEquals(4, recommend.getAdapter().getCount());
        assertEquals(3, ((AutoVerticalViewView) home.findViewById(R.id.main_notice)).getChildCount());
        assertEquals(4, servers.getAdapter().getItemCount());
        assertEquals(8, ((GridView) home.findViewById(R.id.main_recommend_classify)).getAdapter().getCount());

        // Position 1 is the second game, and it must carry gid "2" and that game's name, so the
        // extras follow the order in which the server listed the games.
        Screens.tapItem(recommend, 1);
        Intent detail = App.next(main, 100);
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("gid"));
        assertEquals("铁血战歌", detail.getStringExtra("gName"));
    }

    @Test
    public void categoryOpensClassifyTabWithThatCategory() throws Exception {
        MainActivity main = App.start();
        View home = Screens.fragment(main, HomeFragment.class).getView();
        GridView classify = home.findViewById(R.id.main_recommend_classify);
        Looper.until(() -> classify.getAdapter() != null);
        // Tapping a category switches the main screen to the classify tab instead of starting an
        // activity, so the test waits for that fragment to stop being hidden.
        Screens.tapItem(classify, 1);
        ClassifyFragment tab = Screens.fragment(main, ClassifyFragment.class);
        Looper.until(() -> !tab.isHidden());
        RecyclerView games = tab.getView().findViewById(R.id.classify_right);
        // The wait asks for exactly 5 rows, so an adapter that is set but still holds another
        // category's list does not satisfy it.
        Looper.until(() -> games.getAdapter() != null && games.getAdapter().getItemCount() == 5);
        assertEquals("战争策略", ((android.widget.TextView) Screens.row(games, 0).findViewById(R.id.role)).getText());
    }

    @Test
    public void controlsOpenTheirScreensAndPullRefreshes() throws Exception {
        MainActivity main = App.start();
        HomeFragment fragment = Screens.fragment(main, HomeFragment.class);
        View home = fragment.getView();
        App.click(home.findViewById(R.id.main_recommend_search));
        App.open(App.next(main, 100), SearchGameActivity.class);

        AutoVerticalViewView notices = home.findViewById(R.id.main_notice);
        Looper.until(() -> notices.getChildCount() == 3);
        App.click(notices.getChildAt(0));
        LookNoticeActivity notice = App.open(App.next(main, 100), LookNoticeActivity.class);
        assertEquals("盒子新版本上线", ((NoticeBean) notice.getIntent().getSerializableExtra("noticeBean")).xy_title);

        GridView games = home.findViewById(R.id.main_recommend_game);
        Looper.until(() -> games.getAdapter() != null);
        // The first item object is kept so that the check after the refresh can compare by
        // identity rather than by content.
        Object shown = games.getAdapter().getItem(0);
        SmartRefreshLayout swipe = home.findViewById(R.id.main_recommend_swipe);
        // The first autoRefresh starts a refresh and returns true. The second call, made while
        // that refresh is still running, returns false, so a refresh in progress is not started
        // twice.
        assertTrue(swipe.autoRefresh());
        assertFalse(swipe.autoRefresh());
        // the refresh's answer rebuilds the list with new entries
        Looper.until(() -> games.getAdapter().getItem(0) != shown);
        // After the rebuild the count is still 4, so a refresh replaces the list rather than
        // adding to it.
        assertEquals(4, games.getAdapter().getCount());
    }
}
