/*
 * Non-suspending send, close state and close-callback registration.
 */
package app.channels

interface SendChannelOps<E> {
    val isClosedForSend: Boolean
    fun offer(element: E): Boolean
    fun close(cause: Throwable?): Boolean
    fun invokeOnClose(handler: ((cause: Throwable?) -> Unit))
}
