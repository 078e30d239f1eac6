package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng share's PlatformConfig (a sign-in and share service; served by no registry
 * here): keeps each platform's app id and secret.
 */
public class PlatformConfig {
    private static final Map<String, String[]> PLATFORMS = new HashMap<>();

    public static void setQQZone(String appId, String appKey) {
        PLATFORMS.put("qq", new String[]{appId, appKey});
    }

    public static void setWeixin(String appId, String secret) {
        PLATFORMS.put("weixin", new String[]{appId, secret});
    }

    public static void setSinaWeibo(String appKey, String secret, String redirectUrl) {
        PLATFORMS.put("sina", new String[]{appKey, secret, redirectUrl});
    }
}
