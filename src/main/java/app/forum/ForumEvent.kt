/*
 * States posted while sending: snackbar text, loading, or an optional error.
 */
package app.forum

sealed class ForumEvent {
    data class Snackbar(val message: String) : ForumEvent()
    object Loading : ForumEvent()
    data class Error(val exception : Exception?) : ForumEvent()
}
