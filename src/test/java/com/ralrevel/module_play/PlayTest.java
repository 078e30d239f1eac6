/*
 * Drives the try-play module through its real screens under Robolectric. Each test signs in and
 * taps the Home tab's try-play entry, then checks the banner, the selected and own task lists, the
 * task detail screen or reward claiming. The helpers chain together: home opens the play home,
 * tasks waits until a tab's list holds an expected number of rows, and detail taps a row of the
 * selected list and waits for the detail's sub-task list to get an adapter.
 */
package com.ralrevel.module_play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.fragment.HomeFragment;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.ui.PlayHomeActivity;
import com.ralrevel.module_play.ui.PlayWebActivity;
import com.ralrevel.module_play.ui.TaskDetailActivity;
import com.ralrevel.module_play.ui.fragment.MyTaskFragment;
import com.ralrevel.module_play.ui.fragment.SelectedTaskFragment;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;
import com.ralrevel.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * Runs after every test, so screens opened by one test are closed before the next one calls
     * App.start.
     */
    @After
    public void closeScreens() {
        App.closeScreens();
    }

    /**
     * Starts the main screen and signs in with the given account and the shared test password. It
     * then taps the try-play entry on the Home tab and opens the intent that tap started as a
     * PlayHomeActivity.
     */
    private static PlayHomeActivity home(String account) throws Exception {
        MainActivity main = App.start();
        App.login(account, "pass1234");
        App.click(Screens.fragment(main, HomeFragment.class).getView().findViewById(com.ralrevel.module_main.R.id.main_recommend_try_play));
        return App.open(App.next(main, 100), PlayHomeActivity.class);
    }

    /**
     * Finds the list in the given tab's fragment and waits until its adapter reports exactly count
     * rows. The null check comes first so getItemCount is never called while the list has no
     * adapter yet.
     */
    private static RecyclerView tasks(PlayHomeActivity home, Class<? extends androidx.fragment.app.Fragment> tab, int count) {
        RecyclerView list = Screens.fragment(home, tab).getView().findViewById(R.id.xRecyclerView);
        Looper.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Always taps in the selected-tasks tab, which must hold three rows, so row is 0 to 2. It
     * returns as soon as the detail's sub-task ListView has an adapter, without waiting for a row
     * count.
     */
    private static TaskDetailActivity detail(PlayHomeActivity home, int row) throws Exception {
        App.click(Screens.row(tasks(home, SelectedTaskFragment.class, 3), row));
        TaskDetailActivity detail = App.open(App.next(home, 100), TaskDetailActivity.class);
        Looper.until(() -> ((ListView) detail.findViewById(R.id.listView)).getAdapter() != null);
        return detail;
    }

    @Test
    public void homeShowsBannerTabsAndBothTaskLists() throws Exception {
        PlayHomeActivity home = home("player2");
        ViewGroup banner = home.findViewById(R.id.banner);
        // The pager is not looked up by id but found among the banner's direct children. The last
        // ViewPager child wins, and pages stays null if there is none.
        ViewPager pages = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            pages = banner.getChildAt(i) instanceof ViewPager ? (ViewPager) banner.getChildAt(i) : pages;
        }
        // Copied into an effectively final local so the lambda below may capture it.
        ViewPager pager = pages;
        Looper.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // The banner is measured and laid out by hand at 1080 by 400, so its pager has laid-out
        // pages that can be tapped.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        // Tapping the first page must start PlayWebActivity with a url extra ending in the
        // try-play page path.
        App.click(pager.getChildAt(0));
        Intent web = App.next(home, 100);
        assertEquals(PlayWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/tryplay/index.html"));

        RecyclerView selected = tasks(home, SelectedTaskFragment.class, 3);
        View first = Screens.row(selected, 0);
        // The count text must match the label, then any number of done tasks, then a total of 100.
        assertTrue(text(first, R.id.item_taskNum).matches("任务数量：\\d+/100"));
        assertEquals("5元宝，50金币", text(first, R.id.item_taskIntegral));
        // rewards in another order each keep their own unit
        assertEquals("3点券，1元宝", text(Screens.row(selected, 1), R.id.item_taskIntegral));
        // back on the screen, a row tapped before the list is loaded again still opens its task
        App.comeBack(home);
        // The row reference taken before coming back is tapped again and must still start
        // TaskDetailActivity.
        App.click(Screens.row(selected, 0));
        assertEquals(TaskDetailActivity.class.getName(), App.next(home, 100).getComponent().getClassName());

        // The detail request for task 2 is awaited directly through PlayModel, outside any screen,
        // before the My Task tab is expected to show exactly one row.
        App.await(new PlayModel().getSelectedTaskDetail("2"));
        // Tapping the tab must make its underline view visible.
        App.click(home.findViewById(R.id.myTask));
        assertEquals(View.VISIBLE, home.findViewById(R.id.myTaskLine).getVisibility());
        View mine = Screens.row(tasks(home, MyTaskFragment.class, 1), 0);
        assertEquals("3点券，1元宝", text(mine, R.id.item_taskIntegral));
        // Only the ending of the status is checked, so any number of days before it passes.
        assertTrue(text(mine, R.id.item_taskStatus).endsWith("天后过期"));
    }

    @Test
    public void detailShowsSubTasksCountdownAndLaunchButtons() throws Exception {
        PlayHomeActivity home = home("player3");
        // Row 0 has a download: its detail lists two sub-tasks, and the download button starts an
        // intent whose data ends in the game's apk path.
        TaskDetailActivity game = detail(home, 0);
        assertEquals(2, ((ListView) game.findViewById(R.id.listView)).getAdapter().getCount());
        View row = Screens.item(game.findViewById(R.id.listView), 0);
        assertEquals("等级达到10", text(row, R.id.item_content));
        assertEquals("奖励5元宝", text(row, R.id.item_reward));
        // The actual text is passed as the assertion message, so a failure shows what the
        // countdown read.
        assertTrue(text(game.getWindow().getDecorView(), R.id.taskEndTime), text(game.getWindow().getDecorView(), R.id.taskEndTime).startsWith("任务剩余时间："));
        App.click(game.findViewById(R.id.downloadGame));
        assertTrue(App.next(game, 100).getData().toString().endsWith("/files/game-1.apk"));

        // Row 1's detail shows the go-to-game button, which opens a url ending in the play page
        // with gid 3.
        TaskDetailActivity h5 = detail(home, 1);
        assertEquals(View.VISIBLE, h5.findViewById(R.id.gotoGame).getVisibility());
        App.click(h5.findViewById(R.id.gotoGame));
        assertTrue(App.next(h5, 100).getStringExtra("url").endsWith("/h5/play.html?gid=3"));

        // Row 2 has no download address, so the download button answers with the empty-address
        // toast.
        TaskDetailActivity unpublished = detail(home, 2);
        App.click(unpublished.findViewById(R.id.downloadGame));
        assertEquals("游戏下载地址为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardIsPaidOnlyWhenTheRoleHasDoneTheSubTask() throws Exception {
        // For player1 the first claim fails with a dialog asking to update the game role.
        PlayHomeActivity home = home("player1");
        TaskDetailActivity detail = detail(home, 0);
        ListView subTasks = detail.findViewById(R.id.listView);
        App.click(Screens.item(subTasks, 0).findViewById(R.id.item_receive));
        // The test waits for a showing dialog instead of reading one at once, because the dialog
        // appears only after the claim is answered.
        Looper.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog fail = ShadowDialog.getLatestDialog();
        assertEquals("还没有游戏角色，请先更新游戏角色", text(fail.getWindow().getDecorView(), R.id.content));
        // The dialog's update button fetches the role; the detail's account name changing to the
        // role name shows the update has landed.
        App.click(fail.findViewById(R.id.updateGameRole));
        Looper.until(() -> "星辰战士".equals(text(detail.getWindow().getDecorView(), R.id.accountName)));

        App.click(Screens.item(subTasks, 0).findViewById(R.id.item_receive));
        // Comparing against fail makes sure the new reward dialog is read, not the earlier failure
        // dialog that is still the latest until then.
        Looper.until(() -> ShadowDialog.getLatestDialog() != fail && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rewardNum).contains("5元宝"));
        assertEquals("已领取", text(Screens.item(subTasks, 0), R.id.item_receive));
        Dialog success = ShadowDialog.getLatestDialog();

        // Sub-task 1 is not met by the role, so claiming it opens another dialog whose content
        // starts with the unmet-requirement message.
        App.click(Screens.item(subTasks, 1).findViewById(R.id.item_receive));
        Looper.until(() -> ShadowDialog.getLatestDialog() != success);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content).startsWith("角色未达到任务要求"));
    }
}
