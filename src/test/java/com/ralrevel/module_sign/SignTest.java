/*
 * Checks the sign-in calendar reached from the Home tab: the weekday header, the month grid with
 * its leading blanks, the reward rules, the sign button's state per day, and that a sign-in is
 * stored only once. blanks and day map a day of the month to its grid position from the current
 * calendar, so the expectations follow whatever month the tests run in.
 */
package com.ralrevel.module_sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.fragment.HomeFragment;
import com.ralrevel.module_sign.model.SignModel;
import com.ralrevel.testing.App;
import com.ralrevel.testing.Looper;
import com.ralrevel.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SignTest {

    @After
    public void closeScreens() {
        App.closeScreens();
    }

    /** Sign-in opened from the Home tab's button by a signed-in user. */
    private static SignHomeActivity open(String account) throws Exception {
        MainActivity main = App.start();
        App.login(account, "pass1234");
        View home = Screens.fragment(main, HomeFragment.class).getView();
        App.click(home.findViewById(com.ralrevel.module_main.R.id.main_recommend_sign_task));
        SignHomeActivity sign = App.open(App.next(main, 100), SignHomeActivity.class);
        TextView summary = sign.findViewById(R.id.sign_txt_lianxqd);
        Looper.until(() -> summary.getText().length() > 0);
        return sign;
    }

    /**
     * Number of empty cells before day 1 in a week starting on Sunday. DAY_OF_WEEK runs from 1 for
     * Sunday to 7 for Saturday, so a month starting on a Wednesday (4) gives 3 blanks.
     */
    private static int blanks() {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Day 1 sits right after the blanks; with 3 blanks, day 10 is grid item 3 + 10 - 1 = 12.
     */
    private static TextView day(GridView grid, int day) {
        return Screens.item(grid, blanks() + day - 1).findViewById(R.id.sign_tvWeek);
    }

    @Test
    public void calendarStartsOnSundayWithRulesAndTodayOffersSignIn() throws Exception {
        SignHomeActivity sign = open("player2");
        GridView week = sign.findViewById(R.id.gvWeek);
        // The first header cell must be Sunday.
        assertEquals("日", ((TextView) Screens.item(week, 0).findViewById(R.id.sign_tvWeek)).getText().toString());
        GridView dates = sign.findViewById(R.id.gvDate);
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        // The adapter holds the blanks plus one cell per day, for example 3 + 31 = 34 for a 31-day
        // month starting on a Wednesday.
        assertEquals(blanks() + days, dates.getAdapter().getCount());
        // as laid out on the screen: every cell a row's height, blanks included
        assertEquals(blanks() + days, dates.getChildCount());
        assertTrue(dates.getChildAt(0).getHeight() > 0 && dates.getHeight() >= dates.getChildAt(0).getHeight() * 5);
        assertEquals("1", day(dates, 1).getText().toString());
        // When the month starts on a Sunday there are no blanks and item 0 is day 1, so the
        // hidden-blank check runs only when a blank exists.
        if (blanks() > 0) {
            assertEquals(View.GONE, Screens.item(dates, 0).findViewById(R.id.sign_rlItem).getVisibility());
        }
        // player2 has not signed in yet, so both the monthly and the consecutive counts read zero.
        assertEquals("本月已签到0天,已连续签到0天", ((TextView) sign.findViewById(R.id.sign_txt_lianxqd)).getText().toString());
        RecyclerView rules = sign.findViewById(R.id.sign_recy_qiandao);
        Looper.until(() -> rules.getAdapter().getItemCount() == 3);
        View daily = Screens.row(rules, 0);
        assertEquals("每日签到可获取：", ((TextView) daily.findViewById(R.id.sign_itemte_qdday)).getText().toString());
        assertEquals("10金币、5经验", ((TextView) daily.findViewById(R.id.sign_itemte_qdjl)).getText().toString());
        assertEquals("50金币、5元宝、20经验、限定头像框", ((TextView) Screens.row(rules, 2).findViewById(R.id.sign_itemte_qdjl)).getText().toString());

        // today's own cell keeps the sign button, whatever the day of the month
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Tapping today's cell must leave the button visible and offering to sign in.
        App.click(Screens.item(dates, blanks() + today - 1));
        TextView button = sign.findViewById(R.id.sign_te_qiandao);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("签到", button.getText().toString());
        // On the last day of the month there is no next-day cell, so the not-started check is
        // skipped.
        if (today < days) {
            App.click(Screens.item(dates, blanks() + today));
            assertEquals("未开始", button.getText().toString());
            assertFalse(button.isEnabled());
        }
    }

    @Test
    public void signingInTodayIsStoredOnceAndMarksTheCalendar() throws Exception {
        SignHomeActivity sign = open("player3");
        TextView button = sign.findViewById(R.id.sign_te_qiandao);
        App.click(button);
        TextView summary = sign.findViewById(R.id.sign_txt_lianxqd);
        // Both counts turn to 1 once the sign-in has been stored.
        Looper.until(() -> "本月已签到1天,已连续签到1天".contentEquals(summary.getText()));
        assertEquals("已签到", button.getText().toString());
        assertFalse(button.isEnabled());
        GridView dates = sign.findViewById(R.id.gvDate);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Today's number turns white once the calendar marks it as signed.
        Looper.until(() -> day(dates, today).getCurrentTextColor() == Color.WHITE);
        App.click(Screens.item(dates, blanks() + today - 1));
        assertEquals("您已经签到了", ShadowToast.getTextOfLatestToast());

        // A second sign-in made directly through SignModel must be refused. The catch relies on
        // App.await raising an AssertionError that carries the refusal text. If the call returns
        // normally, the IllegalStateException is not caught by this catch and fails the test.
        try {
            App.await(new SignModel().doQiandao("", "0"));
            throw new IllegalStateException("signed twice");
        } catch (AssertionError refused) {
            assertTrue(refused.getMessage().contains("今天已经签到过了"));
        }
    }
}
