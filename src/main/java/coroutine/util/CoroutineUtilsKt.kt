@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.util

import android.content.Context
import android.util.TypedValue
import java.io.Closeable
import java.util.Collections
import java.util.LinkedHashSet
import java.util.StringTokenizer
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.updateUndispatchedCompletion

/**
 * Creates a [CoroutineScope] with the given [CoroutineContext].
 * If context doesn't include [Job], a new job is added
 */
fun createScope(context: CoroutineContext): CoroutineScope {
    // A Job is added only when absent, so an existing parent Job still cancels this scope.
    val dispatcher = if (context[Job] == null) context + newEmptyJob() else context
    return CoroutineScope(dispatcher)
}

/**
 * Creates a new job with an optional [parent]
 */
@Suppress("FunctionName")
fun newEmptyJob(parent: Job? = null): CompletableJob = Job(parent)

/**
 * Awaits the completion of this task without blocking a thread
 * and returns its result.
 */
suspend fun <T> Task<T>.await(): T {
    if (isComplete) {
        // The task is already complete: throw its failure or return its result.
        val e = exception
        // A stored exception is checked before isCanceled, so a failed task is rethrown rather than
        // reported as cancelled.
        if (e != null) {
            throw e
        } else if (isCanceled) {
            throw kotlinx.coroutines.CancellationException("Task $this was cancelled normally.")
        } else {
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }

    // Wait for the task to complete in a non blocking way
    return suspendCancellableCoroutine { cont ->
        // Attach a listener to the completion of the task to resume it
        addOnCompleteListener(OnCompleteListener<T> { task ->
            val e = task.exception
            if (e == null) {
                // With no exception and isCanceled set, the continuation is cancelled, so the caller
                // gets a CancellationException.
                if (task.isCanceled) cont.cancel()
                else {
                    @Suppress("UNCHECKED_CAST")
                    cont.resume(task.result as T)
                }
            } else {
                cont.resumeWithException(e)
            }
        })
    }
}

/**
 * Cancels the [Job] of [context], if it has one
 *
 * @param context Current context
 * @param cause Why the job is cancelled
 */
fun cancelJob(context: CoroutineContext, cause: CancellationException? = null) {
    // Without a Job this does nothing, unlike cancelScope.
    context[Job]?.cancel(cause)
}

/**
 * Cancels a current [scope] with an optional [cause]. If [scope] doesn't contain a [Job]
 * in any of its keys, then an [IllegalStateException] is thrown
 *
 * @param scope Target scope
 * @param cause Why the scope is cancelled
 */
fun cancelScope(scope: CoroutineScope, cause: CancellationException? = null) {
    // cancel returns Unit, so the throw happens only when there is no Job.
    scope.coroutineContext[Job]?.cancel(cause)
        ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
}

/**
 * Closes this, adding a failure while closing to [cause] as a suppressed exception.
 */
inline fun Closeable?.closeFinally(cause: Throwable?) {
    when {
        this == null -> {}
        // With no earlier failure, an error from close propagates. Otherwise it is attached to
        // cause so the first failure is kept.
        cause == null -> close()
        else ->
            try {
                close()
            } catch (compressError: Throwable) {
                cause.addSuppressed(compressError)
            }
    }
}

/**
 * Runs [block] in a new [CoroutineScope], suspending the caller
 * until all the children of the scope are resolved
 */
suspend fun <R> runScoped(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

fun <T> failureResult(exception: Throwable): Result<T> = Result.failure<T>(exception)

/**
 * The result is truncated: 10dp at density 2.625 is 26.25, which becomes 26.
 */
fun Context.dpToPx(dp: Int): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

fun CoroutineContext.ensureActive() {
    get(Job)?.ensureActive()
}

fun Int.isFinishedState(): Boolean {
    // Only 1 and 2 count; every other value returns false.
    return this == 1 || this == 2
}

/**
 * "a=1, b, a=, c=x=y" gives {a:null, b:null}. "a=" loses its empty trailing part, overwriting the
 * earlier a. "c=x=y" has three parts and is dropped.
 */
fun parseKeyValues(string: String?): MutableMap<String, String?> {
    val map = HashMap<String,String?>()

    when {
        string.isNullOrEmpty() -> {
            return map
        }

        else -> {
            val stk = StringTokenizer(string, ",")
            while (stk.hasMoreTokens()) {
                val pair = "=".toPattern().split(stk.nextToken().trim())
                if (pair.size == 2) {
                    map[pair[0].trim()] = pair[1].trim()
                } else if (pair.size == 1) {
                    map[pair[0].trim()] = null
                }
            }
        }
    }

    return map
}

/**
 * Resumes [cont] with the result taken from [task]. When [direct] is set, [cont] is resumed
 * in place under the thread context of the continuation it wraps.
 */
internal fun <T> resumeWith(task: DispatchedTask<in T>, cont: Continuation<in T>, direct: Boolean) {
    val state = task.takeState()
    val exception = task.getExceptionalResult(state)
    @Suppress("UNCHECKED_CAST")
    val result: Result<T> = if (exception != null) failureResult(exception) else Result.success(task.getSuccessfulResult<T>(state) as T)

    if (direct) {
        @Suppress("UNCHECKED_CAST")
        val dispatched = cont as DispatchedContinuation<T>
        val delegate = dispatched.continuation
        val countOrElement = dispatched.countOrElement
        val context = delegate.context
        // The value from updateThreadContext is handed back to restoreThreadContext in finally,
        // even if resumeWith throws. This is skipped only when completion exists and
        // clearThreadContext() is false.
        val oldValue = updateThreadContext(context, countOrElement)
        val completion = if (oldValue !== NO_THREAD_ELEMENTS) delegate.updateUndispatchedCompletion(context, oldValue) else null
        try {
            dispatched.continuation.resumeWith(result)
        } finally {
            if (completion == null || completion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        cont.resumeWith(result)
    }
}

fun Double.roundToInt(): Int {
    require(!isNaN()) { "Cannot round NaN value." }

    return when {
        // Out-of-range values are clamped instead of wrapped: 3e9 gives Int.MAX_VALUE. Math.round
        // gives 2.5 → 3 and -2.5 → -2.
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        this < Int.MIN_VALUE -> Int.MIN_VALUE

        else -> Math.round(this).toInt()
    }
}

fun Float.roundToInt(): Int {
    require(!isNaN()) { "Cannot round NaN value." }

    // Math.round(Float) already returns Int and saturates at the Int bounds.
    return Math.round(this)
}

/**
 * Returns an immutable set containing only the specified object [element].
 */
fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)

/**
 * Returns an immutable set containing only the specified set elements.
 */
public inline fun <T> setOf(vararg elements: T): Set<T> {
    // Sizes 0 and 1 skip the LinkedHashSet. Larger inputs keep first-seen order and drop
    // duplicates.
    return when (elements.size) {
        0 -> emptySet()
        1 -> singletonSet(elements[0])
        else -> elements.toCollection(LinkedHashSet())
    }
}

@PublishedApi
internal fun Any?.throwOnFailure() {
    // This is the raw value of a result; it throws when it holds a failure
    Result.success(this).exceptionOrNull()?.let { throw it }
}
