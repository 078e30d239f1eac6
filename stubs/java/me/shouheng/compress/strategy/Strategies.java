package me.shouheng.compress.strategy;

import me.shouheng.compress.strategy.compress.Compressor;

/**
 * Stand-in for the Compressor library's Strategies.
 */
public class Strategies {
    public static Compressor compressor() {
        return new Compressor();
    }
}
