/*
 * Reports app lock and unlock events to Firebase Analytics. Each call fetches the
 * FirebaseAnalytics instance for the given Context and logs an event whose bundle holds a single
 * true boolean keyed by the event's own name.
 */
package app.common

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AppLockAnalytics {

    fun logAppLocked(context: Context) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putBoolean("app_item_locked", true)
        firebaseAnalytics.logEvent("app_item_locked", bundle)
    }

    fun logAppUnlocked(context: Context) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putBoolean("app_item_unlocked", true)
        firebaseAnalytics.logEvent("app_item_unlocked", bundle)
    }

}
