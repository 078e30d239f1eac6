/*
 * Draws a 200 by 70 captcha bitmap of four random characters over a light grey background, with
 * four random-coloured lines drawn over it, and keeps its text for checking. createBitmap replaces
 * the stored text on each call, so getCode always answers for the most recent picture of the
 * shared instance.
 */
package com.ralrevel.lib_common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * A picture captcha: four letters or digits on noise; getCode() gives the text of the last picture.
 */
public class CodeUtils {
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
    private static CodeUtils instance;
    private final Random random = new Random();
    private String code;

    /**
     * Created on first use; every caller shares the one instance and so the one stored code.
     */
    public static CodeUtils getInstance() {
        if (instance == null) {
            instance = new CodeUtils();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        // Overwrites the previous code, so a picture shown earlier no longer matches getCode.
        code = text.toString();
        int width = 200, height = 70;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(44);
        paint.setFakeBoldText(true);
        for (int i = 0; i < code.length(); i++) {
            // Channels below 150 keep the characters darker than the 238 grey background.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // Characters sit 45 px apart from x = 20 (20, 65, 110, 155) with a baseline jittered
            // between 50 and 59.
            canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * 45, 50 + random.nextInt(10), paint);
        }
        paint.setStrokeWidth(2);
        // The four lines are drawn after the text and may cross it.
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)));
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }
}
