package player.listener

/**
 * A media item that [player.control.PlayerControls] checks before it loads it.
 */
interface MediaItem {
    val mediaId: String
}
