package com.ralrevel.lib_common.download.utils;

import java.io.File;

public class FileUtils {
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** The path of the game's package in the folder, "" when there is none. */
    public static String getGameApkPath(String dir, String gameName) {
        File file = new File(dir, gameName + ".apk");
        return file.exists() ? file.getAbsolutePath() : "";
    }
}
