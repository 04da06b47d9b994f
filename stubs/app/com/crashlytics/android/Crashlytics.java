/*
 * Stand-in for the Crashlytics crash-report SDK, which is not served: start(Context) only logs
 * that it was called and reports nothing.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public class Crashlytics {

    public static void start(Context context) {
        Log.i("Crashlytics", "start: crash reports are not sent (stand-in)");
    }
}
