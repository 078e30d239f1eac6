/*
 * Reads a whole file from the app's assets as UTF-8 text, returning an empty string when it cannot
 * be opened or read.
 */
package com.ralrevel.lib_common.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {
    /** The text of an asset, "" when it can't be read. */
    public static String redAssetFile(Context context, String name) {
        // The try-with-resources closes the asset stream on success and on error.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding after the whole asset has been read keeps multi-byte characters split
            // across 4096-byte reads intact.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            // A missing asset and a read error both give "", so callers cannot tell them from an
            // empty file.
            return "";
        }
    }
}
