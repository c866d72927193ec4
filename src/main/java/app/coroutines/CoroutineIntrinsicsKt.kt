package app.coroutines

import kotlin.coroutines.intrinsics.CoroutineSingletons

public fun coroutineSuspended(): Any {
    // A suspend function returning this marker tells its caller it suspended and will resume
    // later.
    return CoroutineSingletons.COROUTINE_SUSPENDED
}
