/*
 * Contract for a pending send: try a resume with an optional prepare step, complete it, and report
 * the offer result.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.channels

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode.PrepareOp

interface SendElement<E> {
    fun tryResume(element: E, otherOp: PrepareOp?): Symbol?

    fun completeResume(element: E)

    fun getOfferResult(): Any
}
