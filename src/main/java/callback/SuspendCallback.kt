/*
 * Declares a callback that takes an untyped input, either directly or as a suspending call.
 */
package callback

interface SuspendCallback {
    fun accept(input: Any?)
    suspend fun handle(input: Any?)
}
