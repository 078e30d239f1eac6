/*
 * Checks WebActivity and RouterUtil. web builds the Intent for a page URL with an optional title
 * and the isCheckToken flag. A checked page gets the login token added as a ticket, or shows a
 * login toast when nobody is logged in. An unchecked page loads its URL unchanged, with the
 * toolbar gone when no title is given. The route test checks that paths map to LoginActivity and
 * GameDetailActivity and that bundle extras reach the started Intent.
 */
package com.ralrevel.module_main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebAndRouterTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    /**
     * The title extra is put only when a title is given, so a call with null leaves the page with
     * no title extra at all.
     */
    private static WebActivity web(String url, String title, boolean isCheckToken) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url).putExtra("isCheckToken", isCheckToken);
        if (title != null) {
            intent.putExtra("title", title);
        }
        return App.open(intent, WebActivity.class);
    }

    @Test
    public void checkedPageGetsTheTicketAndItsTitle() throws Exception {
        App.start();
        App.login("player1", "pass1234");
        WebActivity page = web("http://127.0.0.1:8090/bowl/index.html", "聚宝盆", true);
        WebView view = page.findViewById(R.id.main_webView);
        Looper.until(() -> shadowOf(view).getLastLoadedUrl() != null);
        // A checked page gets "?ticket=" and the current token appended to its URL, and the title
        // extra fills the base title bar.
        assertEquals("http://127.0.0.1:8090/bowl/index.html?ticket=" + AppConfig.getToken(), shadowOf(view).getLastLoadedUrl());
        assertEquals("聚宝盆", ((TextView) page.findViewById(com.ralrevel.lib_base.R.id.base_title)).getText().toString());
    }

    @Test
    public void uncheckedPageLoadsAsGivenWithoutTitleBarAndCheckedOneNeedsLogin() throws Exception {
        App.start();
        WebActivity page = web("http://127.0.0.1:8090/pay", null, false);
        // An unchecked page loads its URL exactly as given, and the URL is asserted without a
        // wait.
        assertEquals("http://127.0.0.1:8090/pay", shadowOf((WebView) page.findViewById(R.id.main_webView)).getLastLoadedUrl());
        // coming back to the page keeps it where it was
        ((WebView) page.findViewById(R.id.main_webView)).loadUrl("http://127.0.0.1:8090/pay#step2");
        // After the page is left and come back to, the last loaded URL is still the "#step2" one,
        // so coming back does not reload the start URL.
        App.comeBack(page);
        assertEquals("http://127.0.0.1:8090/pay#step2", shadowOf((WebView) page.findViewById(R.id.main_webView)).getLastLoadedUrl());
        // With no title extra, the base toolbar is GONE.
        assertEquals(View.GONE, page.findViewById(com.ralrevel.lib_base.R.id.base_toolbar).getVisibility());
        web("http://127.0.0.1:8090/bowl/index.html", "聚宝盆", true);
        // A checked page opened with nobody logged in shows the login toast.
        Looper.until(() -> "请登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void routesOpenTheirActivitiesWithExtras() throws Exception {
        MainActivity main = App.start();
        // navigationGreen takes only a path. navigation also passes the bundle, whose gid and
        // gName must arrive unchanged as Intent extras.
        RouterUtil.navigationGreen(main, "/login/LoginActivity");
        App.open(App.next(main, 100), LoginActivity.class);
        Bundle extras = new Bundle();
        extras.putString("gid", "7");
        extras.putString("gName", "开心小镇");
        RouterUtil.navigation(main, "/main/GameDetail", extras);
        Intent detail = App.next(main, 100);
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("gid"));
        assertEquals("开心小镇", detail.getStringExtra("gName"));
    }
}
