package app.player.listeners

import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment
import app.format.formatTime

class PositionChangedHandler(private val fragment: FullscreenPlayerFragment) : Function2<Long, Long, Unit> {
    override fun invoke(position: Long, duration: Long) {
        // For example, 30000 of 60000 gives 0.5. A zero duration yields Infinity or NaN rather
        // than throwing.
        val fraction = position.toFloat() / duration
        try {
            fragment.savedPosition = position
            // A null binding throws here. The catch logs it and skips the UI update, but position
            // is already stored.
            val controlsBinding = fragment.binding!!.vPlayerControl
            controlsBinding.positionText.text = formatTime(position)
            controlsBinding.durationText.text = formatTime(duration)
            // The slider works on a 0..1 range
            controlsBinding.progressSlider.value = if (fraction > 1f) 1f else if (fraction < 0f) 0f else fraction
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
