package app.fingerprint.api

interface FingerPrintApi {
    interface ErrorHandler {
        fun onError(e: Throwable?)
    }

    interface Callback {
        fun onSuccess()

        /**
         * flag: no more attempts are allowed, by the sensor or after the last miss.
         */
        fun onError(flag: Boolean)

        /**
         * No sensor or no enrolled fingerprint, so nothing was scanned.
         */
        fun onFailure()

        fun onNotMatched(availableTimes: Int)
    }
}
