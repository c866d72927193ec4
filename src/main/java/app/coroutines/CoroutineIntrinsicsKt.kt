/*
 * Exposes the COROUTINE_SUSPENDED marker through a plain Any-returning function.
 */
package app.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

public fun coroutineSuspended(): Any {
    return COROUTINE_SUSPENDED
}
