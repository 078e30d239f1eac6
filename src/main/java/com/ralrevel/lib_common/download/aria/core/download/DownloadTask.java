/*
 * Runs each download on a shared thread pool, at most one per URL, streaming the response body
 * into the entity's file and keeping the entity's progress, size and state up to date. run
 * registers the task in a map keyed by URL and hands it to the executor; pause marks the task and
 * cancels its HTTP call, which makes the worker stop with STATE_STOP instead of STATE_FAIL. On
 * resume the task asks for the remaining bytes with a Range header and appends them, or starts
 * over when the server sends the whole file. Every stage is reported to the one static listener,
 * from the worker thread.
 */
package com.ralrevel.lib_common.download.aria.core.download;

import com.ralrevel.lib_common.download.MySchedulerListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A running download: fetches the URL with OkHttp into the entity's path, from the bytes already
 * there on resume, and reports to the scheduler listener.
 */
public class DownloadTask {
    /**
     * One listener for all tasks, set by DownloadReceiver.addSchedulerListener; it is called on
     * the executor's thread, not the UI thread.
     */
    static MySchedulerListener listener;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Keyed by download URL; a task stays here from run until it completes, stops or fails, and
     * while it is here a second run for the same URL is ignored.
     */
    private static final Map<String, DownloadTask> RUNNING = new ConcurrentHashMap<>();

    private final DownloadEntity entity;
    /**
     * Written by the worker thread and read by pause on another thread, hence volatile; it is null
     * until the request has been built.
     */
    private volatile Call call;
    private volatile boolean paused;

    DownloadTask(DownloadEntity entity) {
        this.entity = entity;
    }

    public String getKey() {
        return entity.getDownloadUrl();
    }

    public int getPercent() {
        // Whole percent, truncated; for example 512 of 2048 bytes gives 51200 / 2048 = 25, and an
        // unknown size (-1) gives 0.
        return entity.getFileSize() <= 0 ? 0 : (int) (entity.getCurrentProgress() * 100 / entity.getFileSize());
    }

    public DownloadEntity getDownloadEntity() {
        return entity;
    }

    static void run(DownloadEntity entity) {
        if (RUNNING.containsKey(entity.getDownloadUrl())) {
            return;
        }
        DownloadTask task = new DownloadTask(entity);
        // Registering before the executor starts keeps a second run for the same URL from starting
        // a second download.
        RUNNING.put(entity.getDownloadUrl(), task);
        EXECUTOR.execute(task::download);
    }

    static void pause(String url) {
        DownloadTask task = RUNNING.get(url);
        if (task != null) {
            task.paused = true;
            Call c = task.call;
            if (c != null) {
                c.cancel();
            }
        }
    }

    private void download() {
        File file = new File(entity.getDownloadPath());
        // Resume point: a 1000-byte file with 800 bytes recorded resumes at 800, a file of 600
        // bytes with 800 recorded resumes at 600, and a missing file starts at 0.
        long start = file.exists() ? Math.min(file.length(), entity.getCurrentProgress()) : 0;
        entity.setCurrentProgress(start);
        entity.setState(DownloadEntity.STATE_RUNNING);
        report(l -> l.onTaskStart(this));
        Request.Builder request = new Request.Builder().url(entity.getDownloadUrl());
        if (start > 0) {
            // Asks for the bytes from the resume point to the end, so only the missing part is
            // sent.
            request.header("Range", "bytes=" + start + "-");
        }
        call = CLIENT.newCall(request.build());
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // Only 206 means the server honoured the range; any other success sends the whole
            // file, so writing restarts at byte 0.
            if (response.code() != 206) {
                start = 0;
            }
            long length = response.body().contentLength();
            // Total = resume point + remaining bytes, for example 800 + 1200 = 2000; an unknown
            // length gives -1 until the body has been read.
            entity.setFileSize(length < 0 ? -1 : start + length);
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (InputStream in = response.body().byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // Cuts off anything past the resume point, so bytes left from an earlier attempt
                // or a longer file do not remain at the end.
                out.setLength(start);
                out.seek(start);
                byte[] buffer = new byte[8192];
                long done = start;
                int lastPercent = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    // Checked before each write so a pause stops the file growing even if the
                    // cancelled call still yields a buffered chunk; the IOException takes the stop
                    // path below.
                    if (paused) {
                        throw new IOException("paused");
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    entity.setCurrentProgress(done);
                    // Reports only when the whole percent changes, so a known size gives at most
                    // about 101 running reports; an unknown size keeps the percent at 0 and gives
                    // one.
                    if (getPercent() != lastPercent) {
                        lastPercent = getPercent();
                        report(l -> l.onTaskRunning(this));
                    }
                }
                if (entity.getFileSize() < 0) {
                    entity.setFileSize(done);
                }
            }
            entity.setState(DownloadEntity.STATE_COMPLETE);
            entity.setIsDownloadComplete(true);
            entity.setCompleteTime(System.currentTimeMillis());
            // Removed before the listener is told, so the listener can start the same URL again at
            // once.
            RUNNING.remove(getKey());
            report(l -> l.onTaskComplete(this));
        } catch (IOException e) {
            RUNNING.remove(getKey());
            // A cancelled call also surfaces here as an IOException, so the paused flag is what
            // separates a stop from a failure.
            if (paused) {
                entity.setState(DownloadEntity.STATE_STOP);
                report(l -> l.onTaskStop(this));
            } else {
                entity.setState(DownloadEntity.STATE_FAIL);
                entity.setFailNum(entity.getFailNum() + 1);
                report(l -> l.onTaskFail(this));
            }
        }
    }

    private interface Report {
        void to(MySchedulerListener listener);
    }

    private static void report(Report report) {
        if (listener != null) {
            report.to(listener);
        }
    }
}
