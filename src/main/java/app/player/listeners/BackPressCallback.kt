package app.player.listeners

import androidx.activity.OnBackPressedCallback
import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment

/**
 * Ignores the passed callback; back always routes to fragment.saveProgressAndPop().
 */
class BackPressCallback(private val fragment: FullscreenPlayerFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.saveProgressAndPop()
    }
}
