/*
 * Turns each emitted elapsed-time value into an overlay state on the PlayerViewModel: non-FREE
 * users get hidden controls, and FREE users get their formatted remaining time until it runs out.
 */
package com.elvevo.classes.ui.player

import kotlinx.coroutines.flow.FlowCollector
import classes.player.PlayerOverlayState
import app.format.formatTime as formatDuration

class TickCollector(private val model: PlayerViewModel): FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // Free plans are limited to one hour (3,600,000 ms)
        val timeLeft = 3_600_000 - value.toLong()
        val timeMoreThanHour = timeLeft > 0
        // Hidden and visible states are posted only when they differ from the current value, but
        // remaining time is posted on every tick. For example, 3,000,000 posts 600,000 formatted,
        // and 3,600,000 shows the controls.
        if (model.preferences.userType != "FREE") {
            if (model.upgrade.value !is PlayerOverlayState.ControlsHiddenState)
                model.mutableUpgrade.postValue(PlayerOverlayState.ControlsHiddenState)
        } else {
            if (!timeMoreThanHour) {
                if (model.upgrade.value !is PlayerOverlayState.ControlsVisibleState)
                    model.mutableUpgrade.postValue(PlayerOverlayState.ControlsVisibleState)
            } else {
                model.mutableUpgrade.postValue(PlayerOverlayState.UpdateAvailableTime(formatDuration(timeLeft)))
            }
        }
    }
}
