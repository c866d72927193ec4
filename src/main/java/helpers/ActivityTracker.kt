package helpers

import android.app.Activity
import java.lang.ref.WeakReference

/** Remembers the activity that was resumed last. */
object ActivityTracker {
    var current: WeakReference<Activity>? = null

    fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }
}
