/*
 * Turns per-activity resumes and memory-trim signals into single foreground and background calls
 * on an AppStateListener. The inForeground flag means that moving between activities while visible
 * reports nothing. It acts only once registered on the application both as activity lifecycle
 * callbacks and as component callbacks, and all the other callbacks are left empty.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The app comes to the foreground when an activity resumes while its UI was hidden, and goes to
 * the background when the system reports the UI hidden (onTrimMemory).
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    private final AppStateListener listener;
    private boolean inForeground;

    public LifecycleCallbacks(AppStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resume while already in the foreground, such as switching between activities, is not
        // reported again.
        if (!inForeground) {
            inForeground = true;
            listener.onAppForegrounded(activity);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Other trim levels are ignored. A repeated UI_HIDDEN before the next resume finds the
        // flag already false and stays silent.
        if (level == TRIM_MEMORY_UI_HIDDEN && inForeground) {
            inForeground = false;
            listener.onAppBackgrounded();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
