/*
 * Debounces taps with one static timestamp shared by every caller.
 */
package com.soltevel.library.util;

import android.os.SystemClock;

/**
 * Tells repeated taps apart from deliberate ones.
 */
public class ClickUtil {
    private static final long INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * True when the previous call was less than a second ago; every call records its time.
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // A stored 0 marks that there was no earlier call. For example, calls at 5000 and 5600 ms
        // are 600 ms apart, which is under 1000, so the second call is fast.
        boolean fast = lastClickTime != 0 && now - lastClickTime < INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
