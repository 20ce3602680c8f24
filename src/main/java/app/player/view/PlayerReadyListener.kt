/*
 * Adapts the YouTube player listener to a lambda: when the player reports ready, the player is
 * passed to readyCallback.
 */
package app.player.view

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class PlayerReadyListener(val readyCallback: (YouTubePlayer) -> Unit) :
    AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        readyCallback(youTubePlayer)
    }
}
