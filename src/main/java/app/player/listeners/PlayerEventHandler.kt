package app.player.listeners

import app.auth.hideSystemBars
import app.player.PlayerState
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment

class PlayerEventHandler(private val fragment: FullscreenPlayerFragment) : Function1<PlayerState, Unit> {
    override fun invoke(it: PlayerState) {
        when (it) {
            // System bars are hidden once the player is ready, before playback starts.
            PlayerState.READY -> {
                hideSystemBars(fragment.requireActivity())
            }

            PlayerState.PLAYING -> {
                val transcriptTracker = fragment.viewModel.attendance
                // Only the first PLAYING event sets the flag; later ones leave it set.
                if (!transcriptTracker.isRecording) {
                    transcriptTracker.isRecording = true
                }
                fragment.updatePlayPauseIcon(R.drawable.ic_pause)
            }

            PlayerState.PAUSED -> {
                // Pausing stops counting watch time, and the icon flips so the button resumes play.
                fragment.viewModel.dismissNotice()
                fragment.updatePlayPauseIcon(R.drawable.ic_play)
            }

            else -> {}
        }
    }
}
