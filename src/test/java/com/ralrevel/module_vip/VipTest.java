/*
 * Checks the VIP screen reached from the Home tab. For a guest it checks the login view and link.
 * For signed-in users it checks the duration prices, the pay types, the balance, the gift list and
 * the membership text, then the buying flow and the refusal of gifts to a non-member. open signs
 * in only when given an account. signedIn also waits until every separately loaded part is on
 * screen, so the tests that use it can read those parts at once.
 */
package com.ralrevel.module_vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.fragment.HomeFragment;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_main.ui.setting.PayPasswordActivity;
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
public class VipTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    /** The VIP screen from the Home tab's 星耀 entry, signed in as this user (or not at all). */
    private static VipHomeActivity open(String account) throws Exception {
        MainActivity main = App.start();
        if (account != null) {
            App.login(account, "pass1234");
        }
        App.click(Screens.fragment(main, HomeFragment.class).getView().findViewById(com.ralrevel.module_main.R.id.main_recommend_star_light));
        return App.open(App.next(main, 100), VipHomeActivity.class);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Six durations and three pay types are the counts the screen must reach. The gift list only
     * needs an adapter, and the experience text only needs some content.
     */
    private static VipHomeActivity signedIn(String account) throws Exception {
        VipHomeActivity vip = open(account);
        GridView durations = vip.findViewById(R.id.vip_rechargeGridView);
        // prices, user, pay types and gifts are separate answers
        Looper.until(() -> durations.getAdapter().getCount() == 6 && ((TextView) vip.findViewById(R.id.vip_exp)).length() > 0
                && ((GridView) vip.findViewById(R.id.vip_payTypeGridView)).getAdapter().getCount() == 3
                && ((ListView) vip.findViewById(R.id.vip_giftListView)).getAdapter() != null);
        return vip;
    }

    @Test
    public void screenShowsLoginThenGiftsPricesPayTypesAndBalances() throws Exception {
        VipHomeActivity guest = open(null);
        ListView guestGifts = guest.findViewById(R.id.vip_giftListView);
        // A guest still gets the gift list, with two rows, while the logged-in area stays hidden.
        Looper.until(() -> guestGifts.getAdapter() != null && guestGifts.getAdapter().getCount() == 2);
        assertEquals("点击登录", text(guest.getWindow().getDecorView(), R.id.vip_userNick));
        assertEquals(View.GONE, guest.findViewById(R.id.vip_is_login_layout).getVisibility());
        App.click(guest.findViewById(R.id.vip_toLogin));
        App.open(App.next(guest, 100), LoginActivity.class);

        VipHomeActivity vip = signedIn("player1");
        // The coin balance is read from the user-info model, so the balance cell can be compared
        // exactly: the number, a line break, then the currency word.
        int coin = App.await(new MainModel().getUserInfo()).getData().getXy_coin();
        assertEquals(View.VISIBLE, vip.findViewById(R.id.vip_is_login_layout).getVisibility());
        GridView durations = vip.findViewById(R.id.vip_rechargeGridView);
        // Durations run from twelve months at item 0 down to one day at item 5.
        assertEquals("12个月", text(Screens.item(durations, 0), R.id.vip_buy_item_day));
        assertEquals("180元", text(Screens.item(durations, 0), R.id.vip_bug_item_price));
        assertEquals("1天", text(Screens.item(durations, 5), R.id.vip_buy_item_day));
        GridView payTypes = vip.findViewById(R.id.vip_payTypeGridView);
        assertEquals(3, payTypes.getAdapter().getCount());
        assertEquals("元宝", text(Screens.item(payTypes, 0), R.id.vip_pay_type_item_name));
        assertEquals(coin + "\n元宝", text(vip.getWindow().getDecorView(), R.id.vip_platform));
        assertEquals("您当前还不是星耀会员", text(vip.getWindow().getDecorView(), R.id.vip_userStarLightLevel));
    }

    @Test
    public void buyingAsksForPayPasswordOrOpensUnpaidPage() throws Exception {
        VipHomeActivity vip = signedIn("player2");
        // For player2 the first buy tap shows a dialog whose set-password button leads to
        // PayPasswordActivity.
        App.click(vip.findViewById(R.id.vip_openStarLight));
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.vip_setting_pay_password));
        App.open(App.next(vip, 100), PayPasswordActivity.class);

        // Pay type 1 and duration 3 are picked before buying again. This time a WebActivity opens
        // with a payment url on the local address, with any port and a numeric order number.
        Screens.tapItem(vip.findViewById(R.id.vip_payTypeGridView), 1);
        Screens.tapItem(vip.findViewById(R.id.vip_rechargeGridView), 3);
        App.click(vip.findViewById(R.id.vip_openStarLight));
        Intent web = App.next(vip, 5000);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").matches("http://127\\.0\\.0\\.1:\\d+/pay/vip\\?order=\\d+"));

        // back from the payment page, unpaid
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(vip);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(vip);
        ((TextView) vip.findViewById(R.id.vip_userStarLightLevel)).setText("");
        // The level text was cleared just before the restart, so the wait below passes only once
        // the screen fills it in again.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(vip);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(vip);
        Looper.until(() -> ((TextView) vip.findViewById(R.id.vip_userStarLightLevel)).length() > 0);
        assertEquals("您当前还不是星耀会员", text(vip.getWindow().getDecorView(), R.id.vip_userStarLightLevel));
        // Nothing was paid, so the buy button keeps its open-membership label.
        assertEquals(vip.getString(R.string.openActivate), text(vip.getWindow().getDecorView(), R.id.vip_openStarLight));
    }

    @Test
    public void giftIsRefusedToNonMember() throws Exception {
        VipHomeActivity vip = signedIn("player1");
        ListView gifts = vip.findViewById(R.id.vip_giftListView);
        // player1 is not a member, so tapping the first gift's receive button shows the non-member
        // refusal toast.
        App.click(Screens.item(gifts, 0).findViewById(R.id.vip_home_item_receive));
        Looper.until(() -> "您还不是星耀会员,开通后即可领取".equals(ShadowToast.getTextOfLatestToast()));
    }
}
