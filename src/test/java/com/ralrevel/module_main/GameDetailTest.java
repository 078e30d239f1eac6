/*
 * Robolectric tests of the game detail screen and of the download manager it leads to. One test
 * steps through the detail tabs: screenshots, collecting, gifts, comments, trades and sharing. One
 * test checks that the picture viewer keeps its placeholder, changes pictures on a swipe and
 * closes on a tap. Two tests cover downloads: one seeds a download record whose size is unknown
 * and checks it is listed, and one pauses, resumes and installs a real file, then deletes it. The
 * helpers share one order: detail opens the screen and waits for the game name; tab selects a tab
 * and returns that fragment's view; list waits for an exact row count.
 */
package com.ralrevel.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.DownloadFileUtil;
import com.ralrevel.lib_common.download.FileHelper;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;
import com.ralrevel.lib_common.widget.FlikerProgressBar;
import com.ralrevel.module_download.DownLoadManagerActivity;
import com.ralrevel.module_download.fragment.DownloadingFragment;
import com.ralrevel.module_download.fragment.InstallManagerFragment;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.ui.detail.LookGamePicActivity;
import com.ralrevel.module_main.ui.detail.fragment.GameDetailFragment;
import com.ralrevel.module_main.ui.detail.fragment.GameDetailGiftFragment;
import com.ralrevel.module_main.ui.detail.fragment.GameDetailMsgFragment;
import com.ralrevel.module_main.ui.detail.fragment.GameDetailTradeFragment;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;
import com.ralrevel.server.StubServer;
import com.ralrevel.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    private static GameDetailActivity detail(MainActivity main, String gid, String name) {
        // The detail screen is opened directly with gid and gName extras. It counts as loaded once
        // the header shows the same name.
        GameDetailActivity detail = App.open(new Intent(main, GameDetailActivity.class).putExtra("gid", gid).putExtra("gName", name), GameDetailActivity.class);
        Looper.until(() -> name.contentEquals(((TextView) detail.findViewById(R.id.main_game_detail_gameName)).getText()));
        return detail;
    }

    private static View tab(GameDetailActivity detail, int index, Class<? extends Fragment> type) {
        ((TabLayout) detail.findViewById(R.id.main_game_detail_tabLayout)).getTabAt(index).select();
        // Idling after the tab is selected lets the fragment attach, so that Screens.fragment can
        // find its view.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return Screens.fragment(detail, type).getView();
    }

    private static RecyclerView list(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        Looper.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    private static int icon(GameDetailActivity detail) {
        // Gives the resource id the collect icon's drawable was created from. The tests compare it
        // against mipmap ids to read the collected state.
        return shadowOf(((ImageView) detail.findViewById(R.id.main_game_detail_collected)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the progress bar, as slowly as its fast-tap guard wants, until it is paused or running. */
    private static void tapUntil(FlikerProgressBar bar, boolean stopped) {
        // The loop has no limit: if the bar never reaches the wanted state, the test hangs. Each
        // 600 ms pause comes before the tap, so even the first tap is spaced out.
        while (bar.isStop() != stopped) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            App.click(bar);
        }
    }

    @Test
    public void detailPicturesCollectGiftsCommentsTradesAndShare() throws Exception {
        MainActivity main = App.start();
        App.login("player2", "pass1234");
        GameDetailActivity detail = detail(main, "1", "星辰传说");

        RecyclerView shots = list(tab(detail, 0, GameDetailFragment.class), R.id.horizontalRecyclerView, 2);
        App.click(Screens.row(shots, 1));
        Intent pictures = App.next(detail, 100);
        assertEquals(LookGamePicActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(1, pictures.getIntExtra("position", -1));

        // The game is first brought to the not-collected state, so the single click below must
        // switch it to collected.
        Screens.untilNotCollected(detail);
        App.click(detail.findViewById(R.id.main_game_detail_collected));
        Looper.until(() -> icon(detail) == R.mipmap.main_icon_game_detail_collected);
        // Waiting for this status request lets the collect exchange with the server settle before
        // the test leaves this part.
        App.await(new MainModel().getCollectedStatus("1"));

        View gifts = tab(detail, 3, GameDetailGiftFragment.class);
        RecyclerView packs = list(gifts, R.id.main_game_detail_gift_xRecyclerView, 2);
        App.click(Screens.row(packs, 1).findViewById(R.id.main_game_detail_gift_item_draw));
        // The second gift pack is refused for its VIP level. Only the first pack is drawn.
        assertEquals("vip等级不满足要求", ShadowToast.getTextOfLatestToast());
        App.click(Screens.row(packs, 0).findViewById(R.id.main_game_detail_gift_item_draw));
        // After a successful draw, the first row's content view is expected to hold 12 characters.
        Looper.until(() -> ((TextView) Screens.row(packs, 0).findViewById(R.id.main_game_detail_gift_item_giftContent)).length() == 12);

        tab(detail, 1, GameDetailMsgFragment.class);
        App.click(detail.findViewById(R.id.main_game_detail_edit));
        View input = Screens.fragment(detail, BottomDialog.class).getDialog().findViewById(R.id.main_game_detail_msg_edit);
        App.click(Screens.fragment(detail, BottomDialog.class).getDialog().findViewById(R.id.main_game_detail_msg_send));
        // Sending an empty comment only gives this toast. The dialog stays open, so the same input
        // is filled and sent next.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) input).setText("星辰传说很好玩");
        App.click(Screens.fragment(detail, BottomDialog.class).getDialog().findViewById(R.id.main_game_detail_msg_send));
        Looper.until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // a comment opened in full leaves the next comment bound to its row closed
        RecyclerView comments = Screens.fragment(detail, GameDetailMsgFragment.class).getView().findViewById(R.id.main_fragment_msg_recyclerView);
        Looper.until(() -> comments.getAdapter().getItemCount() > 0);
        // The count is read before the row is expanded. Waiting for count + 1 then detects the
        // second comment's arrival, which puts it in row 0.
        int count = comments.getAdapter().getItemCount();
        App.click(Screens.row(comments, 0).findViewById(R.id.main_game_detail_msg_item_look));
        assertEquals("收起", ((TextView) Screens.row(comments, 0).findViewById(R.id.main_game_detail_msg_item_look)).getText().toString());
        App.click(detail.findViewById(R.id.main_game_detail_edit));
        ((EditText) Screens.fragment(detail, BottomDialog.class).getDialog().findViewById(R.id.main_game_detail_msg_edit)).setText("再说一句");
        App.click(Screens.fragment(detail, BottomDialog.class).getDialog().findViewById(R.id.main_game_detail_msg_send));
        Looper.until(() -> comments.getAdapter().getItemCount() == count + 1);
        assertEquals("查看全文", ((TextView) Screens.row(comments, 0).findViewById(R.id.main_game_detail_msg_item_look)).getText().toString());

        RecyclerView trades = list(tab(detail, 2, GameDetailTradeFragment.class), R.id.main_fragment_trade_recyclerView, 2);
        App.click(Screens.row(trades, 0));
        Intent web = App.next(detail, 100);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The first trade row opens WebActivity on a content page whose URL ends with that trade's
        // post id.
        assertTrue(web.getStringExtra("url").endsWith("/page/content.html?type=post&id=T1001"));

        App.click(detail.findViewById(R.id.main_game_detail_top_share));
        // The share dialog's tv_share_qq entry is expected to finish with a success toast.
        App.click(Screens.fragment(detail, BottomDialog.class).getDialog().findViewById(R.id.tv_share_qq));
        Looper.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pictureShowsItsPlaceholderChangesBySwipeAndClosesByTap() throws Exception {
        MainActivity main = App.start();
        String files = StubServer.start().origin() + "/files/";
        // The list is built with List.of inside an ArrayList, because putStringArrayListExtra
        // needs an ArrayList.
        ArrayList<String> pictures = new ArrayList<>(List.of(files + "none.png", files + "game-2.png"));
        LookGamePicActivity look = App.open(new Intent(main, LookGamePicActivity.class).putStringArrayListExtra("img", pictures), LookGamePicActivity.class);
        ImageView picture = look.findViewById(R.id.main_look_pic_imageView);
        assertEquals(R.mipmap.common_icon_banner_default, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // Real time passes and the looper idles, yet the first picture still shows the default
        // banner drawable.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.common_icon_banner_default, shadowOf(picture.getDrawable()).getCreatedFromResId());

        long at = SystemClock.uptimeMillis();
        // A swipe from x 800 to x 200 within 100 ms moves the viewer to the next picture, whose
        // drawable then differs from the placeholder.
        picture.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 800, 500, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(at, at + 100, MotionEvent.ACTION_UP, 200, 500, 0));
        Looper.until(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.mipmap.common_icon_banner_default);
        // The swipe must leave the screen open; only the plain tap after it finishes the activity.
        assertFalse(look.isFinishing());
        App.click(picture);
        assertTrue(look.isFinishing());
    }

    @Test
    public void downloadWhoseSizeIsNotKnownYetIsListedAsDownloading() throws Exception {
        MainActivity main = App.start();
        App.login("player3", "pass1234");
        DownloadEntity pending = new DownloadEntity();
        pending.setUserID(AppConfig.getUid());
        pending.setDownloadUrl(StubServer.start().origin() + "/files/pending.apk");
        pending.setFileName("大小未知");
        // The record has progress 5000 and state 2 but no total size. The manager's downloading
        // tab must still list it by file name.
        pending.setCurrentProgress(5000);
        pending.setState(2);
        DownloadFileUtil.saveData(pending);
        DownLoadManagerActivity manager = App.open(new Intent(main, DownLoadManagerActivity.class), DownLoadManagerActivity.class);
        ((TabLayout) manager.findViewById(com.ralrevel.module_download.R.id.downloadTab)).getTabAt(1).select();
        View loading = Screens.fragment(manager, DownloadingFragment.class).getView();
        // The row is found after tab 1 is selected, and exactly one record is expected for this
        // user.
        RecyclerView rows = list(loading, com.ralrevel.module_download.R.id.downloadingRecycler, 1);
        assertEquals("大小未知", ((TextView) Screens.row(rows, 0).findViewById(com.ralrevel.module_download.R.id.downloadApkName)).getText().toString());
    }

    @Test
    public void downloadPausesResumesAndIsManagedAsAPackage() throws Exception {
        MainActivity main = App.start();
        App.login("player3", "pass1234");
        GameDetailActivity detail = detail(main, "2", "铁血战歌");
        // Tapping the play button starts the download and shows the progress bar in its place.
        App.click(detail.findViewById(R.id.main_game_detail_toGame));
        FlikerProgressBar bar = detail.findViewById(R.id.flikerbar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        tapUntil(bar, true);
        File apk = new File(FileHelper.getFileDefaultPath() + "铁血战歌.apk");
        // Two real-time reads of the file, 300 ms apart, must match. This shows nothing is written
        // while the download is paused, and the size is still below the full 202000 bytes.
        Thread.sleep(300);
        long paused = apk.length();
        Thread.sleep(300);
        assertEquals(paused, apk.length());
        assertTrue(paused < 202000);

        tapUntil(bar, false);
        TextView toGame = detail.findViewById(R.id.main_game_detail_toGame);
        // After resuming, the button reaches its install label and the file has its full 202000
        // bytes.
        Looper.until(() -> "去安装".contentEquals(toGame.getText()));
        assertEquals(202000, apk.length());

        App.click(detail.findViewById(R.id.main_game_detail_top_download));
        DownLoadManagerActivity manager = App.open(App.next(detail, 100), DownLoadManagerActivity.class);
        // The decor view is searched because the downloaded list is on the manager's opening tab,
        // not in a fragment picked by class.
        RecyclerView done = list(manager.getWindow().getDecorView(), com.ralrevel.module_download.R.id.downloadedRecycler, 1);
        assertEquals("安装", ((TextView) Screens.row(done, 0).findViewById(com.ralrevel.module_download.R.id.startUp)).getText().toString());

        ((TabLayout) manager.findViewById(com.ralrevel.module_download.R.id.downloadTab)).getTabAt(2).select();
        View packages = Screens.fragment(manager, InstallManagerFragment.class).getView();
        RecyclerView installable = list(packages, com.ralrevel.module_download.R.id.installRecyclerView, 1);
        // Uninstalling the package row deletes the apk file. The install list then shows the base
        // empty view.
        App.click(Screens.row(installable, 0).findViewById(com.ralrevel.module_download.R.id.uninstall));
        Looper.until(() -> !apk.exists());
        Looper.until(() -> packages.findViewById(com.ralrevel.lib_base.R.id.base_empty).getVisibility() == View.VISIBLE);
    }
}
