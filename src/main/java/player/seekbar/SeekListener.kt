/*
 * Callback interface with one method, seekTo, which takes the target time as a Float.
 */
package player.seekbar

interface SeekListener {
    fun seekTo(time: Float)
}
