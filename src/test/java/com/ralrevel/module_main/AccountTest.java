/*
 * Exercises the account flows of the main module through real screens against the stub server.
 * These cover password login and restoring it on the next start, registration in the phone,
 * e-mail, account and quick modes, QQ, WeChat and Weibo sign-in, resetting a forgotten password,
 * settings, security changes, profile editing and real-name submission. Verification codes are
 * read back with code(), which asks StubServer for what it recorded as sent to a target. The flows
 * are built from helpers: loginScreen reaches the login page from Mine, signedIn stores a login
 * and restarts, settings opens the settings screen, and forgetCheck and newPassword drive the
 * reset pages. App.closeScreens runs after each test.
 */
package com.ralrevel.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.lib_common.utils.CodeUtils;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.RealNameAuthActivity;
import com.ralrevel.module_main.ui.fragment.MineFragment;
import com.ralrevel.module_main.ui.login.ForgetPasswordActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_main.ui.login.RegisterActivity;
import com.ralrevel.module_main.ui.setting.AccountSecurityActivity;
import com.ralrevel.module_main.ui.setting.PayPasswordActivity;
import com.ralrevel.module_main.ui.setting.SecretGuardPhonePhoneActivity;
import com.ralrevel.module_main.ui.setting.SettingActivity;
import com.ralrevel.module_main.ui.setting.UpdatePasswordActivity;
import com.ralrevel.module_main.ui.setting.YinsiActivity;
import com.ralrevel.module_main.ui.userinfo.PersonCenterActivity;
import com.ralrevel.module_main.ui.userinfo.UserHeaderActivity;
import com.ralrevel.server.StubServer;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;
import com.ralrevel.testing.Screens;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    /**
     * Replaces the field's whole text with setText. No key events are sent.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View bottom(androidx.fragment.app.FragmentActivity screen, int id) {
        // Choices in a bottom sheet live in the BottomDialog fragment's own Dialog, not in the
        // activity's layout, so they are looked up there.
        return Screens.fragment(screen, BottomDialog.class).getDialog().findViewById(id);
    }

    private static String code(String target) {
        // Callers poll this with Looper.until until it is non-null, treating null as not yet sent.
        try {
            return StubServer.start().sentCode(target);
        } catch (java.io.IOException e) {
            // Wraps the checked IOException so the helper can be called inside the lambdas passed
            // to Looper.until.
            throw new AssertionError(e);
        }
    }

    /** The login screen from the Mine tab of a user not signed in. */
    private static LoginActivity loginScreen(MainActivity main) throws Exception {
        App.click(main.findViewById(R.id.main_mine));
        App.click(Screens.fragment(main, MineFragment.class).getView().findViewById(R.id.main_mine_toLogin));
        return App.open(App.next(main, 100), LoginActivity.class);
    }

    /** A new account registered with its phone, so that the phone guard is bound. */
    private static String phoneAccount(String phone) throws Exception {
        // The code has to be sent before registering, so the phone-mode registration can pass it.
        // The bound phone is what later tests use as a guard.
        App.await(new MainModel().sendMsgCode("sendmsc", phone));
        App.await(new MainModel().doRegister(phone, "first123", "phone", "", "", code(phone), "", ""));
        return phone;
    }

    private static void login(LoginActivity login, String account, String password) {
        type(login, R.id.main_login_account, account);
        type(login, R.id.main_login_password, password);
        App.click(login.findViewById(R.id.main_login));
    }

    @Test
    public void passwordLoginChecksFieldsStoresTheLoginAndNextStartRestoresIt() throws Exception {
        LoginActivity login = loginScreen(App.start());
        // With an empty account, the account prompt appears before anything else is checked.
        type(login, R.id.main_login_account, "");
        App.click(login.findViewById(R.id.main_login));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.main_login_account, "player1");
        // Once an account is given, the missing password is the next thing reported.
        App.click(login.findViewById(R.id.main_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login(login, "player1", "wrong99");
        // A wrong password reaches the server, so the test waits for its answer.
        Looper.until(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((CheckBox) login.findViewById(R.id.main_login_save_password)).setChecked(true);
        login(login, "player1", "pass1234");
        Looper.until(login::isFinishing);
        // The stored login record carries the nickname the server returned for player1.
        assertEquals("1001", AppConfig.getUid());
        assertEquals("玩家一号", LoginConfigUtil.queryAll().get(0).getNickName());

        // A new start must restore both the uid and the token from the stored login.
        App.start();
        assertEquals("1001", AppConfig.getUid());
        assertNotNull(AppConfig.getToken());
        LoginActivity again = App.open(new Intent(login, LoginActivity.class), LoginActivity.class);
        // Because save-password was checked, a fresh login screen comes up with the password
        // already filled in.
        assertEquals("pass1234", text(again.getWindow().getDecorView(), R.id.main_login_password));
    }

    @Test
    public void registerInEachModeAndQuickAccountLogsIn() throws Exception {
        LoginActivity login = loginScreen(App.start());
        App.click(login.findViewById(R.id.main_register));
        // This one request is kept and reopened for each registration mode, so every
        // RegisterActivity starts from the same Intent.
        Intent request = App.next(login, 100);
        RegisterActivity phone = App.open(request, RegisterActivity.class);
        // Phone mode is the first one shown, and its field is visible once the screen is ready.
        Looper.until(() -> phone.findViewById(R.id.main_register_et_phone).getVisibility() == View.VISIBLE);
        // only the phone mode's own fields show, and no result panel before registering
        assertTrue(phone.findViewById(R.id.main_register_phone_et_code).isShown());
        assertFalse(phone.findViewById(R.id.main_register_email_et_code).isShown() || phone.findViewById(R.id.main_register_et_account).isShown()
                || phone.findViewById(R.id.main_register_quick_account).isShown());
        type(phone, R.id.main_register_et_phone, "13911112222");
        App.click(phone.findViewById(R.id.main_register_phone_tv_code));
        // Without the image code, the send request is refused locally.
        assertEquals("请输入图片验证码", ShadowToast.getTextOfLatestToast());
        // CodeUtils holds the image code currently shown, so typing it passes that check.
        type(phone, R.id.main_register_et_code, CodeUtils.getInstance().getCode());
        App.click(phone.findViewById(R.id.main_register_phone_tv_code));
        Looper.until(() -> code("13911112222") != null);
        type(phone, R.id.main_register_phone_et_code, code("13911112222"));
        type(phone, R.id.main_register_password, "phone123");
        type(phone, R.id.main_register_again_password, "phone123");
        ((CheckBox) phone.findViewById(R.id.main_register_agree)).setChecked(true);
        App.click(phone.findViewById(R.id.main_register));
        Looper.until(phone::isFinishing);
        // The finished screen's result code is 0x10000, the same code later passed to the login
        // screen by hand.
        assertEquals(0x10000, shadowOf(phone).getResultCode());

        RegisterActivity mail = App.open(request, RegisterActivity.class);
        Looper.until(() -> mail.findViewById(R.id.main_register_et_phone).getVisibility() == View.VISIBLE);
        // a phone code's countdown keeps to the phone's button after a switch to e-mail
        type(mail, R.id.main_register_et_phone, "13911113333");
        type(mail, R.id.main_register_et_code, CodeUtils.getInstance().getCode());
        App.click(mail.findViewById(R.id.main_register_phone_tv_code));
        // The phone button is now counting down.
        Looper.until(() -> text(mail.getWindow().getDecorView(), R.id.main_register_phone_tv_code).endsWith("秒后重发"));
        App.click(mail.findViewById(R.id.main_register_change));
        App.click(bottom(mail, R.id.main_register_email));
        // Two seconds after switching to e-mail, the e-mail button still shows its idle label, so
        // it did not inherit the phone countdown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("发送验证码", text(mail.getWindow().getDecorView(), R.id.main_register_email_tv_code));
        // After 62 simulated seconds in all, the phone button's countdown has ended and its label
        // is back.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", text(mail.getWindow().getDecorView(), R.id.main_register_phone_tv_code));
        type(mail, R.id.main_register_et_email, "new@example.com");
        type(mail, R.id.main_register_et_code, CodeUtils.getInstance().getCode());
        App.click(mail.findViewById(R.id.main_register_email_tv_code));
        Looper.until(() -> code("new@example.com") != null);
        // Picks a code certain to be wrong: 111111 if the server sent 000000, otherwise 000000.
        type(mail, R.id.main_register_email_et_code, "000000".equals(code("new@example.com")) ? "111111" : "000000");
        type(mail, R.id.main_register_password, "mail1234");
        type(mail, R.id.main_register_again_password, "mail1234");
        ((CheckBox) mail.findViewById(R.id.main_register_agree)).setChecked(true);
        App.click(mail.findViewById(R.id.main_register));
        Looper.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // With the real code, registration goes through and the screen finishes.
        type(mail, R.id.main_register_email_et_code, code("new@example.com"));
        App.click(mail.findViewById(R.id.main_register));
        Looper.until(mail::isFinishing);

        RegisterActivity account = App.open(request, RegisterActivity.class);
        Looper.until(() -> account.findViewById(R.id.main_register_et_phone).getVisibility() == View.VISIBLE);
        App.click(account.findViewById(R.id.main_register_change));
        // Account mode needs only the image code, with no sent code.
        App.click(bottom(account, R.id.main_register_account));
        type(account, R.id.main_register_et_account, "newplayer9");
        type(account, R.id.main_register_et_code, CodeUtils.getInstance().getCode());
        type(account, R.id.main_register_password, "acc12345");
        type(account, R.id.main_register_again_password, "acc12345");
        ((CheckBox) account.findViewById(R.id.main_register_agree)).setChecked(true);
        App.click(account.findViewById(R.id.main_register));
        Looper.until(account::isFinishing);

        RegisterActivity quick = App.open(request, RegisterActivity.class);
        Looper.until(() -> quick.findViewById(R.id.main_register_et_phone).getVisibility() == View.VISIBLE);
        App.click(quick.findViewById(R.id.main_register_change));
        App.click(bottom(quick, R.id.main_register_quick));
        // Quick mode creates an account itself and shows it in a success panel.
        Looper.until(() -> quick.findViewById(R.id.main_register_quick_success_layout).getVisibility() == View.VISIBLE);
        assertTrue(text(quick.getWindow().getDecorView(), R.id.main_register_quick_account).startsWith("账号："));
        App.click(quick.findViewById(R.id.main_register_finish));
        // The quick screen's result Intent is handed to the login screen by hand, with the same
        // request and code.
        Intent result = shadowOf(quick).getResultIntent();
        shadowOf(login).receiveResult(request, 0x10000, result);
        Looper.until(login::isFinishing);
        // The signed-in user's name must equal the account the quick screen reported.
        assertEquals(result.getStringExtra("account"), App.await(new MainModel().getUserInfo()).getData().getXy_uname());
    }

    @Test
    public void qqWeChatAndWeiboSignInRegisterTheAccountThenLogIn() throws Exception {
        LoginActivity login = loginScreen(App.start());
        // the buttons show from the start; their row only once the server's settings are in
        Looper.until(() -> login.findViewById(R.id.main_login_qq).isShown());
        App.click(login.findViewById(R.id.main_login_qq));
        Looper.until(login::isFinishing);
        // The first QQ sign-in registers an account and signs it in.
        String qqUser = AppConfig.getUid();
        assertNotNull(qqUser);

        LoginActivity second = App.open(new Intent(login, LoginActivity.class), LoginActivity.class);
        Looper.until(() -> second.findViewById(R.id.main_login_qq).isShown());
        App.click(second.findViewById(R.id.main_login_qq));
        Looper.until(second::isFinishing);
        // Signing in again with QQ gives the same uid, not a second account.
        assertEquals(qqUser, AppConfig.getUid());

        // another account signs in while the QQ user is still signed in
        LoginActivity third = App.open(new Intent(login, LoginActivity.class), LoginActivity.class);
        Looper.until(() -> third.findViewById(R.id.main_login_weChat).isShown());
        App.click(third.findViewById(R.id.main_login_weChat));
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
        // the two finished screens are gone, as Android destroys them
        org.greenrobot.eventbus.EventBus.getDefault().unregister(login);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(second);
        // Posts the event the login screen reacts to: id 0x1 with an MD516 digest of "wx" followed
        // by the openid.
        com.ralrevel.lib_common.event.EventBusUtils.sendEvent(new com.ralrevel.lib_common.event.EventBusEvent<>(0x1,
                com.ralrevel.lib_common.utils.MD5Tools.MD516("wx" + "openid-of-wechat-user")));
        Looper.until(third::isFinishing);
        String weChatUser = AppConfig.getUid();
        // The WeChat sign-in must produce a different account from the QQ one.
        assertFalse(qqUser.equals(weChatUser));

        // Unregistered so that only the fourth screen receives later events.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(third);
        LoginActivity fourth = App.open(new Intent(login, LoginActivity.class), LoginActivity.class);
        Looper.until(() -> fourth.findViewById(R.id.main_login_weibo).isShown());
        App.click(fourth.findViewById(R.id.main_login_weibo));
        Looper.until(fourth::isFinishing);
        // Weibo gives a third account, distinct from both earlier ones.
        assertFalse(AppConfig.getUid().equals(qqUser) || AppConfig.getUid().equals(weChatUser));
    }

    /** From the login screen to player1's check page by the chosen guard, the selector prompting first. */
    private static ForgetPasswordActivity forgetCheck(LoginActivity login, int guard) throws Exception {
        App.click(login.findViewById(R.id.main_login_forget_password));
        ForgetPasswordActivity forget = App.open(App.next(login, 100), ForgetPasswordActivity.class);
        // Before a guard is chosen, the selector shows its prompt text.
        assertEquals("请选择验证方式", text(forget.getWindow().getDecorView(), R.id.main_forget_check_type));
        type(forget, R.id.main_forget_account, "player1");
        App.click(forget.findViewById(R.id.main_forget_check_type));
        App.click(bottom(forget, guard));
        // The next tap is repeated inside the wait until the check page's next button exists, so a
        // tap made too early is simply tried again.
        Looper.until(() -> { App.click(forget.findViewById(R.id.main_forget_selected_type_next)); return forget.findViewById(R.id.main_forget_check_next) != null; });
        return forget;
    }

    private static void newPassword(ForgetPasswordActivity forget, String password) {
        // Waits for the new-password page to replace the check page before typing into it.
        Looper.until(() -> forget.findViewById(R.id.main_forget_update_password) != null);
        type(forget, R.id.main_forget_update_password, password);
        type(forget, R.id.main_forget_update_again_password, password);
        App.click(forget.findViewById(R.id.main_forget_update));
        Looper.until(forget::isFinishing);
    }

    @Test
    public void forgottenPasswordIsResetByThePhoneOrTheQuestionGuard() throws Exception {
        App.start();
        // Opens the login screen straight from the application, with no Mine tab in between.
        LoginActivity login = App.open(new Intent(RuntimeEnvironmentHolder.app(), LoginActivity.class), LoginActivity.class);
        ForgetPasswordActivity byPhone = forgetCheck(login, R.id.main_forget_secretGuardPhone);
        View page = byPhone.getWindow().getDecorView();
        // The phone guard shows only its own code field, not the e-mail code or the answer field.
        assertTrue(page.findViewById(R.id.main_forget_phone_et_code).isShown());
        assertFalse(page.findViewById(R.id.main_forget_email_et_code).isShown() || page.findViewById(R.id.main_forget_et_answer).isShown());
        type(byPhone, R.id.main_forget_et_phone, "13800000001");
        App.click(byPhone.findViewById(R.id.main_forget_phone_tv_code));
        Looper.until(() -> text(page, R.id.main_forget_phone_tv_code).endsWith("秒后重发"));
        // a second send during the countdown starts it again
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        App.click(byPhone.findViewById(R.id.main_forget_phone_tv_code));
        // A second send made two seconds into the countdown restarts it from 60.
        Looper.until(() -> text(page, R.id.main_forget_phone_tv_code).startsWith("60"));
        type(byPhone, R.id.main_forget_phone_et_code, code("13800000001"));
        App.click(byPhone.findViewById(R.id.main_forget_check_next));
        newPassword(byPhone, "reset123");
        // Logging in with the new password shows that the reset reached the server.
        login(login, "player1", "reset123");
        Looper.until(login::isFinishing);

        LoginActivity again = App.open(new Intent(RuntimeEnvironmentHolder.app(), LoginActivity.class), LoginActivity.class);
        ForgetPasswordActivity byQuestion = forgetCheck(again, R.id.main_forget_secretGuardQuestion);
        assertFalse(byQuestion.findViewById(R.id.main_forget_phone_et_code).isShown());
        type(byQuestion, R.id.main_forget_et_answer, "张大山");
        App.click(byQuestion.findViewById(R.id.main_forget_check_next));
        // An answer without a chosen question is refused before anything is sent.
        assertEquals("请选择密保问题", ShadowToast.getTextOfLatestToast());
        App.click(byQuestion.findViewById(R.id.main_forget_selected_question));
        App.click(bottom(byQuestion, R.id.main_forget_fatherName));
        type(byQuestion, R.id.main_forget_et_answer, "李小山");
        App.click(byQuestion.findViewById(R.id.main_forget_check_next));
        // A wrong answer is refused by the server, so the test waits for its toast.
        Looper.until(() -> "密保答案不存在".equals(ShadowToast.getTextOfLatestToast()));
        type(byQuestion, R.id.main_forget_et_answer, "张大山");
        App.click(byQuestion.findViewById(R.id.main_forget_check_next));
        // Sets the password back to pass1234, then signs in with it.
        newPassword(byQuestion, "pass1234");
        login(again, "player1", "pass1234");
        Looper.until(again::isFinishing);
        // every countdown ends with its page, the first of the two sends too
        App.closeScreens();
        // Advancing two seconds after closing the screens lets the pending countdown callbacks run
        // with their pages gone.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A signed-in user's Mine tab, after the splash restored the stored login. */
    private static MainActivity signedIn(String account, String password) throws Exception {
        App.start();
        // App.login creates the session, saveDataDB stores it, and the second start restores it.
        App.login(account, password);
        LoginConfigUtil.saveDataDB();
        return App.start();
    }

    private static SettingActivity settings(MainActivity main) throws Exception {
        App.click(main.findViewById(R.id.main_mine));
        App.click(Screens.fragment(main, MineFragment.class).getView().findViewById(R.id.main_mine_setting));
        return App.open(App.next(main, 100), SettingActivity.class);
    }

    @Test
    public void settingsClearCacheRememberSwitchesShowPagesAndLogOut() throws Exception {
        MainActivity main = signedIn("player2", "pass1234");
        SettingActivity settings = settings(main);
        App.click(settings.findViewById(R.id.main_setting_clearCache));
        // Clearing the cache needs confirming in a dialog, and then the size reads 0KB.
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.main_setting_sure));
        assertEquals("0KB", text(settings.getWindow().getDecorView(), R.id.main_setting_cacheSize));
        App.click(settings.findViewById(R.id.main_setting_pushNews));
        boolean push = ((CheckBox) settings.findViewById(R.id.main_setting_pushNews)).isChecked();
        // A freshly opened settings screen must show the push switch as it was left.
        SettingActivity reopened = App.open(new Intent(settings, SettingActivity.class), SettingActivity.class);
        assertEquals(push, ((CheckBox) reopened.findViewById(R.id.main_setting_pushNews)).isChecked());

        App.click(settings.findViewById(R.id.main_setting_pingtai));
        Intent agreement = App.next(settings, 100);
        // The platform agreement page is opened with a type extra of 1.
        assertEquals(1, agreement.getIntExtra("type", 0));
        App.open(agreement, YinsiActivity.class);
        App.click(settings.findViewById(R.id.main_setting_yinsi));
        App.open(App.next(settings, 100), YinsiActivity.class);

        App.click(settings.findViewById(R.id.main_setting_exit));
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.main_setting_sure));
        // Logging out clears the token and every stored login record.
        assertEquals(null, AppConfig.getToken());
        assertTrue(LoginConfigUtil.queryAll().isEmpty());
        MainActivity next = App.start();
        App.click(next.findViewById(R.id.main_mine));
        // After a restart, the Mine tab offers login again.
        assertEquals(View.VISIBLE, Screens.fragment(next, MineFragment.class).getView().findViewById(R.id.main_mine_toLogin).getVisibility());
    }

    @Test
    public void passwordPayPasswordAndGuardsAreChangedThroughTheServer() throws Exception {
        App.start();
        String phone = phoneAccount("13933334444");
        // The account is registered by phone, so its phone guard is bound.
        MainActivity main = signedIn(phone, "first123");
        SettingActivity settings = settings(main);
        App.click(settings.findViewById(R.id.main_setting_accountSecurity));
        AccountSecurityActivity security = App.open(App.next(settings, 100), AccountSecurityActivity.class);

        // Writes the account into PreferenceUtil under "account" before the pay-password screen is
        // opened.
        com.ralrevel.lib_base.utils.PreferenceUtil.putString(security, "account", phone);
        App.click(security.findViewById(R.id.main_security_payPassword));
        PayPasswordActivity pay = App.open(App.next(security, 100), PayPasswordActivity.class);
        assertEquals("请选择验证方式", text(pay.getWindow().getDecorView(), R.id.main_pay_check_type));
        App.click(pay.findViewById(R.id.main_pay_check_type));
        App.click(bottom(pay, R.id.main_forget_secretGuardPhone));
        // Choosing the bound phone guard sets the selector label to 密保手机.
        Looper.until(() -> "密保手机".equals(text(pay.getWindow().getDecorView(), R.id.main_pay_check_type)));
        // a guard found unbound after a bound one does not let the check go on
        App.click(pay.findViewById(R.id.main_pay_check_type));
        App.click(bottom(pay, R.id.main_forget_secretGuardEmail));
        Looper.until(() -> "密保邮箱未绑定".equals(ShadowToast.getTextOfLatestToast()));
        type(pay, R.id.main_pay_et_code, CodeUtils.getInstance().getCode());
        App.click(pay.findViewById(R.id.main_pay_selected_type_next));
        // After the unbound e-mail guard, the selector no longer holds a usable guard, so next is
        // refused.
        assertEquals("您还未绑定密保", ShadowToast.getTextOfLatestToast());
        App.click(pay.findViewById(R.id.main_pay_check_type));
        App.click(bottom(pay, R.id.main_forget_secretGuardPhone));
        type(pay, R.id.main_pay_et_code, CodeUtils.getInstance().getCode());
        // Taps next again until the phone check page is in the view tree.
        Looper.until(() -> { App.click(pay.findViewById(R.id.main_pay_selected_type_next)); return pay.findViewById(R.id.main_forget_et_phone) != null; });
        type(pay, R.id.main_forget_et_phone, phone);
        App.click(pay.findViewById(R.id.main_forget_phone_tv_code));
        Looper.until(() -> code(phone) != null);
        type(pay, R.id.main_forget_phone_et_code, code(phone));
        App.click(pay.findViewById(R.id.main_forget_check_next));
        Looper.until(() -> pay.findViewById(R.id.main_pay_update_password) != null);
        type(pay, R.id.main_pay_update_password, "654321");
        type(pay, R.id.main_pay_update_again_password, "654321");
        App.click(pay.findViewById(R.id.main_pay_update));
        // Waits for the local pay-password flag, then checks that the server also reports "1".
        Looper.until(AppConfig::isIsPayPwd);
        assertEquals("1", App.await(new MainModel().getUserInfo()).getData().getXy_paypwd());

        App.click(security.findViewById(R.id.main_security_secretGuardPhone));
        SecretGuardPhonePhoneActivity guard = App.open(App.next(security, 100), SecretGuardPhonePhoneActivity.class);
        // Waits for the code layout to be GONE before the phone is typed in.
        Looper.until(() -> guard.findViewById(R.id.main_secret_guard_code_layout).getVisibility() == View.GONE);
        type(guard, R.id.main_secret_guard_et_phone, phone);
        App.click(guard.findViewById(R.id.main_secret_guard_phone_tv_code));
        Looper.until(() -> code(phone) != null);
        type(guard, R.id.main_secret_guard_phone_et_code, code(phone));
        App.click(guard.findViewById(R.id.main_secret_guard_confirm_bind));
        Looper.until(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming on the screen of a bound phone unbinds it, and the server then holds an empty
        // phone.
        assertEquals("", App.await(new MainModel().getUserInfo()).getData().getXy_phone());

        App.click(security.findViewById(R.id.main_security_updatePassword));
        UpdatePasswordActivity update = App.open(App.next(security, 100), UpdatePasswordActivity.class);
        type(update, R.id.main_update_old_password, "wrong123");
        type(update, R.id.main_update_new_password, "third123");
        type(update, R.id.main_update_again_password, "third123");
        type(update, R.id.main_update_et_code, CodeUtils.getInstance().getCode());
        App.click(update.findViewById(R.id.main_update_password_sure));
        // A wrong old password is refused by the server.
        Looper.until(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(update, R.id.main_update_old_password, "first123");
        App.click(update.findViewById(R.id.main_update_password_sure));
        Looper.until(update::isFinishing);
        // Signing in with the new password shows that the server stored it.
        App.login(phone, "third123");
    }

    @Test
    public void profileFieldsSexBirthdayAndHeaderAreSavedByTheServer() throws Exception {
        App.start();
        App.await(new MainModel().doRegister("profile01", "prof1234", "acc", "", "", "", "", ""));
        MainActivity main = signedIn("profile01", "prof1234");
        App.click(main.findViewById(R.id.main_mine));
        View mine = Screens.fragment(main, MineFragment.class).getView();
        // Waits for the signed-in panel, so the header tap opens the profile and not the login
        // screen.
        Looper.until(() -> mine.findViewById(R.id.main_mine_alreadyLogin).getVisibility() == View.VISIBLE);
        App.click(mine.findViewById(R.id.main_mine_header));
        PersonCenterActivity profile = App.open(App.next(main, 100), PersonCenterActivity.class);
        App.click(profile.findViewById(R.id.main_person_center_sex));
        // Picking woman is saved as sex 1.
        App.click(bottom(profile, R.id.main_person_center_pop_woman));
        App.click(profile.findViewById(R.id.main_person_center_birthday));
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 4 is May and the server keeps 1995-05-20.
        date.updateDate(1995, 4, 20);
        App.click(date.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        App.click(profile.findViewById(R.id.main_person_center_header));
        Intent pick = App.next(profile, 100);
        UserHeaderActivity headers = App.open(pick, UserHeaderActivity.class);
        android.widget.GridView grid = headers.findViewById(R.id.main_user_header_gridView);
        // The header picker offers six images.
        Looper.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 6);
        Screens.tapItem(grid, 2);
        // The picker's result code and Intent are handed back to the profile screen by hand.
        shadowOf(profile).receiveResult(pick, shadowOf(headers).getResultCode(), shadowOf(headers).getResultIntent());
        type(profile, R.id.main_person_center_nickName, "三号玩家");
        type(profile, R.id.main_person_center_age, "");
        App.click(profile.findViewById(R.id.main_person_center_save));
        // An empty age is refused locally before saving.
        assertEquals("请输入正确的年龄", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.main_person_center_age, "31");
        type(profile, R.id.main_person_center_city, "杭州");
        App.click(profile.findViewById(R.id.main_person_center_save));
        Looper.until(profile::isFinishing);

        com.ralrevel.module_main.bean.UserBean.DataBean saved = App.await(new MainModel().getUserInfo()).getData();
        assertEquals("三号玩家", saved.getXy_nickname());
        assertEquals(1, saved.getXy_sex());
        assertEquals("1995-05-20", saved.getXy_birthday());
        assertEquals(31, saved.getXy_age());
        assertEquals("杭州", saved.getXy_city());
        // Grid position 2 is the third image, so the saved face URL ends in header-3.png.
        assertTrue(saved.getXy_userface().endsWith("/files/header-3.png"));
    }

    @Test
    public void realNameIsSubmittedOnceAndThenShown() throws Exception {
        App.start();
        App.await(new MainModel().doRegister("realname01", "real1234", "acc", "", "", "", "", ""));
        MainActivity main = signedIn("realname01", "real1234");
        RealNameAuthActivity auth = App.open(new Intent(main, RealNameAuthActivity.class), RealNameAuthActivity.class);
        App.click(auth.findViewById(R.id.main_auth_save));
        // An empty name is the first thing refused.
        assertEquals(auth.getString(R.string.pleaseInputName), ShadowToast.getTextOfLatestToast());
        type(auth, R.id.main_auth_et_name, "李四");
        type(auth, R.id.main_auth_et_idCard, "11010519900307123X");
        App.click(auth.findViewById(R.id.main_auth_save));
        Looper.until(auth::isFinishing);
        // A successful submission sets AppConfig's isFcm flag.
        assertTrue(AppConfig.isIsFcm());

        RealNameAuthActivity shown = App.open(new Intent(main, RealNameAuthActivity.class), RealNameAuthActivity.class);
        // Opening the screen again shows the submitted name and ID number.
        Looper.until(() -> text(shown.getWindow().getDecorView(), R.id.main_auth_tv_name).contains("李四"));
        assertTrue(text(shown.getWindow().getDecorView(), R.id.main_auth_tv_idCard).contains("11010519900307123X"));
    }

    /** Holds the application for Intents made outside a screen. */
    private static final class RuntimeEnvironmentHolder {
        /**
         * Supplies the Robolectric application as the context for Intents created outside any
         * screen.
         */
        static android.app.Application app() {
            return org.robolectric.RuntimeEnvironment.getApplication();
        }
    }
}
