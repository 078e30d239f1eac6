package me.shouheng.compress.listener;

import java.io.File;

/**
 * Stand-in for the Compressor library's CompressListener (the served 1.3.9 has another API).
 */
public interface CompressListener {
    void onStart();

    void onSuccess(File result);

    void onError(Throwable throwable);
}
