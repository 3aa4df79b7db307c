// Stand-in for the Umeng push SDK's PushAgent (not served): keeps the alias, handlers and
// notification number it is given and answers registration with a generated device token; it
// sends nothing anywhere.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    public String deviceToken;
    public String alias;
    public String aliasType;
    public int displayNotificationNumber;
    public UmengNotificationClickHandler clickHandler;
    public UmengMessageHandler messageHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setPushCheck(boolean check) {
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setAlias(String alias, String aliasType) {
        this.alias = alias;
        this.aliasType = aliasType;
    }

    /**
     * Drops the alias when it is the one kept.
     */
    public void deleteAlias(String alias, String aliasType) {
        if (alias != null && alias.equals(this.alias) && aliasType != null && aliasType.equals(this.aliasType)) {
            this.alias = null;
            this.aliasType = null;
        }
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    /**
     * Registers the device: the token is made once and handed to the callback.
     */
    public void enable(IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            // Unlike the real PushAgent, which gets its token by registering with Umeng's servers,
            // this one makes a random 32-hex-character token locally, once per instance, and calls
            // back at once on the calling thread.
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        if (callback != null) {
            callback.onRegistered(deviceToken);
        }
    }

    public void onAppStart() {
    }
}
