/*
 * Static wrappers over android.util.Log with one fixed tag; log and info both write at INFO level,
 * and debug writes at DEBUG.
 */
package com.soltevel.customer.util;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class LogUtil {
    private static final String TAG = "customer";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
