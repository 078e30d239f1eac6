package com.ralrevel.lib_base.utils;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the Activity of a route path (@Route) through ARouter; the Bundle becomes its extras.
 */
public class RouterUtil {
    public static void navigation(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }

    public static void navigation(Context context, String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(context);
    }

    /** Skips the interceptors. */
    public static void navigationGreen(Context context, String path) {
        ARouter.getInstance().build(path).greenChannel().navigation(context);
    }
}
