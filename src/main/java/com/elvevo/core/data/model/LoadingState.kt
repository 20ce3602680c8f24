/*
 * Marks a load as in progress, failed with a message, or successful.
 */
package com.elvevo.core.data.model

sealed class LoadingState {
    object OnLoading : LoadingState()
    data class OnError(val message: String = "Oops, parece que hubo un error :/") : LoadingState()
    object OnSuccess : LoadingState()
}
