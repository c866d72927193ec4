package tracking

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs that the page with the locked-app list was shown. */
object PageTracker {
    @JvmStatic
    fun track(activity: Activity) {
        FirebaseAnalytics.getInstance(activity).logEvent("app_lock_page", Bundle())
    }
}
