/*
 * Callback for the app entering the foreground, with its activity, or the background.
 */
package lifecycle;

import android.app.Activity;

public interface AppStateListener {
    void onAppForegrounded(Activity activity);

    void onAppBackgrounded();
}
