/*
 * Adds an optional hook to RequestCallback that receives the parsed value together with the okhttp
 * Response.
 */
package com.soltevel.library.net;

import okhttp3.Response;

/**
 * A request callback that also sees the parsed reply with its response, before onSuccess.
 */
public abstract class HttpCallback<T> extends RequestCallback<T> {
    public void onParsed(T data, Response response) {
    }
}
