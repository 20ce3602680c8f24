package com.elvevo.core.data.model

import androidx.annotation.Keep

@Keep
open class SingleEvent<out T>(private val content: T) {
    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    val once: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    val value: T = content

    fun runOnce(function: (T) -> Unit) {
        if (!hasBeenHandled) {
            hasBeenHandled = true
            function(content)
        }
    }
}
