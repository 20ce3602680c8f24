/*
 * Receive side: suspend for a ChannelResult, or cancel with an optional cause.
 */
package app.channels

import kotlinx.coroutines.channels.ChannelResult
import java.util.concurrent.CancellationException

interface ReceiveChannel<E> {
    suspend fun receiveCatching(): ChannelResult<E>

    fun cancel(cause: CancellationException?)
}
