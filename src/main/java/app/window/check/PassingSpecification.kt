/*
 * Represents a value that has met every check so far: compute returns it unchanged. require tests
 * each new condition, returning this on success and a FailingSpecification carrying the message,
 * tag, logger and mode on the first failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.window.check

import androidx.window.core.Logger
import androidx.window.core.SpecificationComputer
import androidx.window.core.SpecificationComputer.VerificationMode

internal class PassingSpecification<T : Any>(
    private val value: T,
    private val tag: String,
    private val verificationMode: VerificationMode,
    private val logger: Logger
) : SpecificationComputer<T>() {
    override fun compute(): T = value

    override fun require(message: String, condition: (T) -> Boolean): SpecificationComputer<T> {
        return if (condition(value)) {
            this
        } else {
            FailingSpecification(value, tag, message, logger, verificationMode)
        }
    }
}
