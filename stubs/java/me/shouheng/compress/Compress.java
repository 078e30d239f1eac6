package me.shouheng.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.naming.CacheNameFactory;
import me.shouheng.compress.strategy.compress.Compressor;

/**
 * Stand-in for the Compressor library's Compress (the served 1.3.9 has another API), with the
 * members the app calls: what to compress, where to, and how the result is reported. The picture
 * is scaled to fit the strategy's maximum size and written as JPEG off the main thread; the result
 * is reported on the main thread.
 */
public class Compress {
    private final Context context;
    private final File source;
    private CompressListener listener;
    private CacheNameFactory nameFactory;
    private int quality = 75;
    private String targetDir;

    private Compress(Context context, File source) {
        this.context = context;
        this.source = source;
    }

    public static Compress with(Context context, File file) {
        return new Compress(context, file);
    }

    public Compress setCompressListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public Compress setCacheNameFactory(CacheNameFactory nameFactory) {
        this.nameFactory = nameFactory;
        return this;
    }

    public Compress setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /** The folder of the result; empty means the app's cache folder. */
    public Compress setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Compressor strategy(Compressor strategy) {
        strategy.compress = this;
        return strategy;
    }

    /** Runs the compression; called by the strategy's launch(). */
    public void launch(float maxWidth, float maxHeight) {
        Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            listener.onStart();
        }
        new Thread(() -> {
            try {
                Bitmap picture = BitmapFactory.decodeFile(source.getPath());
                if (picture == null) {
                    throw new IllegalArgumentException("not a picture: " + source);
                }
                float scale = Math.min(1f, Math.min(maxWidth / picture.getWidth(), maxHeight / picture.getHeight()));
                Bitmap scaled = Bitmap.createScaledBitmap(picture, Math.max(1, Math.round(picture.getWidth() * scale)),
                        Math.max(1, Math.round(picture.getHeight() * scale)), true);
                File dir = targetDir == null || targetDir.isEmpty() ? context.getCacheDir() : new File(targetDir);
                File result = new File(dir, nameFactory == null ? "compress_" + System.currentTimeMillis() + ".jpg" : nameFactory.getFileName());
                try (OutputStream out = new FileOutputStream(result)) {
                    scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
                }
                main.post(() -> {
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (listener != null) {
                        listener.onError(e);
                    }
                });
            }
        }, "compressor").start();
    }
}
