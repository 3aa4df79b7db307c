/*
 * Wraps Toast.makeText with the short duration and shows the toast at once.
 */
package com.soltevel.library.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class ToastUtil {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
