package com.ralrevel.lib_common.utils;

public class TimeUtil {
    /** Seconds since the epoch, as text. */
    public static String getNowTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
