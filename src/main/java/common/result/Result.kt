/*
 * Holds either success data, a plain message, or a caught exception.
 */
package common.result

sealed class Result<out T> {

    data class Message<out T>(val message: String) : Result<T>()

    data class Success<out T>(val data: T) : Result<T>()

    data class Error<out T>(val exception: Exception) : Result<T>()
}
