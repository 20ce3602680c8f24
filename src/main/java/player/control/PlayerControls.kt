/*
 * Playback control contract: checks an item's support and availability, loads or queues media by
 * id at a speed, and plays or stops.
 */
package player.control

import player.listener.MediaItem

interface PlayerControls {
    fun isSupported(item: MediaItem): Boolean
    fun isAvailable(item: MediaItem): Boolean
    fun setSpeed(speed: Float)
    fun loadMedia(mediaId: String, speed: Float)
    fun queueMedia(mediaId: String, speed: Float)
    fun play()
    fun stop()
}
