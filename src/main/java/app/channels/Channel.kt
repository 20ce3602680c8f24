/*
 * Merges a coroutine scope with the send-side operations into one type.
 */
package app.channels

import kotlinx.coroutines.CoroutineScope

interface Channel<E> : CoroutineScope, SendChannelOps<E>
