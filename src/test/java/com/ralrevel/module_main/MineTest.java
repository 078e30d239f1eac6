/*
 * Exercises the "mine" tab, logged out and signed in, against the server data. mine opens the tab
 * and returns its view. startSignedIn runs the app once to log in and store the login, then starts
 * it again so that the second MainActivity begins from the stored record. latestAlert reads the
 * message of the newest AlertDialog only while that dialog shows, so Looper.until conditions built
 * on it wait for a new alert and not an old one. The face-verification tests step through a cost
 * prompt, a pay-password dialog and the result alert.
 */
package com.ralrevel.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.fragment.MineFragment;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_main.ui.setting.SettingActivity;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;
import com.ralrevel.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    /**
     * Clicking the tab button must come first, because the fragment's view is looked up after the
     * switch.
     */
    private static View mine(MainActivity main) {
        App.click(main.findViewById(R.id.main_mine));
        return Screens.fragment(main, MineFragment.class).getView();
    }

    /** A user who signed in before, whose stored login the splash restores. */
    private static MainActivity startSignedIn() throws Exception {
        // The login runs in this first start. saveDataDB comes after the login and the fcm flag,
        // so the stored record is for "player1".
        App.start();
        App.login("player1", "pass1234");
        AppConfig.setIsFcm(true);
        LoginConfigUtil.saveDataDB();
        // The returned activity is the second start, and the first one is not returned to callers.
        return App.start();
    }

    private static String latestAlert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no alert exists or the newest one is dismissed, and otherwise its
        // message as text.
        return alert == null || !alert.isShowing() ? null : String.valueOf(org.robolectric.Shadows.shadowOf(alert).getMessage());
    }

    @Test
    public void loggedOutShowsLoginPromptAndZeroBalances() throws Exception {
        MainActivity main = App.start();
        View mine = mine(main);
        // The balance text is "0" when no user is logged in. The wait is on the text, because the
        // field is set asynchronously.
        Looper.until(() -> "0".contentEquals(((TextView) mine.findViewById(R.id.main_mine_platform)).getText()));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.main_mine_toLogin).getVisibility());
        App.click(mine.findViewById(R.id.main_mine_toLogin));
        App.open(App.next(main, 100), LoginActivity.class);
    }

    @Test
    public void signedInHeaderIsFilledAndEntriesOpenScreens() throws Exception {
        MainActivity main = startSignedIn();
        View mine = mine(main);
        TextView name = mine.findViewById(R.id.main_mine_nickName);
        Looper.until(() -> "玩家一号".contentEquals(name.getText()));
        // The header shows 100 on the platform balance and switches to the logged-in layout.
        assertEquals("100", ((TextView) mine.findViewById(R.id.main_mine_platform)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.main_mine_alreadyLogin).getVisibility());
        // The nickname fetched from the server is also written back to the first stored login
        // record.
        assertEquals("玩家一号", LoginConfigUtil.queryAll().get(0).getNickName());

        App.click(mine.findViewById(R.id.main_mine_setting));
        App.open(App.next(main, 100), SettingActivity.class);
        // tapLabel finds a grid entry by its visible label and reports whether one was tapped. The
        // cornucopia entry opens WebActivity with a URL ending in "/bowl/index.html".
        assertTrue(Screens.tapLabel(mine.findViewById(R.id.main_mine_gridView), main.getString(R.string.main_cornucopia)));
        Intent web = App.next(main, 100);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/bowl/index.html"));
    }

    @Test
    public void faceVerificationRunsThroughServerAndSdk() throws Exception {
        MainActivity main = startSignedIn();
        View mine = mine(main);
        GridView grid = mine.findViewById(R.id.main_mine_comprehensive);
        assertTrue(Screens.tapLabel(grid, main.getString(R.string.main_faceVerify)));
        // The first alert states the cost, 10 units. Its positive button goes on to the password
        // prompt.
        Looper.until(() -> latestAlert() != null && latestAlert().contains("10 元宝"));
        App.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));

        // The password dialog is the newest dialog, and its custom view is the EditText the
        // password is typed into.
        AlertDialog pwd = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) org.robolectric.Shadows.shadowOf(pwd).getView()).setText("123456");
        App.click(pwd.getButton(AlertDialog.BUTTON_POSITIVE));
        Looper.until(() -> "您已完成高级认证".equals(latestAlert()));
        // Success is checked against the server as well as the alert: a fresh MainModel reads the
        // user info back and the coin balance must be 90.
        assertEquals(90, App.await(new MainModel().getUserInfo()).getData().getXy_coin());
    }

    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        MainActivity main = startSignedIn();
        assertTrue(Screens.tapLabel(mine(main).findViewById(R.id.main_mine_comprehensive), main.getString(R.string.main_faceVerify)));
        // Only the unit is matched here, and the amount is not checked in this test.
        Looper.until(() -> latestAlert() != null && latestAlert().contains("元宝"));
        App.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        AlertDialog pwd = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) org.robolectric.Shadows.shadowOf(pwd).getView()).setText("000000");
        App.click(pwd.getButton(AlertDialog.BUTTON_POSITIVE));
        // A wrong pay password ends in the refusal alert, and this test checks no balance.
        Looper.until(() -> "支付密码未设置或错误".equals(latestAlert()));
    }
}
