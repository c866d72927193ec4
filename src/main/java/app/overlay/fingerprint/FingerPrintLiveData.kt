/*
 * Turns fingerprint authentication into LiveData: the manager is initialized at construction,
 * authentication runs while at least one observer is active and is cancelled when the last one
 * leaves, and every outcome is posted as a FingerPrintResultData.
 */
package app.overlay.fingerprint

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.fingerprint.api.FingerPrintApi
import app.fingerprint.manager.FingerPrintManager
import com.bugsnag.android.Bugsnag

class FingerPrintLiveData(context: Context) : MutableLiveData<FingerPrintResultData>(),
    FingerPrintApi.ErrorHandler {
    private val fingerPrintManager = FingerPrintManager(context)
    init {
        // Init errors go to Bugsnag rather than propagating, so construction never throws from
        // here.
        try {
            fingerPrintManager.setDebugMode(true)
            fingerPrintManager.initialize()
        } catch (e: Exception) {
            Bugsnag.notify(e)
        }
    }

    override fun onError(e: Throwable?) {
        // A null throwable or a null message becomes an empty error message.
        postValue(FingerPrintResultData.createError(e?.message ?: ""))

    }

    override fun onActive() {
        super.onActive()

        // postValue is used because it can be called from any thread.
        fingerPrintManager.authenticate(3, object : FingerPrintApi.Callback {
            override fun onSuccess() {
                postValue(FingerPrintResultData.createSuccess())
            }

            override fun onError(flag: Boolean) {
                postValue(FingerPrintResultData.createError("Fingerprint error"))
            }

            override fun onFailure() {
                postValue(FingerPrintResultData.createError("Fingerprint error"))
            }

            override fun onNotMatched(availableTimes: Int) {
                postValue(FingerPrintResultData.createNotMatched(availableTimes))
            }

        })
    }

    override fun onInactive() {
        super.onInactive()
       fingerPrintManager.cancel()
    }
}
