// Stand-in for the Umeng push SDK's UmengNotificationClickHandler (not served): no-op click hooks.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.a.a;

public class UmengNotificationClickHandler {
    public void dismissNotification(Context context, a message) {
    }

    /**
     * Empty here, unlike Umeng's handler, which launches the app.
     */
    public void launchApp(Context context, a message) {
    }

    public void openActivity(Context context, a message) {
    }

    public void openUrl(Context context, a message) {
    }

    public void dealWithCustomAction(Context context, a message) {
    }
}
