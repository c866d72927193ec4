// Stand-in for Bugsnag crash reporting: reports are logged, not sent.
package com.bugsnag.android;

import android.util.Log;

public class Bugsnag {
    public static void notify(Throwable exception) {
        Log.e("Bugsnag", "notify", exception);
    }
}
