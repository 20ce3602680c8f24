package app.settingspanel.ui;

import com.elvevo.settings.ui.settingsPanel.SettingsPanelFragment;

/** Injects dependencies into a SettingsPanelFragment. */
public interface FragmentInjector {
    /**
     * Called at most once per sheet instance, from onAttach in BaseSettingsPanelSheet.
     */
    void injectSettingsPanelFragment(SettingsPanelFragment fragment);
}
