// Stand-in for Umeng analytics' MobclickAgent (seen here under its shrunk name b): event calls
// that send nothing.
package com.umeng.a;

import android.content.Context;

import java.util.Map;

public class b {
    /**
     * Empty here, so no event is recorded or sent, unlike Umeng's analytics call.
     */
    public static void a(Context context, String eventId) {
    }

    public static void a(Context context, String eventId, Map<String, String> map) {
    }
}
