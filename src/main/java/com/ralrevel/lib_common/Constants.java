package com.ralrevel.lib_common;

/**
 * The sign-in and share SDKs' app ids, set at start from the saved settings.
 */
public class Constants {
    public static String QQ_APPID;
    public static String WX_APPID;
    public static String WB_APPID;
}
