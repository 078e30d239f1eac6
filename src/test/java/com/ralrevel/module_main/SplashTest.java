/*
 * Checks the splash screen, LoadActivity. One test stores a login record, launches the splash with
 * the server running, and asserts the API bases, function switches and user fields it sets once
 * MainActivity opens. The other checks the skip button, which starts MainActivity straight away.
 */
package com.ralrevel.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.config.AppFuncConfig;
import com.ralrevel.lib_common.db.LoginConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.login.LoadActivity;
import com.ralrevel.server.StubServer;
import com.ralrevel.testing.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    @Test
    public void splashConfiguresFromAssetAndServerThenOpensMain() throws Exception {
        // The stored login has uid 1001 and token "old-token". Sex 1 and age 23 in this record are
        // the values asserted after the splash.
        LoginConfig saved = new LoginConfig(1001L, "old-token", "玩家一号", "", 2, 0, 5, 6, 7, true, false, 0, false, 1, 23,
                "", "", "", "", "", "", "");
        AppConfig.setUid("1001");
        // saveDataDB creates the record for the uid set just before, and updateData then
        // overwrites it with the values above.
        LoginConfigUtil.saveDataDB();
        LoginConfigUtil.updateData(saved);

        LoadActivity splash = App.launch();
        // Every URL the splash configures must be built on this origin: the API base with
        // "/api/m/" added, the VIP and analysis domains as the bare origin, and the try-play page
        // under "/tryplay/index.html".
        String origin = StubServer.start().origin();
        App.open(App.next(splash, 8000), MainActivity.class);

        assertEquals(origin + "/api/m/", ApiService.BASE_URL);
        assertEquals("10001", ApiService.PID);
        assertEquals(origin, ApiService.VIP_BASE_URL);
        assertEquals(origin, ApiService.AnalysDomain);
        assertTrue(AppFuncConfig.isShowShare());
        assertEquals(origin + "/tryplay/index.html", AppFuncConfig.getTryPlayUrl());
        assertEquals("old-token", AppConfig.getToken());
        assertEquals(1, AppConfig.getSex());
        assertEquals(23, AppConfig.getAge());
        // The splash finishes itself once MainActivity has been opened.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipShowsCountdownAndOpensMainAtOnce() throws Exception {
        LoadActivity splash = App.launch();
        TextView skip = splash.findViewById(com.ralrevel.module_main.R.id.tv_skip);
        // The skip button is not visible at first. The test waits for it, and its label starts
        // with the countdown prefix.
        com.ralrevel.testing.Looper.until(() -> skip.getVisibility() == View.VISIBLE);
        assertTrue(skip.getText().toString().startsWith("跳过"));
        App.click(skip);
        App.open(App.next(splash, 100), MainActivity.class);
    }
}
