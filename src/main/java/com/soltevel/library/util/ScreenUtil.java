/*
 * Looks up a platform dimension at run time by its resource name.
 */
package com.soltevel.library.util;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtil {
    /**
     * The status bar height in pixels, from the platform dimension; 0 if there is none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for a name it does not find, which selects the 0 fallback.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
