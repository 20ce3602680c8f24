/*
 * Lets a coroutine act as a send channel. The channel-facing members forward to channel, while the
 * coroutine's lifecycle callbacks go to hooks that subclasses may override and that do nothing by
 * default.
 */
package app.channels

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine that sends into channel. Its completion goes to onSendComplete and its cancellation
 * to onCloseFailure, with isSending telling whether the cancellation was already handled.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class AbstractChannel<E>(
    parentContext: CoroutineContext,
    protected val channel: SendChannel<E>,
    initParentJob: Boolean,
    active: Boolean
) : AbstractCoroutine<Unit>(parentContext, initParentJob, active), SendChannelOps<E> {

    /**
     * True while this coroutine is active, not the result of any check on channel's buffer.
     */
    open val isBufferFull: Boolean
        get() = isActive

    protected open fun onCloseFailure(cause: Throwable, isSending: Boolean) {}

    protected open fun onSendComplete(element: Unit) {}

    override fun onCancelled(cause: Throwable, handled: Boolean) = onCloseFailure(cause, handled)

    override fun onCompleted(value: Unit) = onSendComplete(value)

    override val isClosedForSend: Boolean
        get() = channel.isClosedForSend

    /**
     * trySend never suspends, so this returns false at once when channel cannot take the element,
     * whether full or closed.
     */
    override fun offer(element: E): Boolean = channel.trySend(element).isSuccess

    override fun close(cause: Throwable?): Boolean = channel.close(cause)

    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) = channel.invokeOnClose(handler)
}
