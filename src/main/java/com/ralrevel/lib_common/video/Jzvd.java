/*
 * Plays a URL in a MediaPlayer while allowing only one player in the app at a time. startVideo
 * first releases whichever view is recorded as current, then records itself and prepares its own
 * MediaPlayer asynchronously, starting it once prepared. Releasing calls onReleased so subclasses
 * can restore their idle look.
 */
package com.ralrevel.lib_common.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The base of the video player: one MediaPlayer plays at a time in the whole app.
 */
public class Jzvd extends FrameLayout {
    /**
     * The single view that owns a live MediaPlayer, shared by every instance; releaseAllVideos
     * clears it.
     */
    protected static Jzvd current;
    protected MediaPlayer mediaPlayer;
    protected String url;
    protected String title;

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /** Plays the URL, stopping whatever played before. */
    public void startVideo() {
        // Runs before the URL check, so calling with an empty URL still stops the previous video.
        releaseAllVideos();
        if (url == null || url.isEmpty()) {
            return;
        }
        current = this;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            // Playback starts only after asynchronous preparation finishes, so the UI thread is
            // not blocked.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // On a setup error the player is released here, though this view stays recorded as
            // current.
            release();
        }
    }

    public boolean isPlaying() {
        // True from startVideo until release, including while the player is still preparing.
        return mediaPlayer != null;
    }

    protected void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            // Runs after the player is released so the subclass can show its idle controls again.
            current.onReleased();
            current = null;
        }
    }

    protected void onReleased() {
    }
}
