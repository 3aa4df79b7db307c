/*
 * Posts each custom push message to a Handler as a MessageClickRunnable and builds every
 * notification with the base class's default.
 */
package com.soltevel.customer.push;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.a.a;

public class PushMessageHandler extends UmengMessageHandler {
    @Override
    public void dealWithCustomMessage(Context context, a uMessage) {
        // A Handler built with no arguments binds to the calling thread's Looper and throws if
        // that thread has none.
        new Handler().post(new MessageClickRunnable(this, uMessage));
    }

    @Override
    public Notification getNotification(Context context, a uMessage) {
        // 所有样式都使用默认通知
        switch (uMessage.t) {
            case 1:
            case 2:
            default:
                return super.getNotification(context, uMessage);
        }
    }
}
