/*
 * Lazily creates one PushAgent setup for the whole app and exposes its options as chainable calls
 * that return the manager. The agent is fetched in the private constructor from the application
 * instance, so TravelApplication.getInstance() must be available before the first getInstance()
 * call; enable() registers with registerCallback.
 */
package com.soltevel.customer.push;

import android.content.Context;

import com.soltevel.customer.TravelApplication;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;

public class PushManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built manager to
     * other threads.
     */
    private static volatile PushManager instance;
    private PushAgent pushAgent;
    public IUmengRegisterCallback registerCallback = new RegisterCallback(this);
    public IUmengUnregisterCallback unregisterCallback = new UnregisterCallback(this);

    private PushManager() {
        initPushAgent(TravelApplication.getInstance());
    }

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    private void initPushAgent(Context context) {
        pushAgent = PushAgent.getInstance(context);
        pushAgent.setPushCheck(true);
    }

    public PushManager setNotificationNumber(int number) {
        // Zero or negative counts fall back to 5: setNotificationNumber(3) shows 3, while
        // setNotificationNumber(0) shows 5.
        if (number > 0) {
            pushAgent.setDisplayNotificationNumber(number);
        } else {
            pushAgent.setDisplayNotificationNumber(5);
        }
        return this;
    }

    public PushManager setAlias(String alias, String aliasType) {
        pushAgent.setAlias(alias, aliasType);
        return this;
    }

    public PushManager setClickHandler() {
        pushAgent.setNotificationClickHandler(new NotificationClickHandler());
        return this;
    }

    public PushManager deleteAlias(String alias, String aliasType) {
        // Exceptions from deleteAlias are caught and printed, so the call chain continues.
        try {
            pushAgent.deleteAlias(alias, aliasType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public PushManager setMessageHandler() {
        pushAgent.setMessageHandler(new PushMessageHandler());
        return this;
    }

    public PushManager enable() {
        pushAgent.enable(registerCallback);
        return this;
    }

    public void onAppStart() {
        pushAgent.onAppStart();
    }
}
