package app.player.listeners

import app.auth.hideSystemBars
import app.player.PlayerEvent
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment

class PlayerEventHandler(private val fragment: FullscreenPlayerFragment) : Function1<PlayerEvent, Unit> {
    override fun invoke(it: PlayerEvent) {
        when (it) {
            // System bars are hidden before playback starts.
            PlayerEvent.UNSTARTED -> {
                hideSystemBars(fragment.requireActivity())
            }

            PlayerEvent.PLAYING -> {
                val transcriptTracker = fragment.playerController().access
                // Only the first PLAYING event sets the flag; later ones leave it set.
                if (!transcriptTracker.isRecording) {
                    transcriptTracker.isRecording = true
                }
                fragment.setPlayIcon(R.drawable.ic_pause)
            }

            PlayerEvent.PAUSED -> {
                // Pausing stops the controller, and the icon flips so the button resumes play.
                fragment.playerController().stop()
                fragment.setPlayIcon(R.drawable.ic_play)
            }

            else -> {}
        }
    }
}
