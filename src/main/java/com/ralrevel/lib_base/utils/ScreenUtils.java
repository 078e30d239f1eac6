/*
 * Reads the screen width and saves a view's drawing to the shared image collection through
 * MediaStore, reporting the outcome with a toast.
 */
package com.ralrevel.lib_base.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.OutputStream;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Draws the view into a picture and saves it to the album. */
    public static void saveScreenshotFromView(View view, Context context) {
        // Each side is at least 1 pixel, because createBitmap rejects a zero width or height, as a
        // view has before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        ContentValues values = new ContentValues();
        // The current time in milliseconds keeps each file name distinct.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "screenshot_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // A null uri means no entry could be created, so nothing is written.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            ToastUtils.showToast(context, "保存失败");
            return;
        }
        // try-with-resources closes the stream whether compress succeeds or throws; any failure
        // shows the same toast.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastUtils.showToast(context, "已保存到相册");
        } catch (Exception e) {
            ToastUtils.showToast(context, "保存失败");
        }
    }
}
