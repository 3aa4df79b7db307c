/*
 * Turns one okhttp reply into a Delivery posted to the main thread. On success that is the
 * Gson-parsed value with its Response; on failure it is one of three fixed texts.
 */
package com.soltevel.library.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses a reply with Gson on okhttp's thread and passes the outcome to the main thread.
 */
class ReplyHandler implements Callback {
    final RequestCallback callback;
    final Type type;

    ReplyHandler(RequestCallback callback, Type type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The IOException is dropped, so the callback sees only the fixed text.
        NetClient.runOnMain(new Delivery(callback, null, null, "网络连接失败"));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                NetClient.runOnMain(new Delivery(callback, null, null, "服务器错误 " + response.code()));
                // Returning here still runs the finally block, so the response is closed on this
                // path too.
                return;
            }
            // Gson returns null for an empty body, which is how onSuccess can get null data.
            Object data = new Gson().fromJson(response.body().string(), type);
            NetClient.runOnMain(new Delivery(callback, data, response, null));
        } catch (IOException | JsonParseException e) {
            NetClient.runOnMain(new Delivery(callback, null, null, "数据解析失败"));
        } finally {
            response.close();
        }
    }
}
