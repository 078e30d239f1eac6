/*
 * Reads the app's version name and the network state through the context stored by
 * BaseApplication, so both methods need BaseApplication.onCreate to have run.
 */
package com.ralrevel.lib_base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralrevel.lib_base.base.BaseApplication;

public class DeviceUtil {
    /** The app's version name, "" when unknown. */
    public static String getVersionName() {
        Context context = BaseApplication.getAppContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A version name missing from the package info comes back as null and is turned into
            // "".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Having no connectivity service and having no active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
