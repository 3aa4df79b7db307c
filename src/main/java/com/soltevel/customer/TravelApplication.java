/*
 * Runs once at process start: records itself as the shared Context, initialises the image loader
 * if needed, then configures and starts push handling in one chained call.
 */
package com.soltevel.customer;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.soltevel.customer.push.PushManager;

/**
 * The application: sets up the image loader and push, and serves as the app-wide Context.
 */
public class TravelApplication extends Application {
    private static TravelApplication instance;

    public static TravelApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the push setup below; until onCreate has run, getInstance returns null.
        instance = this;
        // The loader is a process-wide singleton, so it is set up only once.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        PushManager.getInstance().setNotificationNumber(5).setClickHandler().setMessageHandler().onAppStart();
    }
}
