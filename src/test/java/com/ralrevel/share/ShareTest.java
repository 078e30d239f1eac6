/*
 * Exercises the share module reached from the Home tab: the home's task list, paging and login
 * state, a task's share channels, QR code and prize, the invite, charge and prize lists, and
 * red-packet cash-out with its checks. home opens the screen as a user or as a guest. It returns
 * only after the first ten tasks are in and, when signed in, after the invite figure no longer
 * reads 0. decodeQr reads a bitmap back with ZXing, so the test checks the link the QR code
 * carries rather than just that an image appeared.
 */
package com.ralrevel.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.fragment.HomeFragment;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_main.ui.setting.SettingActivity;
import com.ralrevel.share.ui.ShareCommonActivity;
import com.ralrevel.share.ui.ShareDetailActivity;
import com.ralrevel.share.ui.ShareHomeActivity;
import com.ralrevel.share.ui.ShareRedCashActivity;
import com.ralrevel.share.ui.ShareRedPackageActivity;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;
import com.ralrevel.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    /** The share home from the Home tab, as this user (null: logged out), its task list loaded. */
    private static ShareHomeActivity home(String account) throws Exception {
        MainActivity main = App.start();
        if (account != null) {
            App.login(account, "pass1234");
        }
        App.click(Screens.fragment(main, HomeFragment.class).getView().findViewById(com.ralrevel.module_main.R.id.main_recommend_share));
        ShareHomeActivity home = App.open(App.next(main, 100), ShareHomeActivity.class);
        RecyclerView tasks = home.findViewById(R.id.xRecyclerview_task);
        // Ten rows make up the first page. Waiting for the invite figure to leave 0 shows the
        // user's totals have arrived, since the signed-out figure is 0.
        Looper.until(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 10);
        if (account != null) {
            Looper.until(() -> !"0".contentEquals(((TextView) home.findViewById(R.id.tv_invite)).getText()));
        }
        return home;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looks up a view inside the BottomDialog fragment the detail screen shows, because a dialog
     * fragment's views live in the dialog's own window, not in the activity's view tree.
     */
    private static View inDialog(ShareDetailActivity detail, int id) {
        return Screens.fragment(detail, BottomDialog.class).getDialog().findViewById(id);
    }

    /**
     * Copies the bitmap's ARGB pixels into one array, row by row with a stride equal to the width.
     * It wraps them as a luminance source and lets ZXing's multi-format reader decode the code;
     * decode throws if no code is found.
     */
    private static String decodeQr(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void homePagesTasksAndShowsLoginOrTotals() throws Exception {
        ShareHomeActivity guest = home(null);
        assertEquals("点击登录", text(guest, R.id.tv_share_login));
        Looper.until(() -> guest.findViewById(R.id.iv_share_red_package).getVisibility() == View.VISIBLE);
        RecyclerView tasks = guest.findViewById(R.id.xRecyclerview_task);
        // Row 9, the last of the first page, is fetched, then an idle scroll state is sent and the
        // main looper is advanced by one second. The list must then grow to 12 rows, which is the
        // next page.
        Screens.row(tasks, 9);
        tasks.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Looper.until(() -> tasks.getAdapter().getItemCount() == 12);
        App.click(guest.findViewById(R.id.tv_share_login));
        App.open(App.next(guest, 100), LoginActivity.class);

        ShareHomeActivity home = home("player1");
        // player1 shows two invited friends and a charge figure of 30.
        assertEquals("2", text(home, R.id.tv_invite));
        assertEquals("30", text(home, R.id.tv_charge));
        // as laid out in the window: the header keeps its height and the task rows show below it
        RecyclerView shown = home.findViewById(R.id.xRecyclerview_task);
        assertTrue(shown.getHeight() > 0 && shown.getChildCount() > 1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_login_out).getVisibility());
        // Logging out goes through the settings screen's exit button and its confirm dialog, and
        // then back to the share home.
        App.click(home.findViewById(R.id.tv_login_out));
        SettingActivity settings = App.open(App.next(home, 100), SettingActivity.class);
        App.click(settings.findViewById(com.ralrevel.module_main.R.id.main_setting_exit));
        App.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.ralrevel.module_main.R.id.main_setting_sure));
        App.comeBack(home);
        // the signed-out user's figures are gone with them
        assertEquals("0", text(home, R.id.tv_invite));
        // With no user signed in, tapping the invite area must start no activity.
        App.click(home.findViewById(R.id.ll_invite));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void taskIsSharedOnEachChannelAndItsPrizeClaimedOnceDone() throws Exception {
        ShareHomeActivity home = home("player1");
        // The first task's detail opens with its prize button unclickable.
        App.click(Screens.row(home.findViewById(R.id.xRecyclerview_task), 0).findViewById(R.id.btn_item_task_detail));
        ShareDetailActivity detail = App.open(App.next(home, 100), ShareDetailActivity.class);
        Looper.until(() -> text(detail, R.id.tv_task_content).startsWith("分享游戏给好友"));
        assertFalse(detail.findViewById(R.id.btn_get_prize).isClickable());

        // In the share dialog the QQ channel reports success, while the WeChat and Weibo channels
        // each report that their app is not installed.
        App.click(detail.findViewById(R.id.tv_share_invite));
        App.click(inDialog(detail, R.id.tv_share_qq));
        Looper.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        App.click(inDialog(detail, R.id.tv_share_wx));
        Looper.until(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        App.click(inDialog(detail, R.id.tv_share_weibo));
        Looper.until(() -> "您还没有安装微博".equals(ShadowToast.getTextOfLatestToast()));
        App.click(inDialog(detail, R.id.iv_share_dialog_cancel));

        // The scan entry shows a QR code whose decoded link must name task 1, user 1001 and the
        // code channel on the local address.
        App.click(detail.findViewById(R.id.tv_share_scan));
        ImageView qr = (ImageView) inDialog(detail, R.id.iv_share_scan);
        Looper.until(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertTrue(decodeQr(((BitmapDrawable) qr.getDrawable()).getBitmap()).matches("http://127\\.0\\.0\\.1:\\d+/share/task\\?tid=1&uid=1001&ch=code"));

        // The prize becomes clickable after the shares. Claiming it shows the success toast and
        // makes the button unclickable again, so a second claim is not offered.
        Looper.until(() -> detail.findViewById(R.id.btn_get_prize).isClickable());
        App.click(detail.findViewById(R.id.btn_get_prize));
        Looper.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.findViewById(R.id.btn_get_prize).isClickable());
    }

    @Test
    public void invitedFriendsChargesAndPrizesAreListed() throws Exception {
        ShareHomeActivity home = home("player1");
        // Each pair holds an entry's view id and the row count its list must reach: two invited
        // friends and one charge.
        int[][] entries = {{R.id.ll_invite, 2}, {R.id.ll_charge, 1}};
        for (int[] entry : entries) {
            App.click(home.findViewById(entry[0]));
            ShareCommonActivity list = App.open(App.next(home, 100), ShareCommonActivity.class);
            RecyclerView rows = list.findViewById(R.id.common_xRecyclerView);
            // The enhanced-for variable entry is effectively final in each pass, so the lambda may
            // capture it.
            Looper.until(() -> rows.getAdapter().getItemCount() == entry[1]);
        }
        App.click(home.findViewById(R.id.ll_prize));
        ShareCommonActivity prizes = App.open(App.next(home, 100), ShareCommonActivity.class);
        // The prize list is checked only for its total label.
        assertTrue(text(prizes, R.id.tv_common_total).startsWith("累计获得"));
    }

    @Test
    public void redPacketCashOutIsCheckedAndKept() throws Exception {
        ShareHomeActivity home = home("player1");
        Looper.until(() -> home.findViewById(R.id.iv_share_red_package).getVisibility() == View.VISIBLE);
        App.click(home.findViewById(R.id.iv_share_red_package));
        ShareRedPackageActivity red = App.open(App.next(home, 100), ShareRedPackageActivity.class);
        // The balance is read before cashing out, so the too-large amount below is always exactly
        // one above it.
        double balance = Double.parseDouble(text(red, R.id.tv_no_cash));
        RecyclerView packets = red.findViewById(R.id.cash_xRecyclerView);
        Looper.until(() -> packets.getAdapter() != null && packets.getAdapter().getItemCount() > 0);

        App.click(red.findViewById(R.id.btn_share_cash));
        ShareRedCashActivity cash = App.open(App.next(red, 100), ShareRedCashActivity.class);
        ((EditText) cash.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) cash.findViewById(R.id.edt_type)).setText("支付宝");
        ((EditText) cash.findViewById(R.id.edt_account)).setText("zhangsan@example.com");
        ((EditText) cash.findViewById(R.id.edt_money)).setText(".");
        // A lone dot is refused as a malformed amount.
        App.click(cash.findViewById(R.id.btn_get_prize));
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        ((EditText) cash.findViewById(R.id.edt_money)).setText(String.valueOf(balance + 1));
        // The balance plus one goes through String.valueOf, so a balance of 12.5 is entered as
        // 13.5 and refused for lack of funds.
        App.click(cash.findViewById(R.id.btn_get_prize));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        ((EditText) cash.findViewById(R.id.edt_money)).setText("3");
        // An amount of 3 is accepted, which finishes both the cash screen and the red-packet
        // screen behind it.
        App.click(cash.findViewById(R.id.btn_get_prize));
        Looper.until(() -> cash.isFinishing() && red.isFinishing());
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());

        // The cash screen is reopened directly with a zero balance extra to view its history. That
        // history must hold the one request just made, with a pending status.
        ShareRedCashActivity again = App.open(new android.content.Intent(home, ShareRedCashActivity.class).putExtra("balance", "0"), ShareRedCashActivity.class);
        RecyclerView history = again.findViewById(R.id.xRecyclerView);
        Looper.until(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        assertEquals("提现中", ((TextView) Screens.row(history, 0).findViewById(R.id.tv_item_cash_status)).getText().toString());
    }
}
