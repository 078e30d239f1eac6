package me.shouheng.compress.strategy.compress;

import me.shouheng.compress.Compress;

/**
 * Stand-in for the Compressor library's Compressor strategy: the maximum size of the result.
 */
public class Compressor {
    public Compress compress;
    private float maxWidth = 612;
    private float maxHeight = 816;

    public Compressor setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public Compressor setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    /** How the picture is fitted; this stand-in always keeps the aspect ratio. */
    public Compressor setScaleMode(int scaleMode) {
        return this;
    }

    public void launch() {
        compress.launch(maxWidth, maxHeight);
    }
}
