/*
 * Exercises the video tab against the server. firstVideo opens the tab, waits for all 15 videos
 * and returns the first row. Like, comment and share on that row are checked through toasts and
 * through game, which reads the game back from the server with MainModel. sheet returns views from
 * the bottom sheet that comments and shares open. Each test logs in as "player2" before it acts.
 */
package com.ralrevel.module_main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lmx.library.media.VideoPlayRecyclerView;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.ui.fragment.VideoFragment;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;
import com.ralrevel.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    /**
     * Searches the game list by name with page 1 and size 10 and takes the first match, so a name
     * the server does not know fails the test here.
     */
    private static GameListBean game(String name) {
        return App.await(new MainModel().getGameList("", "", name, "", 1, 10)).get(0);
    }

    private static View firstVideo(MainActivity main) {
        App.click(main.findViewById(R.id.main_video));
        VideoPlayRecyclerView videos = Screens.fragment(main, VideoFragment.class).getView().findViewById(R.id.main_video_recyclerView);
        RecyclerView list = videos.getRecyclerView();
        // Waiting for exactly 15 items keeps the test from taking row 0 out of a partly loaded
        // list.
        Looper.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 15);
        return Screens.row(list, 0);
    }

    /** A view of the bottom sheet, once open (a share first fetches the game's picture). */
    private static View sheet(MainActivity main, int id) {
        // The wait is for any child fragment of VideoFragment, because the sheet is added there,
        // after a fetch when it is opened for a share.
        Looper.until(() -> !Screens.fragment(main, VideoFragment.class).getChildFragmentManager().getFragments().isEmpty());
        return Screens.fragment(main, BottomDialog.class).getDialog().findViewById(id);
    }

    @Test
    public void likeAndUnlikeChangeTheServerCount() throws Exception {
        MainActivity main = App.start();
        App.login("player2", "pass1234");
        View video = firstVideo(main);
        App.click(video.findViewById(R.id.main_video_item_zan));
        Looper.until(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // A like raises the server's like count for the first video's game from 3 to 4 and marks
        // it liked. The unlike lowers it back to 3.
        assertEquals(4, game("星辰传说").getUserlike());
        assertEquals(1, game("星辰传说").getGameislike());
        App.click(video.findViewById(R.id.main_video_item_zan));
        Looper.until(() -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, game("星辰传说").getUserlike());
    }

    @Test
    public void emptyCommentIsRefusedAndACommentIsStored() throws Exception {
        MainActivity main = App.start();
        App.login("player2", "pass1234");
        View video = firstVideo(main);
        // The comment count is read before commenting, so the check below is relative to it and
        // not to a fixed number.
        int comments = game("星辰传说").getUsercomment();
        App.click(video.findViewById(R.id.main_video_item_msg));
        App.click(sheet(main, R.id.main_game_detail_msg_send));
        // An empty comment is refused with a toast and no wait, and the sheet stays open for the
        // next input.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet(main, R.id.main_game_detail_msg_edit)).setText("好玩");
        App.click(sheet(main, R.id.main_game_detail_msg_send));
        Looper.until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // A stored comment raises the server's count by exactly one.
        assertEquals(comments + 1, game("星辰传说").getUsercomment());
    }

    @Test
    public void shareGoesThroughTheSdksAndCardOpensDetail() throws Exception {
        MainActivity main = App.start();
        App.login("player2", "pass1234");
        View video = firstVideo(main);
        App.click(video.findViewById(R.id.main_video_item_share));
        App.click(sheet(main, R.id.tv_share_wx));
        // Both share toasts are asserted without waiting. WeChat reports that it is not installed,
        // and QQ reports success.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        App.click(sheet(main, R.id.tv_share_qq));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        App.click(video.findViewById(R.id.main_video_item_game));
        Intent detail = App.next(main, 100);
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The game card on the video opens the detail screen with gid "1".
        assertEquals("1", detail.getStringExtra("gid"));
    }
}
