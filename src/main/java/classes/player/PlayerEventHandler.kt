package classes.player

import android.view.View
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.classes.domain.useCases.player.PlayerEvent
import com.elvevo.classes.ui.player.PlayerFragment

class PlayerEventHandler(private val fragment: PlayerFragment) : (PlayerEvent) -> Unit {

    override fun invoke(state: PlayerEvent) {
        PlayerFragment.INITIAL_VALUE
        when (state) {
            PlayerEvent.Playing -> fragment.togglePlayerControls()

            PlayerEvent.Started -> {
                when {
                    // When upgrade holds ControlsVisibleState, a start shows the time-limit notice
                    // and skips the attendance and UI steps.
                    fragment.viewModel.upgrade.value == PlayerOverlayState.ControlsVisibleState -> {
                        fragment.showTimeLimitEnded()
                    }

                    else -> {
                        // Restart attendance.
                        val attendance = fragment.viewModel.attendance
                        // The flag is set only when off, so an ongoing recording is left as is.
                        if (!attendance.isRecording) {
                            attendance.isRecording = true
                        }

                        fragment.showPlayPauseIcon(R.drawable.ic_pause)
                        // Playback has begun, so the background cover and spinner go.
                        fragment.binding.vPlayerBackground.visibility = View.GONE
                        fragment.binding.progressIndicator.hide()
                    }
                }
            }

            // Stop and end both dismiss the notice. Only stop resets the icon to play.
            PlayerEvent.Stopped -> {
                fragment.viewModel.dismissNotice()
                fragment.showPlayPauseIcon(R.drawable.ic_play)
            }

            PlayerEvent.Ended -> fragment.viewModel.dismissNotice()

            else -> {}
        }
    }
}
