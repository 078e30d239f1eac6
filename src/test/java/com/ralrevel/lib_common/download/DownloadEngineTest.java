/*
 * Runs real downloads against the test server and checks what lands on disk and in the download
 * table. The test registers itself on EventBus and records every event code, plus the task's
 * percent for code 7 events. It waits on code 18 after a good download or code 9 after a bad one,
 * then checks the stored row for user 7.
 */
package com.ralrevel.lib_common.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.DownloadFileUtil;
import com.ralrevel.lib_common.download.aria.core.Aria;
import com.ralrevel.lib_common.download.aria.core.download.DownloadEntity;
import com.ralrevel.lib_common.download.aria.core.download.DownloadTask;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.server.StubServer;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {
    /**
     * Filled on the main thread by onEvent, and read by the wait conditions and the assertions.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<Integer> percents = new ArrayList<>();
    private String url;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEvent<Object> event) {
        codes.add(event.getCode());
        if (event.getCode() == 7) {
            percents.add(((DownloadTask) event.getData()).getPercent());
        }
    }

    @Before
    public void setUp() throws Exception {
        // A fresh process and server for each test; uid 7 is the user the stored rows are queried
        // under.
        App.freshProcess();
        url = StubServer.start().origin() + "/files/game-1.apk";
        AppConfig.setUid("7");
        EventBusUtils.register(this);
        Aria.download(this).addSchedulerListener(new MySchedulerListener(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        // Unregistering keeps this instance from receiving events after the test ends.
        EventBusUtils.unregister(this);
    }

    @Test
    public void downloadsServedFileReportsProgressAndStoresFinishedRow() {
        String path = FileHelper.getFileDefaultPath() + "game-1.apk";
        Aria.download(this).load(url, "icon.png", "com.example.game").setDownloadPath(path).start();
        Looper.until(() -> codes.contains(18));

        // At least three progress events are required, the last at 100, and a file of exactly the
        // 201000 bytes served.
        assertTrue(percents.size() > 2);
        assertEquals(Integer.valueOf(100), percents.get(percents.size() - 1));
        assertEquals(201000, new File(path).length());
        DownloadEntity row = DownloadFileUtil.query("7", url);
        assertTrue(row.getIsDownloadComplete());
        assertEquals(201000, row.getFileSize());
        assertEquals("com.example.game", row.getApkPackage());
        assertEquals(1, DownloadFileUtil.queryfinshApkList("7").size());
    }

    @Test
    public void savingAFreshEntryForAStoredDownloadUpdatesItsRow() {
        // Two new entries with the same user and URL; the second save must update the existing
        // row, leaving one row with progress 200.
        for (long progress : new long[]{100, 200}) {
            DownloadEntity entry = new DownloadEntity();
            entry.setUserID("7");
            entry.setDownloadUrl(url);
            entry.setCurrentProgress(progress);
            DownloadFileUtil.saveData(entry);
        }
        assertEquals(1, DownloadFileUtil.queryUserAll("7").size());
        assertEquals(200, DownloadFileUtil.query("7", url).getCurrentProgress());
    }

    @Test
    public void failedDownloadIsStoredAsFailed() {
        // Replacing the file name gives a URL the server has no file for.
        String missing = url.replace("game-1", "none");
        Aria.download(this).load(missing, "", "").setDownloadPath(FileHelper.getFileDefaultPath() + "none.apk").start();
        Looper.until(() -> codes.contains(9));
        assertEquals(DownloadEntity.STATE_FAIL, DownloadFileUtil.query("7", missing).getState());
    }
}
