package com.aliyun.aliyunface.utils;

/**
 * Stand-in for the face-verification SDK's StringUtil.
 */
public class StringUtil {
    public static boolean isNullorEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
