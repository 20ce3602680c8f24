/*
 * Abstract lock-free linked-list node that subclasses complete with resume, close, cancel and
 * try-resume handling; tryResumeReceive takes an optional PrepareOp and returns a Symbol or null.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.channels

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.LockFreeLinkedListNode.PrepareOp

abstract class AbstractReceiveElement : LockFreeLinkedListNode() {
    abstract fun resumeReceiveClosed(closed: ReceiveNode<*>)
    abstract fun resumeValue(): Any?
    abstract fun cancel()
    abstract fun tryResumeReceive(otherOp: PrepareOp?): Symbol?
}
