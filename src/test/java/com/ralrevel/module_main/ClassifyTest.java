/*
 * Robolectric tests of ClassifyFragment: a category column beside a paged XRecyclerView of games,
 * an empty state for a category without games, and the row buttons that open the picture viewer or
 * a web game. The games helper looks up the right-hand list from the fragment's view. The @After
 * hook closes screens between tests.
 */
package com.ralrevel.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.detail.LookGamePicActivity;
import com.ralrevel.module_main.ui.fragment.ClassifyFragment;
import com.ralrevel.server.StubServer;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;
import com.ralrevel.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    private static RecyclerView games(ClassifyFragment tab) {
        return tab.getView().findViewById(R.id.classify_right);
    }

    @Test
    public void nineCategoriesAndGamesPagedByTen() throws Exception {
        MainActivity main = App.start();
        App.click(main.findViewById(R.id.main_classify));
        ClassifyFragment tab = Screens.fragment(main, ClassifyFragment.class);
        RecyclerView categories = tab.getView().findViewById(R.id.classify_left);
        // The nine categories are already bound right after the tab is clicked, so this assertion
        // does not wait.
        assertEquals(9, categories.getAdapter().getItemCount());
        XRecyclerView games = (XRecyclerView) games(tab);
        Looper.until(() -> games.getAdapter() != null && games.getAdapter().getItemCount() == 10);

        // Binding row 9, the last row of the first page, and then an idle scroll triggers
        // load-more. The 1100 ms of looper time let the delayed load run before the count of 20 is
        // awaited.
        Screens.row(games, 9);
        games.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Looper.until(() -> games.getAdapter().getItemCount() == 20);

        // The ninth category has no games: its empty layout shows and the games list is hidden.
        App.click(Screens.row(categories, 8).findViewById(R.id.classLeftItem));
        Looper.until(() -> tab.getView().findViewById(R.id.emlayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, games.getVisibility());
    }

    @Test
    public void screenshotOpensPicturesAndWebGameOpensWeb() throws Exception {
        MainActivity main = App.start();
        // The fragment is looked up without clicking the classify tab, so its list is expected to
        // load from app start.
        ClassifyFragment tab = Screens.fragment(main, ClassifyFragment.class);
        RecyclerView games = games(tab);
        Looper.until(() -> games.getAdapter() != null && games.getAdapter().getItemCount() == 10);

        App.click(Screens.row(games, 0).findViewById(R.id.gameDetalisTwo));
        Intent pictures = App.next(main, 100);
        assertEquals(LookGamePicActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(1, pictures.getIntExtra("position", -1));
        // The screenshot URLs are served by StubServer, and entry 1 matches the position 1 passed
        // above.
        assertEquals(StubServer.start().origin() + "/files/shot-1-2.png", pictures.getStringArrayListExtra("img").get(1));

        App.click(Screens.row(games, 2).findViewById(R.id.main_game_detail_toGame));
        WebActivity web = App.open(App.next(main, 100), WebActivity.class);
        // The third game's play button opens WebActivity on an h5 URL carrying gid 3, with token
        // checking switched on.
        assertEquals(StubServer.start().origin() + "/h5/play.html?gid=3", web.getIntent().getStringExtra("url"));
        assertTrue(web.getIntent().getBooleanExtra("isCheckToken", false));
    }
}
