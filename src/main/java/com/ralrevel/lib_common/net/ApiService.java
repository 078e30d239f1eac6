/*
 * Keeps the server base URLs and the box's identifiers as public static strings that any class
 * reads directly. Each is null until assigned, so requests built on them must wait until they have
 * been set.
 */
package com.ralrevel.lib_common.net;

/**
 * The server's addresses and this box's identity; the splash fills them in.
 */
public class ApiService {
    public static String BASE_URL;
    public static String BOX_BASE_URL;
    public static String VIP_BASE_URL;
    public static String WB_BASE_URL;
    public static String BOWL_BASE_URL;
    public static String SHARE_BASE_URL;
    public static String PLAY_BASE_URL;
    public static String RECHARGE_BASE_URL;
    public static String SMALL_TRADE_BASE_URL;
    public static String EXCHANGE_BASE_URL;
    public static String AnalysDomain;
    public static String PID;
    public static String KEY;
    public static String SOURCE_ID;
    public static String BOX_NAME;
    public static String PACKAGE_ID;
    public static String INSTALL_ID;
    public static String CHANNEL_ID;
}
