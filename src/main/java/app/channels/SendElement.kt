package app.channels

import kotlinx.coroutines.internal.LockFreeLinkedListNode.PrepareOp
import kotlinx.coroutines.internal.Symbol

interface SendElement<E> {
    fun tryResume(element: E, otherOp: PrepareOp?): Symbol?

    fun completeResume(element: E)

    /**
     * Result reported to an offer that reaches this element.
     */
    fun getOfferResult(): Any
}
