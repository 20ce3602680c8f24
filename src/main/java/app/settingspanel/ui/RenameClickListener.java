/*
 * Positive-button handler for the rename dialog: on click it reads the typed name from the bound
 * input and launches SettingsPanelChangeUserName with it on the IO dispatcher, inside the view
 * model's coroutine scope.
 */
package app.settingspanel.ui;

import databinding.ItemInputBinding;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.elvevo.settings.ui.settingsPanel.SettingsPanelFragment;
import com.elvevo.settings.ui.settingsPanel.SettingsPanelViewModel;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RenameClickListener implements DialogInterface.OnClickListener {


    public final SettingsPanelFragment fragment;
    public final ItemInputBinding binding;

    public RenameClickListener(SettingsPanelFragment fragment, ItemInputBinding binding) {
    this.fragment =fragment;
    this.binding =binding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
       SettingsPanelViewModel model = fragment.getViewModel();
       // Read at click time, so the latest edit is used rather than the prefilled name.
       String name = binding.etName.getText().toString();
       // Fails here with NullPointerException if the fragment returns no view model.
       Objects.requireNonNull(model);
       // Runs the rename in the view model's scope
       BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SettingsPanelChangeUserName(model, name));
    }
}
