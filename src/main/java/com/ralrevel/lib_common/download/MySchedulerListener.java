/*
 * Receives the callbacks of a download task. Every callback except running saves the task's
 * DownloadEntity through DownloadFileUtil, so the stored state follows the task, and every
 * callback except start posts an EventBus event that carries the task.
 */
package com.ralrevel.lib_common.download;

import android.content.Context;

import com.ralrevel.lib_common.db.DownloadFileUtil;
import com.ralrevel.lib_common.download.aria.core.download.DownloadTask;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventBusUtils;

/**
 * Keeps each download's row in DOWNLOAD_ENTITY and tells the screens on EventBus:
 * 7 progress, 8 stopped, 9 failed, 18 complete.
 */
public class MySchedulerListener {
    private final Context context;

    public MySchedulerListener(Context context) {
        this.context = context;
    }

    public void onTaskStart(DownloadTask task) {
        DownloadFileUtil.saveData(task.getDownloadEntity());
    }

    public void onTaskRunning(DownloadTask task) {
        // This callback only posts an event and writes nothing, so the stored row keeps the state
        // from the last save.
        EventBusUtils.sendEvent(new EventBusEvent<>(7, task));
    }

    public void onTaskStop(DownloadTask task) {
        DownloadFileUtil.saveData(task.getDownloadEntity());
        EventBusUtils.sendEvent(new EventBusEvent<>(8, task));
    }

    public void onTaskFail(DownloadTask task) {
        DownloadFileUtil.saveData(task.getDownloadEntity());
        EventBusUtils.sendEvent(new EventBusEvent<>(9, task));
    }

    public void onTaskComplete(DownloadTask task) {
        DownloadFileUtil.saveData(task.getDownloadEntity());
        // A last progress event goes out before the completion event, so listeners that only watch
        // code 7 also get the finished task.
        EventBusUtils.sendEvent(new EventBusEvent<>(7, task));
        EventBusUtils.sendEvent(new EventBusEvent<>(18, task));
    }
}
