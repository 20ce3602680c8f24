/*
 * Collects the settings panel's UI state each time the fragment reaches STARTED and cancels
 * collection when it drops below, with a fresh SettingsPanelStateCollector for each restart.
 */
package app.settingspanel.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elvevo.settings.ui.settingsPanel.SettingsPanelFragment

class SettingsPanelInitObservers(

    private val fragment: SettingsPanelFragment,

) {

    suspend fun observe() {

        val lifecycle = fragment.lifecycle

        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

            SettingsPanelStateCollector(fragment).collect()
        }
    }
}
