/*
 * Updates the player fragment's time labels and seek slider on each position tick and records the
 * latest position in the view model.
 */
package classes.player

import app.format.formatTime
import com.google.android.material.slider.Slider
import com.elvevo.classes.ui.player.PlayerFragment

class PositionChangedHandler(private val fragment: PlayerFragment) :
    (Long, Long) -> Unit {

    override fun invoke(position: Long, length: Long) {
        // For example, position 30000 with length 60000 gives 0.5, and the value is clamped to
        // 0..1 before it reaches the slider.
        val factor = (position.toFloat() / length.toFloat())
        try {
            // This is stored before any view is touched, so it is kept even if a view update
            // throws.
            fragment.viewModel.lastTick = position
            fragment.apply {
                binding?.apply {
                    controls.currentTime.text = formatTime(position)
                    controls.duration.text = formatTime(length)
                    slider.value = factor
                        .coerceAtMost(1.0F)
                        .coerceAtLeast(0.0F)
                }
            }
        } catch (ex: Exception) {
            // Exceptions from view updates are printed and swallowed, so only that tick's display
            // is lost.
            ex.printStackTrace()
        }
    }
}
