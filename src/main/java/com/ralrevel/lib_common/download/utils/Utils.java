/*
 * Hands an apk file to the system's package installer and filters rapid repeat clicks, letting at
 * most one through per 500 ms.
 */
package com.ralrevel.lib_common.download.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import java.io.File;

public class Utils {
    /**
     * Shared across all callers, so every button that uses isFastClick counts against the same
     * last accepted click.
     */
    private static long lastClick;

    public static void installAPK(File file, Context context) {
        openFile(context, file);
    }

    /** Hands the package to the installer. */
    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer; the read grant lets it open
        // the file.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** True when the click comes 500 ms or more after the last accepted one. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A rejected click does not move lastClick: with the last accepted one at 1000, a click at
        // 1300 returns false and one at 1500 returns true.
        if (now - lastClick >= 500) {
            lastClick = now;
            return true;
        }
        return false;
    }
}
