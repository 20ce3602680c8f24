/*
 * AbstractChannel subclass that passes its own completion and failure on to the wrapped
 * SendChannel.
 */
package app.channels

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
open class LinkedChannel<E>(
    context: CoroutineContext,
    channel: SendChannel<E>
) : AbstractChannel<E>(context, channel, true, true)
        , Channel<E> {

    override val isBufferFull: Boolean
        get() = super.isBufferFull

    override fun onCloseFailure(cause: Throwable, isSending: Boolean) {
        // The wrapped channel is closed with the cause. The exception goes to the context's
        // handler only when that close returns false and the failure did not happen while sending.
        if (!channel.close(cause) && !isSending) {
            handleCoroutineException(context, cause)
        }
    }

    override fun onSendComplete(element: Unit) {
        // Normal completion closes the wrapped channel without a cause.
        channel.close(null)
    }
}
