/*
 * Picks the download folder: the app's external files directory when there is one, otherwise a
 * download folder inside internal files.
 */
package com.ralrevel.lib_common.download;

import android.os.Environment;

import com.ralrevel.lib_common.CommonApplication;

import java.io.File;

public class FileHelper {
    /** The app's download folder, ending with a separator. */
    public static String getFileDefaultPath() {
        File dir = CommonApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable.
        if (dir == null) {
            dir = new File(CommonApplication.getAppContext().getFilesDir(), "download");
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
