/*
 * Writes player library callbacks into the controller. Time events update currentTime or duration
 * in milliseconds and then push both values to the progress listener. State events set the
 * controller's state before its onState callback runs.
 */
package app.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Forwards the current time and duration to the progress callback of the [YouTubePlayerController],
 * and updates its playback state when the video ends, plays, pauses or buffers.
 */
internal class PlayerListener constructor(val controller: YouTubePlayerController) : AbstractYouTubePlayerListener() {

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, seconds: Float) {
        // Float seconds become truncated milliseconds: 12.3456 s gives 12345.6, which is stored as
        // 12345.
        controller.currentTime = (seconds * 1000L).toLong()
        // Each event reports both values, so until the duration event arrives the listener sees a
        // duration of 0.
        controller.progressListener?.invoke(controller.currentTime, controller.duration)
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, seconds: Float) {
        controller.duration = (seconds * 1000L).toLong()
        controller.progressListener?.invoke(controller.currentTime, controller.duration)
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        // Any library state not matched here is ignored, and the controller is left unchanged.
        when (state) {
            PlayerConstants.PlayerState.ENDED -> {
                controller.state = PlayerState.ENDED
                controller.onState?.invoke(PlayerState.ENDED)
            }
            PlayerConstants.PlayerState.PLAYING -> {
                // Only PLAYING and PAUSED change playing, which toggle() reads; ENDED and
                // BUFFERING leave it as it was.
                controller.playing = true
                controller.state = PlayerState.PLAYING
                controller.onState?.invoke(PlayerState.PLAYING)
            }
            PlayerConstants.PlayerState.PAUSED -> {
                controller.playing = false
                controller.state = PlayerState.PAUSED
                controller.onState?.invoke(PlayerState.PAUSED)
            }
            PlayerConstants.PlayerState.BUFFERING -> {
                controller.state = PlayerState.BUFFER
                controller.onState?.invoke(PlayerState.BUFFER)
            }
            else -> Unit
        }
    }

}
