// Stand-in for okhttputils' FileCallBack (com.zhy:okhttputils is not served): the target file and
// the hooks that NetClient.download reports to.
package com.zhy.http.okhttp.callback;

import java.io.File;

public abstract class FileCallBack {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public String getDestFileDir() {
        return destFileDir;
    }

    public String getDestFileName() {
        return destFileName;
    }

    /**
     * Progress from 0 to 1 of total bytes, on the main thread.
     */
    public void inProgress(float progress, long total) {
    }

    public abstract void onResponse(File file);

    public abstract void onError(Exception e);
}
