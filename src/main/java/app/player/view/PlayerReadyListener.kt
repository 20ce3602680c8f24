package app.player.view

import player.control.PlayerControls
import player.listener.AbstractYouTubePlayerListener

class PlayerReadyListener(val readyCallback: (PlayerControls) -> Unit) :
    AbstractYouTubePlayerListener() {
    /**
     * Hands the player's controls to the callback once onReady fires.
     */
    override fun onReady(youTubePlayer: PlayerControls) {
        readyCallback(youTubePlayer)
    }
}
