// startUndispatchedOrReturn and continuationDebugString use kotlinx.coroutines internals
// (ScopeCoroutine, CompletedExceptionally, DispatchedContinuation and the job state helpers).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import com.rd.animation.type.AnimationType
import com.rd.draw.data.Indicator
import com.rd.draw.data.Orientation
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.random.Random
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow as flowChannelFlow
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

var thread: Thread? = null

fun <T> channelFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = flowChannelFlow(block)

/**
 * Accepts radixes 2 through 36, the ten digits plus the Latin letters; 37 or 1 throws.
 */
fun checkRadix(radix: Int): Int {
    if (radix !in 2..36) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
    return radix
}

// Puts a full alpha channel in front of an RGB value; returns the value unchanged if it can't be parsed.
fun opaqueColor(color: Int): Int =
    try {
        // 0x123456 becomes "#FF123456" and parses to 0xFF123456. A value above 0xFFFFFF, or a
        // negative one, formats to more than six digits, fails to parse and is returned as is.
        Color.parseColor("#FF" + String.format("%06x", color))
    } catch (e: IllegalArgumentException) {
        color
    }

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // The identity check also makes two nulls equal; a null sorts before any non-null value.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    // Assumes a and b are comparable with each other; mismatched types throw ClassCastException.
    return (a as Comparable<Any>).compareTo(b)
}

fun newDefaultInstance(): Random = Random.Default

fun charsMatch(thisChar: Char, otherChar: Char, ignoreCase: Boolean): Boolean {
    if (thisChar == otherChar) return true
    if (!ignoreCase) return false

    // Comparing both the upper and the lower forms catches characters whose case mappings don't
    // round-trip, which a single uppercase comparison would miss.
    val thisUpper = Character.toUpperCase(thisChar)
    val otherUpper = Character.toUpperCase(otherChar)
    return thisUpper == otherUpper ||
            Character.toLowerCase(thisUpper) == Character.toLowerCase(otherUpper)
}

fun classSimpleName(instance: Any): String = instance.javaClass.simpleName

fun coordinate(indicator: Indicator?, position: Int): Int {
    if (indicator == null) return 0
    // Picks the coordinate along the indicator's own axis; a null indicator gives 0.
    return if (indicator.orientation == Orientation.HORIZONTAL) {
        xCoordinate(indicator, position)
    } else {
        yCoordinate(indicator, position)
    }
}

/**
 * Uses the identity hash, so a class that overrides hashCode still gets a per-object value.
 */
fun hexAddress(instance: Any): String = Integer.toHexString(System.identityHashCode(instance))

// Offset of the dot at the given position along the indicator's own axis.
fun positionCoordinate(indicator: Indicator, position: Int): Int {
    val count = indicator.count
    val radius = indicator.radius
    val stroke = indicator.stroke
    val padding = indicator.padding
    var offset = 0
    // With radius 6, stroke 2 and padding 8, dot 0 centers at 7, offset becomes 22 and dot 1
    // centers at 29. Centers step by 2·radius + 2·(stroke/2) + padding.
    for (index in 0 until count) {
        val halfStroke = stroke / 2
        val center = radius + halfStroke + offset
        if (position == index) return center
        offset = radius + padding + halfStroke + center
    }
    // Reached only when position falls outside 0 until count. It returns the offset past the last
    // dot, plus one diameter for DROP.
    return if (indicator.animationType == AnimationType.DROP) offset + radius * 2 else offset
}

fun xCoordinate(indicator: Indicator?, position: Int): Int {
    if (indicator == null) return 0
    var x: Int
    if (indicator.orientation == Orientation.HORIZONTAL) {
        x = positionCoordinate(indicator, position)
    } else {
        // Across the axis a dot sits at its radius, tripled for DROP, so a vertical indicator's x
        // ignores position.
        x = indicator.radius
        if (indicator.animationType == AnimationType.DROP) {
            x *= 3
        }
    }
    // paddingLeft applies in both orientations, just as paddingTop does for y.
    return x + indicator.paddingLeft
}

fun yCoordinate(indicator: Indicator?, position: Int): Int {
    if (indicator == null) return 0
    var y: Int
    if (indicator.orientation == Orientation.HORIZONTAL) {
        y = indicator.radius
        if (indicator.animationType == AnimationType.DROP) {
            y *= 3
        }
    } else {
        y = positionCoordinate(indicator, position)
    }
    return y + indicator.paddingTop
}

@OptIn(InternalCoroutinesApi::class)
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) =
    kotlinx.coroutines.handleCoroutineException(context, exception)

/**
 * toHexString gives unsigned hex without leading zeros: 0xFF00FF00 gives "#ff00ff00", but 0x00FF00
 * gives "#ff00".
 */
fun toColorHex(color: Int): String = "#" + Integer.toHexString(color)

/**
 * Density-independent pixels to pixels with the system display metrics, unrounded: 18 at density
 * 2.0 gives 36.0.
 */
fun toPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)

fun fontColored(text: String, color: String): String {
    val builder = StringBuilder().append("<font color=").append("\"").append(color).append("\"")
        .append(">")
    var body = text
    // Only one leading newline is removed, so "\n\nHi" keeps one.
    if (body.startsWith("\n") && body.length >= 1) {
        body = body.substring(1)
    }
    return builder.append(body).append("</font>").toString()
}

/**
 * Space separators such as the no-break space count as blank even though Character.isWhitespace
 * rejects them.
 */
fun isBlankChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

fun positiveMod(value: Int, divisor: Int): Int {
    val remainder = value % divisor
    // -7 with divisor 3 gives -1 from %, which shifts to 2. Assumes a positive divisor; zero
    // throws ArithmeticException.
    return if (remainder < 0) remainder + divisor else remainder
}

fun randomInRange(random: Random, range: IntRange): Int {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    // nextInt's upper bound is exclusive, so last + 1 is used unless it would overflow. Then the
    // range shifts down one and back up, so 1..Int.MAX_VALUE draws from 0 until MAX and adds 1.
    // The full Int range uses plain nextInt().
    return if (range.last < Int.MAX_VALUE) {
        random.nextInt(range.first, range.last + 1)
    } else if (range.first > Int.MIN_VALUE) {
        random.nextInt(range.first - 1, range.last) + 1
    } else {
        random.nextInt()
    }
}

/**
 * Exact, case-sensitive comparison, so "get" counts as permitting a body.
 */
fun permitsRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"

// Holds nothing, a single element, or an ArrayList once there are two or more.
@Suppress("UNCHECKED_CAST")
fun appendElement(current: Any?, element: Any?): Any? {
    // Callers must keep the returned value, because the first two appends return a different
    // object. A current value that is itself an ArrayList is treated as the list form.
    return when (current) {
        null -> element
        is ArrayList<*> -> {
            (current as ArrayList<Any?>).add(element)
            current
        }
        else -> {
            val list = ArrayList<Any?>(4)
            list.add(current)
            list.add(element)
            list
        }
    }
}

@Throws(IOException::class)
fun readFully(reader: Reader): String {
    val writer = StringWriter()
    val buffer = CharArray(8192)
    // Reads up to 8192 chars at a time until read returns -1. The reader is left open.
    var read = reader.read(buffer)
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}

@Suppress("UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")
fun <T, R> startUndispatchedOrReturn(
    scope: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // Invoking the suspend block as a function of receiver and continuation, with the scope as
    // continuation, runs it at once in the caller's thread until its first suspension.
    val result: Any? = try {
        (block as (R, Continuation<T>) -> Any?).invoke(receiver, scope)
    } catch (e: Throwable) {
        // A throw becomes a CompletedExceptionally state, so it goes through makeCompletingOnce like
        // a normal result.
        CompletedExceptionally(e)
    }
    // A suspended block completes the scope itself later, when it resumes.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = scope.makeCompletingOnce(result)
    // When makeCompletingOnce answers COMPLETING_WAITING_CHILDREN, the caller suspends instead of
    // getting a value.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    // A failure, whether thrown by the block or already held in the final state, is rethrown to
    // the caller.
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

fun continuationDebugString(continuation: Continuation<*>): String {
    // DispatchedContinuation has its own descriptive toString. Other continuations get their
    // toString plus the hex identity hash, and the class name stands in if toString throws.
    if (continuation is DispatchedContinuation) return continuation.toString()
    return runCatching { "$continuation@${hexAddress(continuation)}" }
        .getOrElse { "${continuation.javaClass.name}@${hexAddress(continuation)}" }
}
