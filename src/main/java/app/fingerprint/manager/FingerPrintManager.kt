/*
 * Wraps FingerprintManagerCompat. initialize records whether hardware and an enrolled fingerprint
 * exist, authenticate runs one scan session that reports to a FingerPrintApi.Callback, and cancel
 * stops the most recent session. initialize must run before authenticate, because available starts
 * false and authenticate otherwise reports only onFailure. Each authenticate call stores its
 * CancellationSignal in signal and replaces the previous one.
 */
package app.fingerprint.manager

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.util.Log
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import app.fingerprint.api.FingerPrintApi

/**
 * Scans fingerprints with the platform sensor.
 */
class FingerPrintManager(context: Context) {
    private val manager = FingerprintManagerCompat.from(context)
    private var debugMode = false
    private var available = false
    private var signal: CancellationSignal? = null

    fun setDebugMode(debugMode: Boolean) {
        this.debugMode = debugMode
    }

    fun initialize() {
        available = manager.isHardwareDetected && manager.hasEnrolledFingerprints()
    }

    /**
     * Scans until a match, an error or maxTimes misses.
     */
    fun authenticate(maxTimes: Int, callback: FingerPrintApi.Callback) {
        if (!available) return callback.onFailure()
        var left = maxTimes
        val cancel = CancellationSignal().also { signal = it }
        manager.authenticate(null, 0, cancel, object : FingerprintManagerCompat.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) =
                callback.onSuccess()

            override fun onAuthenticationFailed() {
                // left counts down from maxTimes. With 3, the first two misses report 2 and 1, and
                // the third cancels and reports onError(true). A maxTimes of 0 or 1 ends at the
                // first miss.
                if (--left > 0) return callback.onNotMatched(left)
                cancel.cancel()
                callback.onError(true)
            }

            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                if (debugMode) Log.d("FingerPrintManager", "error $errMsgId: $errString")
                // Errors that arrive after this session was cancelled are ignored. The flag is
                // true only for the temporary or permanent lockout codes.
                if (!cancel.isCanceled) callback.onError(
                    errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT ||
                        errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT
                )
            }
        }, null)
    }

    fun cancel() {
        signal?.cancel()
        signal = null
    }
}
