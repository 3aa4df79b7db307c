/*
 * Streams a downloaded body into the file named by a FileCallBack, on okhttp's callback thread. It
 * reports every outcome as a DownloadDelivery posted with NetClient.runOnMain: progress fractions
 * while bytes arrive, then either the file with 1f or an error with zeros.
 */
package com.soltevel.library.net;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Writes a download to the callback's file on okhttp's thread, posting progress and the result.
 */
class DownloadHandler implements Callback {
    final FileCallBack callback;

    DownloadHandler(FileCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        NetClient.runOnMain(new DownloadDelivery(callback, 0, 0, null, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        File dir = new File(callback.getDestFileDir());
        File file = new File(dir, callback.getDestFileName());
        try {
            // A non-2xx status becomes an IOException, so it reaches the same error delivery as a
            // failed read or write.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            dir.mkdirs();
            // contentLength is -1 when the server sends no length. In that case no progress is
            // posted, only the final 1f.
            long total = response.body().contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // This is the fraction of bytes so far. For example, 8192 of 20000 gives
                        // 0.4096.
                        NetClient.runOnMain(new DownloadDelivery(callback, done * 1f / total, total, null, null));
                    }
                }
            } finally {
                // The file is closed before the result is posted, so the callback gets a complete
                // file.
                out.close();
            }
            NetClient.runOnMain(new DownloadDelivery(callback, 1f, total, file, null));
        } catch (IOException e) {
            NetClient.runOnMain(new DownloadDelivery(callback, 0, 0, null, e));
        } finally {
            response.close();
        }
    }
}
