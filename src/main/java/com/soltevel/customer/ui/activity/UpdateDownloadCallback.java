/*
 * Receives the outcome of a file download saved under destFileDir as destFileName and shows one
 * toast on the given MainActivity for success and another for failure; the File itself is not
 * used.
 */
package com.soltevel.customer.ui.activity;

import com.soltevel.library.util.ToastUtil;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

/**
 * Tells the user how the new version's download ended.
 */
class UpdateDownloadCallback extends FileCallBack {

    final MainActivity activity;

    UpdateDownloadCallback(MainActivity activity, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.activity = activity;
    }

    @Override
    public void onResponse(File file) {
        ToastUtil.show(activity, "新版本已下载");
    }

    @Override
    public void onError(Exception e) {
        ToastUtil.show(activity, "下载失败");
    }
}
