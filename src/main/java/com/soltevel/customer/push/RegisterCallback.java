/*
 * Receives the token from push registration started by PushManager.enable() and logs it with a
 * customer_token prefix.
 */
package com.soltevel.customer.push;

import com.soltevel.customer.util.LogUtil;
import com.umeng.message.IUmengRegisterCallback;

class RegisterCallback implements IUmengRegisterCallback {
    final PushManager manager;

    RegisterCallback(PushManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRegistered(String s) {
        LogUtil.info("customer_token: " + s);
    }
}
