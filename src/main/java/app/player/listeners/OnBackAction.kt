package app.player.listeners

import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment

/**
 * Zero-argument form of the same back action, forwarding to fragment.saveProgressAndPop().
 */
class OnBackAction(private val fragment: FullscreenPlayerFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.saveProgressAndPop()
    }
}
