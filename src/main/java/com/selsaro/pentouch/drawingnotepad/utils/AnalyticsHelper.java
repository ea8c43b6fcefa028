package com.selsaro.pentouch.drawingnotepad.utils;

import android.content.Context;
import android.util.Log;

/**
 * Records the user's taps in the log. One instance serves the whole app.
 */
public class AnalyticsHelper {
    private static AnalyticsHelper analyticsHelper;

    public static AnalyticsHelper getAnalyticsHelper(Context context) {
        if (analyticsHelper == null) {
            analyticsHelper = new AnalyticsHelper();
        }
        return analyticsHelper;
    }

    public void logTapEvent(String event) {
        Log.i("AnalyticsHelper", "tap: " + event);
    }
}
