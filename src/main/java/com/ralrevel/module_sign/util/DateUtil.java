/*
 * Calendar helpers for the current month, read in the device's default time zone.
 */
package com.ralrevel.module_sign.util;

import java.util.Calendar;

public class DateUtil {

    public static int getCurrentMonthLastDay() { //获取当月最后天数
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);
        // Rolling DATE back from day 1 wraps within the same month without changing it, so a
        // 30-day month yields 30.
        a.roll(Calendar.DATE, -1);
        return a.get(Calendar.DATE);
    }

    public static String getCurrentYearAndMonth() {
        Calendar ca = Calendar.getInstance();//获取当前日期
        int year = ca.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March reads 2 and is shown as 3.
        int month = ca.get(Calendar.MONTH) + 1;
        return year + "年" + month + "月";
    }

    public static int getFirstDayOfMonth() {//获取月初是星期几，星期天为1
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.get(Calendar.DAY_OF_WEEK);
    }
}
