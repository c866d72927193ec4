package app.window.check

import androidx.window.core.SpecificationComputer
import androidx.window.core.SpecificationComputer.VerificationMode

internal class PassingSpecification<T : Any>(
    private val value: T,
    private val tag: String,
    private val verificationMode: VerificationMode,
    private val logger: Logger
) : SpecificationComputer<T>() {
    override fun a(): T = value

    /**
     * A false condition returns a failing result with this message, and later checks in the chain
     * are skipped.
     */
    override fun c(message: String, condition: (T) -> Boolean): SpecificationComputer<T> {
        return if (condition(value)) {
            this
        } else {
            FailingSpecification(value, tag, message, logger, verificationMode)
        }
    }
}
