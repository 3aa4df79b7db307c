/*
 * Adds the time of the last finished refresh to the pull header text, recorded in refreshComplete
 * and formatted as hours and minutes.
 */
package com.soltevel.library.customizeView.ptr;

import android.content.Context;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A PtrFrameLayout whose pull hint also tells when the list was last refreshed, once an owner
 * object is set for that time.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {
    private Object lastUpdateTimeRelateObject;
    /**
     * Zero until the first refreshComplete, so no time is shown before a refresh has finished.
     */
    private long lastUpdateTime;

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The owner whose refreshes are timed; without it no time is shown.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        this.lastUpdateTimeRelateObject = object;
    }

    @Override
    public void refreshComplete() {
        // Taken before the superclass call, which ends the refresh and slides the header away.
        lastUpdateTime = System.currentTimeMillis();
        super.refreshComplete();
    }

    @Override
    protected String getPullText(boolean overThreshold) {
        String text = super.getPullText(overThreshold);
        if (lastUpdateTimeRelateObject == null || lastUpdateTime == 0) {
            return text;
        }
        // Example: the base text, two spaces, the label and a 24-hour time such as 09:05; no date
        // is shown, so a refresh on an earlier day shows only its time of day.
        return text + "  上次更新 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(lastUpdateTime));
    }
}
