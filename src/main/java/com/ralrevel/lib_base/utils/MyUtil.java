/*
 * Small text, validation, date and unit helpers used across the app; each works on its arguments
 * alone and keeps no shared state.
 */
package com.ralrevel.lib_base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class MyUtil {
    public static boolean isEmpty(String s) {
        // Text made only of spaces also counts as empty.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNoEmpty(String s) {
        return !isEmpty(s);
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobile(String s) {
        // The pattern is anchored at both ends, so a 12-digit number, a number with spaces, or one
        // starting with 12 does not match.
        return s != null && Pattern.matches("^1[3-9]\\d{9}$", s);
    }

    public static boolean isEmail(String s) {
        return s != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", s);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // An empty name skips the package lookup and reports the app as not installed.
        if (isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") text to epoch milliseconds; 0 when unreadable. */
    public static long getStringToDate(Context context, String time) {
        if (isEmpty(time)) {
            return 0;
        }
        // The trimmed length picks the pattern: text of 10 characters or fewer is read as a date
        // alone, and longer text as a date with a time.
        String pattern = time.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Milliseconds as "d天HH:mm:ss", or "HH:mm:ss" under a day. */
    public static String stringForTime(long ms) {
        // Negative input counts as zero. Example: 90061000 ms is 90061 s, which is 1 day and 3661
        // s, giving "1天01:01:01".
        long total = Math.max(ms, 0) / 1000;
        long days = total / 86400;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", total % 86400 / 3600, total % 3600 / 60, total % 60);
        return days > 0 ? days + "天" + hms : hms;
    }

    public static int dip2px(Context context, int dp) {
        return DisplayUtil.dip2px(context, dp);
    }
}
