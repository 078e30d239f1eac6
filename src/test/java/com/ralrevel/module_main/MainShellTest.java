/*
 * Covers the shell of MainActivity: the agreement dialog on a launch through the splash, tab
 * switching, the double back press to exit, and the version update download. The helper shown
 * finds the visible tab as the first fragment that is not hidden, and dialogWith finds a showing
 * dialog by a view id it contains, so neither needs the dialog's or fragment's class. tearDown
 * puts the server's box version back to "1.0.0" after each test, so the update test cannot trigger
 * an update dialog in the others.
 */
package com.ralrevel.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.fragment.ClassifyFragment;
import com.ralrevel.module_main.ui.fragment.HomeFragment;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_main.ui.setting.YinsiActivity;
import com.ralrevel.server.ServerData;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @After
    public void tearDown() throws Exception {
        // The box version is restored before the screens close, and it is restored even when the
        // update test fails.
        ServerData.boxVersion("1.0.0");
        App.closeScreens();
    }

    /**
     * Works only because the tabs are switched by hiding and showing fragments. It returns
     * whichever unhidden fragment the manager lists first, or null when every fragment is hidden.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Scans every dialog Robolectric recorded as shown and skips the ones already dismissed, so an
     * earlier closed dialog with the same view id is not returned. It returns null when none
     * matches.
     */
    private static Dialog dialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void agreementIsAskedOnceAndLinksOpenTerms() throws Exception {
        // The app is launched through the splash and main is opened from the splash's next Intent,
        // unlike App.start, and the agreement dialog is then expected on main.
        MainActivity main = App.open(App.next(App.launch(), 8000), MainActivity.class);
        Dialog dialog = dialogWith(R.id.agree);
        App.click(dialog.findViewById(R.id.content_server));
        YinsiActivity terms = App.open(App.next(main, 100), YinsiActivity.class);
        // The terms link opens YinsiActivity with type 1 and leaves the dialog open, since agree
        // is clicked on the same dialog afterwards.
        assertEquals(1, terms.getIntent().getIntExtra("type", 0));
        App.click(dialog.findViewById(R.id.agree));
        assertFalse(dialog.isShowing());
        // Agreeing closes the dialog and stores "1" under the "userDialog" preference.
        assertEquals("1", PreferenceUtil.getString(main, "userDialog"));
    }

    @Test
    public void disagreeClosesTheApp() throws Exception {
        MainActivity main = App.open(App.next(App.launch(), 8000), MainActivity.class);
        App.click(dialogWith(R.id.noagree).findViewById(R.id.noagree));
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsSwitchAndChatAsksLoggedOutUserToLogIn() throws Exception {
        MainActivity main = App.start();
        // Home is the tab shown at start. Clicking the classify button hides it and shows
        // ClassifyFragment.
        assertTrue(shown(main) instanceof HomeFragment);
        App.click(main.findViewById(R.id.main_classify));
        assertTrue(shown(main) instanceof ClassifyFragment);
        App.click(main.findViewById(R.id.main_group_chat));
        // With no user logged in, the group chat button starts LoginActivity.
        App.open(App.next(main, 100), LoginActivity.class);
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() throws Exception {
        MainActivity main = App.start();
        // The first back press only shows a toast and keeps the activity. The second press comes
        // straight after it, well inside the window, and finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("双击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionOnServerDownloadsUpdate() throws Exception {
        // The server reports a version other than the "1.0.0" restored in tearDown, so the update
        // dialog appears after start.
        ServerData.boxVersion("1.0.1");
        MainActivity main = App.start();
        Looper.until(() -> dialogWith(R.id.main_version_update) != null);
        App.click(dialogWith(R.id.main_version_update).findViewById(R.id.main_version_update));
        // The download is expected in the external cache directory, named after the app_name
        // string with ".apk" added.
        File apk = new File(main.getExternalCacheDir(), main.getString(R.string.app_name) + ".apk");
        // The test waits for an activity to be started because the install request follows the
        // finished download. At that point the file must hold all 40000 bytes, and the started
        // Intent must carry the APK MIME type.
        Looper.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(40000, apk.length());
        assertEquals("application/vnd.android.package-archive",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());
    }
}
