package me.shouheng.compress.naming;

/**
 * Stand-in for the Compressor library's CacheNameFactory: the name of the result file.
 */
public interface CacheNameFactory {
    String getFileName();
}
