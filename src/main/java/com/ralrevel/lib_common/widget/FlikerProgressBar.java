/*
 * Draws a pill-shaped download button whose coloured fill grows with the progress and whose
 * centred label reflects the finished, stopped or running state. setProgress clamps values to 0 to
 * 100 and marks the bar finished at 100, finishLoad forces that state, and setFinish(false) clears
 * it and resets the progress to zero. Each setter calls invalidate so onDraw repaints with the new
 * state.
 */
package com.ralrevel.lib_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * A download button that fills with the progress and says "下载中 n%", "继续" when stopped and
 * "下载完成" when finished.
 */
public class FlikerProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private boolean stop;
    private boolean finish;

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        // Clamped to 0 to 100: 120 becomes 100 and marks the bar finished, and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        // Lower values later do not clear finish; only setFinish(false) does.
        if (this.progress == 100) {
            finish = true;
        }
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void finishLoad() {
        finish = true;
        progress = 100;
        invalidate();
    }

    public void setStop(boolean stop) {
        this.stop = stop;
        invalidate();
    }

    public boolean isStop() {
        return stop;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
        if (!finish) {
            // Unfinishing also empties the bar, so a restarted download begins from 0.
            progress = 0;
        }
        invalidate();
    }

    public String getText() {
        // Finished takes precedence over stopped, so a finished bar reads finished even when stop
        // is set.
        if (finish) {
            return "下载完成";
        }
        // The percent is truncated, so 99.9 shows as 99.
        return stop ? "继续" : String.format(Locale.CHINA, "下载中 %d%%", (int) progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height rounds the ends fully into a pill.
        float radius = getHeight() / 2f;
        paint.setColor(Color.parseColor("#FFE0D4"));
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, paint);
        // The fill turns grey while stopped and orange while running.
        paint.setColor(Color.parseColor(stop ? "#B0B0B0" : "#FF6A3D"));
        // The fill width is proportional: a 300 px bar at 40 percent fills 120 px.
        canvas.drawRoundRect(new RectF(0, 0, getWidth() * progress / 100f, getHeight()), radius, radius, paint);
        paint.setColor(Color.parseColor("#222222"));
        paint.setTextSize(getHeight() * 0.45f);
        // Subtracting half of ascent plus descent moves the baseline so the text is centred
        // vertically.
        canvas.drawText(getText(), getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
