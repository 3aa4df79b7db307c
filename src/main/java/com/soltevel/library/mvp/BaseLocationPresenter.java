/*
 * Hands the work straight to the callback on the caller's thread; the presenter's view is not
 * consulted.
 */
package com.soltevel.library.mvp;

import android.content.Context;

/**
 * A presenter that can locate the device; results go to the given callback.
 */
public class BaseLocationPresenter<V> extends BasePresenter<V> {
    public void startLocation(Context context, BaseLocationCallback callback) {
        callback.start(context);
    }
}
