/*
 * Immutable result of one fingerprint attempt, built through the three factories: success, not
 * matched with the remaining count, or error with a message; the two flags are derived from the
 * result kind.
 */
package app.overlay.fingerprint

import com.example.newapp.lock.demo.overlay.activity.FingerPrintResult

data class FingerPrintResultData(
    val fingerPrintResult: FingerPrintResult,
    val availableTimes: Int = 0,
    private val errorMessage: String = ""
) {
    /**
     * NOT_MATCHED and ERROR both count as failure.
     */
    val isFailure : Boolean
        get() = fingerPrintResult != FingerPrintResult.SUCCESS

    val isSuccess : Boolean
        get() = fingerPrintResult == FingerPrintResult.SUCCESS

    companion object {
        fun createSuccess() : FingerPrintResultData =
            FingerPrintResultData(FingerPrintResult.SUCCESS)
        fun createNotMatched(availableTimes: Int) : FingerPrintResultData =
            FingerPrintResultData(FingerPrintResult.NOT_MATCHED, availableTimes)

        fun createError(errorMessage: String) : FingerPrintResultData =
            FingerPrintResultData(FingerPrintResult.ERROR, 0, errorMessage)
    }
}
