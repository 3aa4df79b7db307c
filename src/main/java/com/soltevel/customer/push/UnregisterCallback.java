/*
 * Logs the string passed to onUnregistered with the same customer_token prefix RegisterCallback
 * uses; PushManager holds it as unregisterCallback.
 */
package com.soltevel.customer.push;

import com.soltevel.customer.util.LogUtil;
import com.umeng.message.IUmengUnregisterCallback;

class UnregisterCallback implements IUmengUnregisterCallback {
    final PushManager manager;

    UnregisterCallback(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public void onUnregistered(String s) {
        LogUtil.info("customer_token: " + s);
    }
}
