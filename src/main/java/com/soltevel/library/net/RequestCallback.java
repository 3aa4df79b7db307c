/*
 * Base for request callbacks: subclasses implement onSuccess and may override onFailure or onError
 * to see the failure text.
 */
package com.soltevel.library.net;

/**
 * Receives one request's reply, parsed into T, on the main thread.
 */
public abstract class RequestCallback<T> {
    /**
     * The parsed reply; null when the reply body was empty.
     */
    protected abstract void onSuccess(T data);

    /**
     * IO error, HTTP error or unparsable reply. By default it goes to onError.
     */
    protected void onFailure(String error) {
        onError(error);
    }

    /**
     * It does nothing by default, so an unhandled failure passes silently.
     */
    protected void onError(String message) {
    }
}
