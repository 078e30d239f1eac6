/*
 * Adds a cropped thumbnail and a centred play symbol on a black background to the base player. A
 * tap on the view toggles: while a player exists it releases all videos, otherwise it starts this
 * one and hides the thumbnail and button. onReleased brings both back whenever the base class
 * releases this view, even when another view's start causes the release.
 */
package com.ralrevel.lib_common.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The video player with its thumbnail and a play button; a tap plays the URL over the thumbnail.
 */
public class JzvdStd extends Jzvd {
    /**
     * Public so callers can load the preview image into it.
     */
    public ImageView thumbImageView;
    private final TextView playButton;

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playButton = new TextView(context);
        playButton.setText("▶");
        playButton.setTextSize(36);
        playButton.setTextColor(Color.WHITE);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (isPlaying()) {
                // This view is current while playing, so releaseAllVideos calls its onReleased and
                // the thumbnail returns.
                releaseAllVideos();
            } else {
                startVideo();
                // Hidden even when startVideo has returned early for an empty URL.
                thumbImageView.setVisibility(GONE);
                playButton.setVisibility(GONE);
            }
        });
    }

    @Override
    protected void onReleased() {
        thumbImageView.setVisibility(VISIBLE);
        playButton.setVisibility(VISIBLE);
    }
}
