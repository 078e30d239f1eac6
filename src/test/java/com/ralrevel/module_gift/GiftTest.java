/*
 * Covers the gift centre: reaching it from the home fragment and from the Mine tab, drawing a pack
 * code, and the coupon tab with paging and receiving a coupon only once. list() waits for a
 * RecyclerView to fill, clipboard() reads back what a copy button put there, and loadMore() drives
 * one page load past the screen's one-second delay. packsOfFirstGame checks the first game row,
 * opens its detail screen and checks the gid extra. It is shared by the first two tests, and the
 * first test calls it twice. App.closeScreens runs after each test.
 */
package com.ralrevel.module_gift;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.module_gift.ui.GiftDetailActivity;
import com.ralrevel.module_gift.ui.GiftHomeActivity;
import com.ralrevel.module_gift.ui.RechargeCouponDetailActivity;
import com.ralrevel.module_gift.ui.fragment.GiftFragment;
import com.ralrevel.module_gift.ui.fragment.RechargeCouponFragment;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.fragment.HomeFragment;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;
import com.ralrevel.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    private static RecyclerView list(android.app.Activity activity, int id) {
        // Waits until the adapter exists and has at least one row, so callers can read counts and
        // rows right away.
        RecyclerView list = activity.findViewById(id);
        Looper.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String clipboard() {
        // Call this only after a copy action: with nothing on the clipboard, getPrimaryClip
        // returns null and the chained calls throw.
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Scrolls a list to its end and waits out the screen's one-second load-more delay. */
    private static void loadMore(RecyclerView list, int expected) {
        // Asks for the row at count minus one, the last one, so the list is at its end before the
        // idle state is reported.
        Screens.row(list, list.getAdapter().getItemCount() - 1);
        // Calls the idle scroll-state callback directly, as a finished scroll would.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Moves the paused main looper's clock forward one second, so the delayed load-more it
        // holds can run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // expected is the total after the new page is appended. In the coupon test this is 12: ten
        // first-page rows plus two more.
        Looper.until(() -> list.getAdapter().getItemCount() == expected);
    }

    private static GiftDetailActivity packsOfFirstGame(GiftHomeActivity home) throws InterruptedException {
        RecyclerView games = Screens.fragment(home, GiftFragment.class).getView().findViewById(R.id.gift_fragment_xRecyclerView);
        // The first page of this list holds exactly three games.
        Looper.until(() -> games.getAdapter().getItemCount() == 3);
        assertEquals("星辰传说", ((TextView) Screens.row(games, 0).findViewById(R.id.gift_fragment_gift_center_item_gameName)).getText().toString());
        assertEquals("2个礼包", ((TextView) Screens.row(games, 0).findViewById(R.id.gift_fragment_gift_center_item_count)).getText().toString());
        App.click(Screens.row(games, 0));
        // App.next returns the Intent the tap started, and opening it gives the detail screen. The
        // gid extra must be "1" for the first game.
        GiftDetailActivity detail = App.open(App.next(home, 100), GiftDetailActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("gid"));
        return detail;
    }

    @Test
    public void giftCentreFromHomeAndMineListsGamesAndTheirPacks() throws Exception {
        MainActivity main = App.start();
        App.click(Screens.fragment(main, HomeFragment.class).getView().findViewById(com.ralrevel.module_main.R.id.main_recommend_gift));
        GiftHomeActivity home = App.open(App.next(main, 100), GiftHomeActivity.class);
        // The detail screen of the first game lists its two packs, matching the "2个礼包" count shown
        // on the game row.
        RecyclerView packs = list(packsOfFirstGame(home), R.id.gift_detail_xRecyclerView);
        assertEquals(2, packs.getAdapter().getItemCount());
        assertEquals("新手礼包", ((TextView) Screens.row(packs, 0).findViewById(R.id.gift_detail_item_giftName)).getText().toString());

        // Opens the same gift centre a second way, from the Mine tab, and repeats the first-game
        // checks there.
        Screens.fromMine(main, main.getString(com.ralrevel.module_main.R.string.main_giftCoupon));
        packsOfFirstGame(App.open(App.next(main, 100), GiftHomeActivity.class));
    }

    @Test
    public void packCodeIsHandedOutToSignedInUserWithinVipLevel() throws Exception {
        MainActivity main = App.start();
        // Navigates by route path with a source extra of 1 instead of tapping a button.
        Bundle source = new Bundle();
        source.putInt("source", 1);
        RouterUtil.navigation(main, "/gift/home/Activity", source);
        GiftHomeActivity home = App.open(App.next(main, 100), GiftHomeActivity.class);
        GiftDetailActivity detail = packsOfFirstGame(home);
        RecyclerView packs = list(detail, R.id.gift_detail_xRecyclerView);
        // Nobody is signed in yet, so drawing a pack sends the user to the login screen.
        App.click(Screens.row(packs, 0).findViewById(R.id.gift_detail_item_draw));
        App.open(App.next(detail, 100), LoginActivity.class);

        App.login("player1", "pass1234");
        // Row 1 is refused for player1's VIP level, and the toast says so.
        App.click(Screens.row(packs, 1).findViewById(R.id.gift_detail_item_draw));
        assertEquals("vip等级不满足要求", ShadowToast.getTextOfLatestToast());
        App.click(Screens.row(packs, 0).findViewById(R.id.gift_detail_item_draw));
        // This row view is kept so the draw button's visibility can be checked on it once the code
        // has been handed out.
        View row = Screens.row(packs, 0);
        // The copy button appearing marks the end of the draw request.
        Looper.until(() -> Screens.row(packs, 0).findViewById(R.id.gift_detail_item_copy).getVisibility() == View.VISIBLE);
        String code = ((TextView) Screens.row(packs, 0).findViewById(R.id.gift_detail_icon_giftContent)).getText().toString();
        // Each pack code handed out is 12 characters long.
        assertEquals(12, code.length());
        App.click(Screens.row(packs, 0).findViewById(R.id.gift_detail_item_copy));
        assertEquals(code, clipboard());
        assertEquals(View.GONE, row.findViewById(R.id.gift_detail_item_draw).getVisibility());
    }

    @Test
    public void mineShowsPacksAndCouponsWhoseCouponIsReceivedOnce() throws Exception {
        MainActivity main = App.start();
        Screens.fromMine(main, main.getString(com.ralrevel.module_main.R.string.main_giftCoupon));
        GiftHomeActivity home = App.open(App.next(main, 100), GiftHomeActivity.class);
        TabLayout tabs = home.findViewById(R.id.gift_home_tab);
        // Two tabs, and the second one is the coupon list.
        assertEquals(2, tabs.getTabCount());
        assertEquals("代金券", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        RecyclerView games = Screens.fragment(home, RechargeCouponFragment.class).getView().findViewById(R.id.gift_fragment_xRecyclerView);
        // The first coupon page holds ten games.
        Looper.until(() -> games.getAdapter().getItemCount() == 10);
        assertEquals("1个代金券，1个折扣券", ((TextView) Screens.row(games, 1).findViewById(R.id.gift_recharge_coupon_item_intro)).getText().toString());
        // a load-more that failed asks again for the same page
        Screens.loadMoreOffline(games, "RECHARGE_BASE_URL");
        // The failed request is repeated, and the list grows from 10 rows to 12.
        loadMore(games, 12);

        // a page opened logged out asks for login
        App.click(Screens.row(games, 0));
        // This screen is opened logged out and kept open until the end, so its row still shows 领取
        // after the coupon is received elsewhere.
        RechargeCouponDetailActivity stale = App.open(App.next(home, 100), RechargeCouponDetailActivity.class);
        RecyclerView staleCoupons = list(stale, R.id.recharge_coupon_detail_xRecyclerView);
        assertEquals(10, staleCoupons.getAdapter().getItemCount());
        // The coupon detail list pages the same way, from 10 rows to 12.
        loadMore(staleCoupons, 12);
        App.click(Screens.row(staleCoupons, 0).findViewById(R.id.gift_coupon_detail_item_receive));
        App.open(App.next(stale, 100), LoginActivity.class);

        // A newly registered account has received no coupons, so the first receive below succeeds
        // whatever earlier tests did.
        App.await(new MainModel().doRegister("coupon01", "coup1234", "acc", "", "", "", "", ""));
        App.login("coupon01", "coup1234");
        App.click(Screens.row(games, 0));
        RechargeCouponDetailActivity detail = App.open(App.next(home, 100), RechargeCouponDetailActivity.class);
        RecyclerView coupons = list(detail, R.id.recharge_coupon_detail_xRecyclerView);
        App.click(Screens.row(coupons, 0).findViewById(R.id.gift_coupon_detail_item_receive));
        // A received coupon's button turns into 复制. The next tap copies its 12-character code.
        Looper.until(() -> "复制".contentEquals(((TextView) Screens.row(coupons, 0).findViewById(R.id.gift_coupon_detail_item_receive)).getText()));
        App.click(Screens.row(coupons, 0).findViewById(R.id.gift_coupon_detail_item_receive));
        assertEquals(12, clipboard().length());

        // the page still showing 领取 asks again and the server refuses
        App.click(Screens.row(staleCoupons, 0).findViewById(R.id.gift_coupon_detail_item_receive));
        // The server's answer is asynchronous, so the test waits for the toast rather than reading
        // it right away.
        Looper.until(() -> "您已经领取过该代金券".equals(ShadowToast.getTextOfLatestToast()));
    }
}
