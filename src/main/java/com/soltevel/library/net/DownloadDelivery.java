/*
 * Packs one download event into a Runnable whose meaning is chosen by which field is set: error
 * first, then file, else progress with its total. Example: progress 0.5, total 2048, file and
 * error null gives inProgress(0.5, 2048).
 */
package com.soltevel.library.net;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

/**
 * Runs on the main thread: the error, the finished file, or else a progress step.
 */
class DownloadDelivery implements Runnable {
    final FileCallBack callback;
    final float progress;
    final long total;
    final File file;
    final Exception error;

    DownloadDelivery(FileCallBack callback, float progress, long total, File file, Exception error) {
        this.callback = callback;
        this.progress = progress;
        this.total = total;
        this.file = file;
        this.error = error;
    }

    @Override
    public void run() {
        if (error != null) {
            callback.onError(error);
        } else if (file != null) {
            callback.onResponse(file);
        } else {
            callback.inProgress(progress, total);
        }
    }
}
