/*
 * Reacts to playback state changes by updating the player fragment's controls, background and
 * progress indicator. It also drives attendance recording and notice dismissal through the
 * fragment's view model.
 */
package classes.player

import android.view.View
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ixsalio.android.guiaunamvg.R
import app.player.PlayerState
import com.elvevo.classes.ui.player.PlayerFragment

class PlayerEventHandler(private val fragment: PlayerFragment) : (PlayerState) -> Unit {

    override fun invoke(state: PlayerState) {
        when (state) {
            // Buffering shows the spinner in place of the play/pause button.
            PlayerState.BUFFER -> fragment.togglePlayerControls()

            PlayerState.PLAYING -> {
                when {
                    // If the upgrade overlay is in ControlsVisibleState, playing shows the
                    // time-limit-ended message instead of the normal playing UI.
                    fragment.viewModel.upgrade.value == PlayerOverlayState.ControlsVisibleState -> {
                        fragment.showTimeLimitEnded()
                    }

                    else -> {
                        // Restart attendance.
                        val attendance = fragment.viewModel.attendance
                        // The flag is set only when it is off, so an attendance that is already
                        // recording is left alone.
                        if (!attendance.isRecording) {
                            attendance.isRecording = true
                        }

                        fragment.showPlayPauseIcon(R.drawable.ic_pause)
                        // binding is asserted non-null, so this branch needs the fragment's view
                        // to exist.
                        fragment.binding!!.vPlayerBackground.visibility = View.GONE
                        fragment.binding!!.progressIndicator.hide()
                    }
                }
            }

            // Pausing also clears any notice that is shown.
            PlayerState.PAUSED -> {
                fragment.viewModel.dismissNotice()
                fragment.showPlayPauseIcon(R.drawable.ic_play)
            }

            // Ended only dismisses the notice and leaves the play/pause icon as it was.
            PlayerState.ENDED -> fragment.viewModel.dismissNotice()

            else -> {}
        }
    }
}
