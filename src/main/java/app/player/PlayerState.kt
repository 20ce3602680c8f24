/*
 * READY marks player readiness; the others mirror library state events.
 */
package app.player

enum class PlayerState {
    READY,
    BUFFER,
    PLAYING,
    PAUSED,
    ENDED
}
