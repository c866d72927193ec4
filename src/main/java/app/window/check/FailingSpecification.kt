@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.window.check

import androidx.window.core.Logger
import androidx.window.core.SpecificationComputer
import androidx.window.core.SpecificationComputer.VerificationMode
import androidx.window.core.WindowStrictModeException

/**
 * Result of a check that has failed. The exception is built at construction, so its stack trace
 * records where the failing check ran, not where a() is later called.
 */
internal class FailingSpecification<T : Any>(
    private val value: T,
    private val tag: String,
    private val message: String,
    private val logger: Logger,
    private val verificationMode: VerificationMode
) : SpecificationComputer<T>() {

    /**
     * The exception thrown in [VerificationMode.STRICT] mode. Its first two stack frames are
     * dropped.
     */
    private val exception: WindowStrictModeException = WindowStrictModeException(
        createMessage(value, message)
    ).also { e ->
        e.setStackTrace(e.stackTrace.drop(2).toTypedArray())
    }

    /**
     * Handles the failure at the setting defined by [VerificationMode]. In [VerificationMode.STRICT]
     * mode it will throw an exception. In [VerificationMode.LOG] mode it will print. In
     * [VerificationMode.QUIET] type setting, it will return `null`.
     */
    override fun compute(): T? {
        when (verificationMode) {
            VerificationMode.STRICT -> {
                throw exception
            }
            VerificationMode.LOG -> {
                logger.debug(tag, createMessage(value, message))
            }
            VerificationMode.QUIET -> {
                // do nothing
            }
        }
        // LOG and QUIET both yield null, and STRICT never reaches this line.
        return null
    }

    /**
     * Once failed, later conditions are not evaluated and the first failure message is kept.
     */
    override fun require(message: String, condition: (T) -> Boolean): SpecificationComputer<T> {
        return this
    }
}
