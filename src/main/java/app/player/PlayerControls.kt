/*
 * Playback commands plus a readable state; time arguments are milliseconds, and seekToFraction
 * takes a fraction of the duration.
 */
package app.player

interface PlayerControls {
    val state: PlayerState
    fun release()
    fun pause()
    fun seekToFraction(fraction: Float)
    fun play()
    fun seekForward(millis: Long)
    fun seekBackward(millis: Long)
    fun loadVideo(assetId: String, startMillis: Long)
    fun toggle()
}
