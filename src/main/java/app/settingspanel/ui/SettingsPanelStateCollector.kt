/*
 * Collects the view model's UI state until cancelled and passes each emitted value to a
 * SettingsPanelViewDataBinder, which updates the fragment's views.
 */
package app.settingspanel.ui

import com.elvevo.settings.ui.settingsPanel.SettingsPanelFragment

class SettingsPanelStateCollector(

    private val fragment: SettingsPanelFragment,

) {

    suspend fun collect() {

        fragment.viewModel.uiState.collect(

            SettingsPanelViewDataBinder(fragment)
        )
    }
}
