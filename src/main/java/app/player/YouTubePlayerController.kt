/*
 * Drives a YouTube player view through PlayerControls. The player object arrives asynchronously:
 * the first loadVideo registers a ready listener that stores it and repeats the load, plus a
 * PlayerListener that writes time, playing and state back here. Until a player is stored, each
 * playback call does nothing.
 */
package app.player

import android.view.View
import app.player.view.PlayerReadyListener
import com.ixsalio.android.guiaunamvg.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class YouTubePlayerController internal constructor(
    var playerView: YouTubePlayerView?,
    var onInit: (() -> Unit)? = null,
    var onState: ((PlayerState) -> Unit)? = null,
    var onDispose: (() -> Unit)? = null,
    var progressListener: ((currentTime: Long, duration: Long) -> Unit)? = null
) : PlayerControls {

    init {
        playerView?.inflateCustomPlayerUi(R.layout.empty)
    }

    var youTubePlayer: YouTubePlayer? = null

    /**
     * After this, playback calls do nothing and no state or progress callbacks fire.
     */
    override fun release() {
        youTubePlayer = null
        onState = null
        progressListener = null
    }

    var playing: Boolean = false

    override var state: PlayerState = PlayerState.BUFFER
    var currentAssetId: String = ""

    /**
     * Both values are in milliseconds and are written by PlayerListener; duration stays 0 until
     * the player reports it.
     */
    var currentTime: Long = 0L
    var duration: Long = 0L

    override fun pause(): Unit = youTubePlayer?.pause() ?: Unit

    /**
     * Example: a duration of 200000 ms at fraction 0.25 gives 50000 ms, which is sent as 50.0
     * seconds.
     */
    override fun seekToFraction(fraction: Float): Unit =
        youTubePlayer?.seekTo(toSeconds(time = (duration * fraction).toLong())) ?: Unit

    override fun play(): Unit = youTubePlayer?.play() ?: Unit

    /**
     * Both times are truncated to whole seconds first: currentTime 12345 plus 10000 ms seeks to
     * 12.0 + 10.0 = 22.0 seconds.
     */
    override fun seekForward(millis: Long) = youTubePlayer?.seekTo(toSeconds(currentTime) + toSeconds(millis)) ?: Unit

    override fun seekBackward(millis: Long) = youTubePlayer?.seekTo(toSeconds(currentTime) - toSeconds(millis)) ?: Unit

    override fun loadVideo(assetId: String, startMillis: Long) {
        when (youTubePlayer) {
            null -> {
                // The ready callback stores the player and reports READY. It then calls loadVideo
                // again, which now takes the non-null branch and loads the asset, and finally
                // shows the view.
                playerView?.addYouTubePlayerListener(PlayerReadyListener { player ->
                    val readyState = PlayerState.READY
                    youTubePlayer = player
                    onState?.invoke(readyState)
                    state = readyState

                    assetId?.run {
                        loadVideo(assetId, startMillis)
                    }

                    playerView?.visibility = View.VISIBLE
                })

                playerView?.addYouTubePlayerListener(PlayerListener(this))

            }
            else -> when {
                // A new asset loads from startMillis in whole seconds (90500 ms becomes 90.0) and
                // is recorded; the same asset only resumes playback.
                currentAssetId != assetId -> {
                    youTubePlayer?.loadVideo(assetId, (startMillis / 1000L).toFloat())
                    currentAssetId = assetId
                }
                currentAssetId == assetId -> {
                    play()
                }
            }
        }
    }

    // Converts milliseconds to whole seconds.
    fun toSeconds(time: Long) = (time / 1000L).toFloat()

    /**
     * The choice rests on playing, which only PlayerListener updates. A second toggle made before
     * the player reports its new state therefore repeats the same action.
     */
    override fun toggle() {
        if (playing) {
            youTubePlayer?.pause()
        } else {
            play()
        }
    }
}
