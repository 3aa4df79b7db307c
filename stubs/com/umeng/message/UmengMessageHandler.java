// Stand-in for the Umeng push SDK's UmengMessageHandler (not served): overridable message hooks.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.a.a;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, a message) {
    }

    /**
     * The stand-in builds no notification of its own.
     */
    public Notification getNotification(Context context, a message) {
        return null;
    }
}
