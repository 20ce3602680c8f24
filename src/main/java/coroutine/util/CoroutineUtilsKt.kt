@file:JvmName("CoroutineUtilsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.util.TypedValue
import app.channels.ReceiveChannel
import app.layout.FontInfo
import app.layout.FontTable
import app.layout.Glyph
import app.layout.GlyphBox
import app.layout.LayoutBox
import app.layout.LayoutContext
import app.layout.Metrics
import app.layout.TextLayout
import app.layout.VerticalBox
import java.io.Closeable
import java.util.Collections
import java.util.LinkedHashSet
import java.util.StringTokenizer
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted as interceptedContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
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
    val scopeContext = if (context[Job] == null) context + newEmptyJob() else context
    return CoroutineScope(scopeContext)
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
            } catch (closeError: Throwable) {
                cause.addSuppressed(closeError)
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
            val tokenizer = StringTokenizer(string, ",")
            while (tokenizer.hasMoreTokens()) {
                val pair = "=".toPattern().split(tokenizer.nextToken().trim())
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

/*
 * Shared static helpers: exception idioms, continuation intercepting, delimiter building
 * and small collection utilities.
 */

/**
 * An exception is never recorded as suppressed in itself.
 */
fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        this.addSuppressed(exception)
    }
}

/**
 * A null cause passes null to the channel and a CancellationException is passed as is. Any
 * other cause is wrapped, with the original kept as its cause.
 */
fun cancelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) {
    var cancellationException: CancellationException? = null
    if (cause != null) {
        if (cause is CancellationException) {
            cancellationException = cause
        }

        if (cancellationException == null) {
            cancellationException = CancellationException("Channel was consumed, consumer had failed")
            cancellationException.initCause(cause)
        }
    }

    channel.cancel(cancellationException)
}

/**
 * The message goes through String.format, so a literal percent sign in it must be doubled.
 */
fun check(condition: Boolean, format: String, vararg args: Any?) {
    if (!condition) {
        throw IllegalStateException(String.format(format, *args))
    }
}

/**
 * Follows getBaseContext links from the given context and throws IllegalStateException if the
 * chain ends without reaching an Application.
 */
fun findApplication(context: Context): Application {
    if (context is Application) {
        return context
    }

    var current: Context? = context
    while (current is ContextWrapper) {
        current = current.baseContext
        if (current is Application) {
            return current
        }
    }

    val message = StringBuilder()
    message.append("Could not find an Application in the given context: ")
    message.append(context)
    throw IllegalStateException(message.toString())
}

/**
 * Clamps into [min, max]: coerceIn(15, 0, 10) is 10 and coerceIn(-3, 0, 10) is 0. min > max
 * throws IllegalArgumentException.
 */
fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) {
        val message = StringBuilder()
        message.append("Cannot coerce value to an empty range: maximum ")
        message.append(maximumValue)
        message.append(" is less than minimum ")
        message.append(minimumValue)
        message.append('.')
        throw IllegalArgumentException(message.toString())
    }
    if (this < minimumValue) {
        return minimumValue
    }
    if (this > maximumValue) {
        return maximumValue
    }
    return this
}

/** Builds a box for the symbol that is at least `minHeight` tall. */
fun createDelimiter(symbol: String, environment: LayoutContext, minHeight: Float): LayoutBox {
    val style: Int = environment.style
    val fontTable = environment.font as FontTable
    var glyph: Glyph = fontTable.getChar(symbol, style)
    val metrics: Metrics = glyph.metrics
    var height = metrics.height
    var depth = metrics.depth
    var total: Float
    // switch to larger variants of the glyph until it is tall enough
    while (true) {
        total = height + depth
        // Stops when tall enough or when hasNextLarger(glyph) is false; total keeps the last
        // measured height.
        if (!(total < minHeight) || !fontTable.hasNextLarger(glyph)) {
            break
        }
        glyph = fontTable.getNextLarger(glyph, style)
        val largerMetrics: Metrics = glyph.metrics
        height = largerMetrics.height
        depth = largerMetrics.depth
    }
    if (total >= minHeight) {
        return GlyphBox(glyph)
    }
    // Still too short after the last variant: build from pieces if the font defines them,
    // otherwise return the last glyph as is.
    if (FontTable.fonts[glyph.fontId].getExtension(glyph.character) != null) {
        // assemble the symbol from its extension pieces
        val stack = VerticalBox()
        val typeface: Typeface = glyph.typeface
        val fontId: Int = glyph.fontId
        val size: Float = FontTable.getSizeFactor(style)
        // Codes are read as top, middle, repeat, bottom, and -1 marks an absent piece.
        val pieceCodes: IntArray = FontTable.fonts[fontId].getExtension(glyph.character)
        val pieces = arrayOfNulls<Glyph>(pieceCodes.size)
        for (index in pieceCodes.indices) {
            if (pieceCodes[index] == -1) {
                pieces[index] = null
            } else {
                val code = pieceCodes[index].toChar()
                val fontInfo: FontInfo = FontTable.fonts[fontId]
                val charMap: HashMap<Char, Char>? = fontInfo.unicode
                val charMetrics: FloatArray
                // Without a char map the code indexes the metrics table directly; with one it is
                // mapped first.
                if (charMap == null) {
                    charMetrics = fontInfo.metrics[code.code]
                } else {
                    charMetrics = fontInfo.metrics[charMap[code]!!.code]
                }
                val pieceMetrics = Metrics(charMetrics[0], charMetrics[1], charMetrics[2], charMetrics[3],
                        size * TextLayout.PIXELS_PER_POINT, size)
                pieces[index] = Glyph(code, typeface, fontId, pieceMetrics)
            }
        }
        val top = pieces[0]
        val middle = pieces[1]
        val repeat = pieces[2]
        val bottom = pieces[3]
        if (top != null) {
            stack.add(GlyphBox(top))
        }
        val hasMiddle = middle != null
        if (hasMiddle) {
            stack.add(GlyphBox(middle))
        }
        if (bottom != null) {
            stack.add(GlyphBox(bottom))
        }
        val repeatBox = GlyphBox(repeat)
        // Repeat boxes are added until height + depth exceeds minHeight. With top and bottom, one
        // goes after the top and, if a middle exists, another before the bottom, so both sides grow
        // evenly. With only a bottom it goes first; otherwise it is appended.
        while (stack.height + stack.depth <= minHeight) {
            if (top != null && bottom != null) {
                stack.add(1, repeatBox)
                if (hasMiddle) {
                    stack.add(stack.children.size - 1, repeatBox)
                }
                continue
            }
            if (bottom != null) {
                stack.add(0, repeatBox)
                continue
            }
            stack.add(repeatBox)
        }
        return stack
    }
    return GlyphBox(glyph)
}

/**
 * Each body tracks its state in label: the first resume runs the block, the second returns the
 * resumed value, and any further resume throws.
 */
fun <R, T> (suspend R.() -> T).createCoroutineUnchecked(receiver: R, completion: Continuation<T>): Continuation<Unit> =
    // The variant without its own context is used only when completion's context equals
    // EmptyCoroutineContext.INSTANCE.
    createCoroutineUnintercepted(receiver, completion)

/**
 * The range excludes to. to == Integer.MIN_VALUE returns IntRange's EMPTY, since to - 1 would
 * wrap around to Integer.MAX_VALUE.
 */
fun Int.downToRange(to: Int): IntRange {
    if (to <= Int.MIN_VALUE) {
        return IntRange.EMPTY
    }
    return IntRange(this, to - 1)
}

internal fun <T> Continuation<T>.getCancellableContinuation(): CancellableContinuationImpl<T> {
    if (this !is DispatchedContinuation<T>) {
        return CancellableContinuationImpl(this, 1)
    }
    var reusable = claimReusableCancellableContinuation()
    // A continuation from a DispatchedContinuation is reused only when one is claimed and its
    // state resets; otherwise a new one is created with mode 2.
    if (reusable == null || !reusable.resetStateReusable()) {
        reusable = null
    }

    return reusable ?: CancellableContinuationImpl(this, 2)
}

/** Returns the intercepted continuation, caching it on the continuation impl. */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    // Interception happens once. The result, or the continuation itself when the context has no
    // interceptor, is cached by ContinuationImpl.intercepted() for later calls.
    interceptedContinuation()

/**
 * Inverse of wrapResult for failures: a CompletedExceptionally yields a failure built from its
 * exception, and other values pass through.
 */
fun <T> Any?.recoverResult(continuation: Continuation<T>): Any? =
    if (this is CompletedExceptionally) createFailure(cause) else this

/**
 * Any throwable from creating or starting the coroutine is delivered to completion instead of
 * being thrown to the caller.
 */
@OptIn(InternalCoroutinesApi::class)
fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>, onCancellation: ((Throwable) -> Unit)? = null) {
    try {
        CoroutineStart.DEFAULT(this, receiver, completion)
    } catch (error: Throwable) {
        completion.resumeWith(Result.failure(error))
    }
}

fun <A, B> A.toKeyValuePair(that: B): Pair<A, B> = Pair(this, that)

/**
 * The map must not be empty; an empty one throws NoSuchElementException. Only the first entry
 * is kept, and the result is immutable.
 */
fun <K, V> Map<out K, V>.singleEntryMap(): Map<K, V> {
    val entry = entries.iterator().next()
    return Collections.singletonMap(entry.key, entry.value)
}

/**
 * Failures become a CompletedExceptionally holding the exception. Successes are wrapped with
 * onCancellation only when it is non-null.
 */
fun <T> Any?.wrapResult(onCancellation: ((Throwable) -> Unit)?): Any? {
    var result = this
    val exception = if (this is Result.Failure) this.exception else null
    if (exception == null) {
        if (onCancellation != null) {
            result = CompletedWithCancellation(result, onCancellation)
        }
    } else {
        result = CompletedExceptionally(exception, false)
    }

    return result
}

/**
 * Negative input is returned unchanged, and values below 3 get one added. Below 2^30 the size
 * is chosen so the count fits under a 0.75 load factor: 3 gives 5 and 12 gives 17. Larger
 * values saturate at Integer.MAX_VALUE.
 */
fun expandCapacity(currentCapacity: Int): Int {
    var capacity = currentCapacity
    if (capacity >= 0) {
        if (capacity < 3) {
            ++capacity
        } else if (capacity < 1073741824) {
            capacity = (capacity.toFloat() / 0.75f + 1.0f).toInt()
        } else {
            capacity = Int.MAX_VALUE
        }
    }

    return capacity
}

/**
 * On ties returns a.
 */
fun minLong(a: Long, b: Long): Long {
    val min: Long
    if (a > b) {
        min = b
    } else {
        min = a
    }

    return min
}
