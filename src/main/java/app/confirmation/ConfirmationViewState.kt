/*
 * The screen is either Loading with no data or Success carrying view data.
 */
package app.confirmation

sealed class ConfirmationViewState {
    object Loading: ConfirmationViewState()
    data class Success(@JvmField val data: ConfirmationViewData): ConfirmationViewState()
}
