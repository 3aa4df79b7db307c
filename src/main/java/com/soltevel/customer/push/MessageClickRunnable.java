/*
 * Runnable posted by PushMessageHandler for each custom push message; it passes the message to
 * UTrack's click tracking through the application instance, then logs the message's text form.
 */
package com.soltevel.customer.push;

import com.soltevel.customer.TravelApplication;
import com.soltevel.customer.util.LogUtil;
import com.umeng.message.UTrack;
import com.umeng.message.a.a;

class MessageClickRunnable implements Runnable {
    final PushMessageHandler handler;
    final a message;

    MessageClickRunnable(PushMessageHandler handler, a message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        UTrack.getInstance(TravelApplication.getInstance()).trackMsgClick(message);
        LogUtil.info(" " + message.toString());
    }
}
