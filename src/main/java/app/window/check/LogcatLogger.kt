/*
 * Sends each debug message from the window library's Logger to Logcat at debug level.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.window.check

import android.util.Log
import androidx.window.core.Logger

internal object LogcatLogger : Logger {
    override fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
