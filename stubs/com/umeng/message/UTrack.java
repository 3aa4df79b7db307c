// Stand-in for the Umeng push SDK's UTrack (not served): click tracking that sends nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.a.a;

public class UTrack {
    private static UTrack instance;

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    /**
     * Empty here, so no click is recorded or sent, unlike Umeng's.
     */
    public void trackMsgClick(a message) {
    }
}
