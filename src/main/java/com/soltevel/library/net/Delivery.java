/*
 * Carries one request outcome to its callback. A non-null error wins even when data is set; for an
 * HttpCallback, onParsed sees the data and the raw response before onSuccess.
 */
package com.soltevel.library.net;

import okhttp3.Response;

/**
 * Runs on the main thread: the failure hook for an error, else onParsed (HttpCallback) and onSuccess.
 */
class Delivery implements Runnable {
    final RequestCallback callback;
    final Object data;
    final Response response;
    final String error;

    Delivery(RequestCallback callback, Object data, Response response, String error) {
        this.callback = callback;
        this.data = data;
        this.response = response;
        this.error = error;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (error != null) {
            callback.onFailure(error);
            return;
        }
        // Other callbacks get only onSuccess with the data.
        if (callback instanceof HttpCallback) {
            ((HttpCallback) callback).onParsed(data, response);
        }
        callback.onSuccess(data);
    }
}
