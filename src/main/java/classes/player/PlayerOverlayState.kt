/*
 * Overlay states for the player controls: visible, hidden, or carrying an available-time text.
 */
package classes.player

sealed class PlayerOverlayState {
    object ControlsVisibleState : PlayerOverlayState()
    object ControlsHiddenState : PlayerOverlayState()
    data class UpdateAvailableTime(val availableTime: String) : PlayerOverlayState()
}
