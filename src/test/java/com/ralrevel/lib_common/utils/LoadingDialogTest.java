/*
 * Checks that LoadingDialog keeps one dialog: a second showLoading replaces the first, so a single
 * dismissLoading leaves neither the first nor the latest dialog showing.
 */
package com.ralrevel.lib_common.utils;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void secondLoadingReplacesTheFirstSoOneDismissEndsBoth() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog.showLoading(screen, "加载中...");
        // first is captured before the second call, so the test can check that it was closed too,
        // not just the newest one.
        Dialog first = ShadowDialog.getLatestDialog();
        LoadingDialog.showLoading(screen, "登录中...");
        LoadingDialog.dismissLoading();
        assertFalse(first.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
