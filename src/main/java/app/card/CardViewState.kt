package app.card

/**
 * The card screen's state. payWithCard imports it as CardState.
 */
sealed class CardViewState {
    object Loading : CardViewState()

    /** A form field is blank or malformed; the message says which. */
    class Error(@JvmField val message: String?) : CardViewState()

    /** Tokenizing or paying failed. */
    class Failure(@JvmField val message: String?) : CardViewState()

    class Success(@JvmField val orderId: String) : CardViewState()
}
