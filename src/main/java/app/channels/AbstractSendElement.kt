/*
 * Base lock-free list node for send elements: offers report OFFER_SUCCESS unless overridden, there
 * is no undelivered-element handler by default, and subclasses implement enqueueClosed.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.channels

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

abstract class AbstractSendElement<E> : LockFreeLinkedListNode(), SendElement<E> {
    override fun getOfferResult(): Any = OFFER_SUCCESS

    open fun onUndeliveredElement(element: E): ((Throwable) -> Unit)? = null

    abstract fun enqueueClosed(closed: ReceiveNode<*>)
}
