package app.channels

/**
 * Base of the channels; onUndeliveredElement, when set, gets each element that is not delivered.
 */
abstract class AbstractSendChannel<E>(@JvmField protected val onUndeliveredElement: ((E) -> Unit)?) {
    protected abstract val isBufferAlwaysEmpty: Boolean
    protected abstract val isBufferEmpty: Boolean
}
