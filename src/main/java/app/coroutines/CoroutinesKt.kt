/*
 * Exposes the COROUTINE_SUSPENDED entry of CoroutineSingletons and declares a private suspend
 * helper whose body only throws NotImplementedError.
 */
package app.coroutines

import kotlin.coroutines.Continuation

val COROUTINE_SUSPENDED: Any
    get() = CoroutineSingletons.COROUTINE_SUSPENDED

private suspend fun <T> suspendCoroutineUninterceptedOrReturn(block: (Continuation<T>) -> Any?): T =
    throw NotImplementedError("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic")
