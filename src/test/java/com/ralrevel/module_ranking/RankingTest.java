/*
 * Checks the ranking screen opened from the Mine tab, first as a guest and then signed in. Each
 * row shows a rank, a masked name and a wealth figure. The own-row area shows either a login
 * prompt or the user's nickname and wealth.
 */
package com.ralrevel.module_ranking;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_ranking.ui.activity.RankingHomeActivity;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;
import com.ralrevel.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void rankingMasksNamesAndShowsOwnRowOrLogin() throws Exception {
        MainActivity main = App.start();
        // As a guest, the own-row area shows the not-logged-in text, and tapping it starts
        // LoginActivity.
        Screens.fromMine(main, "排行榜");
        RankingHomeActivity guest = App.open(App.next(main, 100), RankingHomeActivity.class);
        RecyclerView list = guest.findViewById(R.id.rank_game_list_xRecyclerView);
        Looper.until(() -> list.getAdapter().getItemCount() > 0);
        View top = Screens.row(list, 0);
        assertEquals("1", text(top, R.id.rank_id));
        assertEquals("****", text(top, R.id.rank_name));
        assertEquals("350", text(top, R.id.rank_caifu));
        assertEquals("未登录", text(guest.getWindow().getDecorView(), R.id.rank_fragment_name));
        App.click(guest.findViewById(R.id.rank_mine));
        App.open(App.next(guest, 100), LoginActivity.class);

        // The nickname is set in AppConfig right after login, so the own row must show this
        // locally set name once it has loaded.
        App.login("player3", "pass1234");
        AppConfig.setNickName("玩家三号");
        Screens.fromMine(main, "排行榜");
        RankingHomeActivity ranking = App.open(App.next(main, 100), RankingHomeActivity.class);
        Looper.until(() -> "玩家三号".equals(text(ranking.getWindow().getDecorView(), R.id.rank_fragment_name)));
        // Only a lower bound of 70 is checked, so any larger wealth also passes.
        int wealth = Integer.parseInt(text(ranking.getWindow().getDecorView(), R.id.rank_fragment_caifu));
        assertEquals(true, wealth >= 70);
    }
}
