package app.channels

/**
 * A marker value that a channel element returns to its caller; toString shows the name in angle
 * brackets.
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

/**
 * Returned by an element that takes an offered value.
 */
@JvmField
val OFFER_SUCCESS: Any = Symbol("OFFER_SUCCESS")
