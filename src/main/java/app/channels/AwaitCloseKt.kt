/*
 * Suspends until this channel closes and then runs the cleanup block; because the block sits in
 * finally, it also runs when the wait is cancelled.
 */
package app.channels

import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

suspend fun Channel<*>.awaitClose(block: () -> Unit): Unit {
    // Throws IllegalStateException unless the caller's Job is this very channel.
    coroutineContext[Job] !== this && error("awaitClose() can only be invoked from the producer context")
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}
