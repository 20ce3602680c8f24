/*
 * A closed set of events: loading, initial view data, created, or an error whose message may be
 * null.
 */
package app.anonymous

sealed class AnonymousEvent {
    object Loading : AnonymousEvent()
    data class Init(val data: AnonymousViewData) : AnonymousEvent()
    object Created : AnonymousEvent()
    data class Error(val message: String?) : AnonymousEvent()
}
