package app.util

import android.graphics.Color
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow as flowChannelFlow

var thread: Thread? = null

fun <T> channelFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = flowChannelFlow(block)

fun checkRadix(radix: Int): Int {
    if (radix !in 2..36) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
    return radix
}

// Puts a full alpha channel in front of an RGB value; returns the value unchanged if it can't be parsed.
fun opaqueColor(color: Int): Int =
    try {
        // %06x pads to six digits, so 0x123456 becomes #FF123456. Negative or wider values give
        // eight digits, which parseColor rejects, so the input is returned.
        Color.parseColor("#FF" + String.format("%06x", color))
    } catch (e: IllegalArgumentException) {
        color
    }

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // The identity check also covers both values being null. A single null sorts before any
    // non-null value.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any>).compareTo(b)
}

fun newDefaultInstance(): sh.j1_2 =
    if (sh.k2_2.u == null) sh.k2_2() else pb.c_2(23)

fun charsMatch(thisChar: Char, otherChar: Char, ignoreCase: Boolean): Boolean {
    if (thisChar == otherChar) return true
    if (!ignoreCase) return false

    val thisUpper = Character.toUpperCase(thisChar)
    val otherUpper = Character.toUpperCase(otherChar)
    // The lowercase check catches characters whose uppercase forms differ but whose lowercase
    // forms agree.
    return thisUpper == otherUpper ||
            Character.toLowerCase(thisUpper) == Character.toLowerCase(otherUpper)
}

fun classSimpleName(obj: Any): String = obj.javaClass.simpleName

fun coordinate(indicator: sg.a_2?, position: Int): Int {
    if (indicator == null) return 0
    return if (indicator.b() == sg.b_2.HORIZONTAL) {
        xCoordinate(indicator, position)
    } else {
        yCoordinate(indicator, position)
    }
}

fun hexAddress(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))

// Offset of the dot at the given position along the indicator's own axis.
fun positionCoordinate(indicator: sg.a_2, position: Int): Int {
    val count = indicator.s
    val radius = indicator.c
    val stroke = indicator.i
    val padding = indicator.d
    var offset = 0
    for (index in 0 until count) {
        val halfStroke = stroke / 2
        val center = radius + halfStroke + offset
        if (position == index) return center
        offset = androidx.appcompat.widget.d_2.a(radius, padding, halfStroke, center)
    }
    // A position outside 0 until count falls through to the total length. DROP adds one more
    // diameter after the last dot.
    return if (indicator.a() == pg.a_2.DROP) offset + radius * 2 else offset
}

fun xCoordinate(indicator: sg.a_2?, position: Int): Int {
    if (indicator == null) return 0
    var x: Int
    if (indicator.b() == sg.b_2.HORIZONTAL) {
        x = positionCoordinate(indicator, position)
    } else {
        x = indicator.c
        if (indicator.a() == pg.a_2.DROP) {
            // In DROP mode the cross-axis offset is three radii instead of one.
            x *= 3
        }
    }
    return x + indicator.e
}

fun yCoordinate(indicator: sg.a_2?, position: Int): Int {
    if (indicator == null) return 0
    var y: Int
    if (indicator.b() == sg.b_2.HORIZONTAL) {
        y = indicator.c
        if (indicator.a() == pg.a_2.DROP) {
            y *= 3
        }
    } else {
        y = positionCoordinate(indicator, position)
    }
    return y + indicator.f
}

fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, exception)
            return
        }
    } catch (t: Throwable) {
        var reported = exception
        if (exception !== t) {
            // Only a different throwable from the handler is wrapped, with that throwable as the
            // cause. The wrapper is then reported instead of the original.
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
            zg.a_2.a(wrapped, exception)
            reported = wrapped
        }
        ti.b0_2.a(context, reported)
        return
    }
    ti.b0_2.a(context, exception)
}

fun colorToHex(color: Int): String = "#" + Integer.toHexString(color)

fun fontColored(text: String, color: String): String {
    val builder = StringBuilder().append("<font color=").append("\"").append(color).append("\"")
        .append(">")
    var body = text
    // Only one leading newline is dropped.
    if (body.startsWith("\n") && body.length >= 1) {
        body = body.substring(1)
    }
    return builder.append(body).append("</font>").toString()
}

fun isBlankChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

fun positiveMod(value: Int, divisor: Int): Int {
    // Kotlin's % keeps the dividend's sign, so positiveMod(-7, 3) is -1 + 3 = 2. A zero divisor
    // throws ArithmeticException.
    val remainder = value % divisor
    return if (remainder < 0) remainder + divisor else remainder
}

fun randomInRange(random: Random, range: IntRange): Int {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    // nextInt's upper bound is exclusive, and last + 1 would overflow at Int.MAX_VALUE. For
    // 5..MAX_VALUE the range shifts to nextInt(4, MAX_VALUE) + 1. The full Int range uses plain
    // nextInt().
    return if (range.last < Int.MAX_VALUE) {
        random.nextInt(range.first, range.last + 1)
    } else if (range.first > Int.MIN_VALUE) {
        random.nextInt(range.first - 1, range.last) + 1
    } else {
        random.nextInt()
    }
}

/**
 * The comparison is case-sensitive, so "get" counts as permitting a body.
 */
fun permitsRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"

// Holds nothing, a single element, or an ArrayList once there are two or more.
@Suppress("UNCHECKED_CAST")
fun appendElement(current: Any?, element: Any?): Any? {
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
    var read = reader.read(buffer)
    // read returns -1 only at end of stream. A zero-length read keeps looping.
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}

@Suppress("UNCHECKED_CAST")
fun <T, R> startUndispatchedOrReturn(
    scope: yi.p_2<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result: Any? = try {
        (block as (R, Continuation<T>) -> Any?).invoke(receiver, scope)
    } catch (e: Throwable) {
        // A throw becomes a ti.v_2 state, so it goes through scope.J like a normal result.
        ti.v_2(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = scope.J(result)
    // When J answers ti.f1_2.b, the caller suspends instead of getting a value.
    if (state === ti.f1_2.b) return COROUTINE_SUSPENDED
    if (state is ti.v_2) throw state.a
    return ti.f1_2.a(state)
}

fun continuationDebugString(continuation: Continuation<*>): String {
    if (continuation is yi.d_2) return continuation.toString()
    // toString may throw, so the fallback uses the class name.
    return runCatching { "$continuation@${hexAddress(continuation)}" }
        .getOrElse { "${continuation.javaClass.name}@${hexAddress(continuation)}" }
}
