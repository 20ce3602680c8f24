package app.settingspanel.ui;

import databinding.ItemInputBinding;

import android.content.DialogInterface;
import android.widget.EditText;

import com.elvevo.settings.ui.settingsPanel.SettingsPanelFragment;
import com.elvevo.settings.ui.settingsPanel.SettingsPanelViewModel;

import java.util.Objects;

import mj.w_2;

import ti.k0_2;

/**
 * Positive action of the change-name dialog built in SettingsItemClickListener.
 */
public final class RenameClickListener implements DialogInterface.OnClickListener {


    public final SettingsPanelFragment fragment;
    public final ItemInputBinding binding;

    public RenameClickListener(SettingsPanelFragment fragment, ItemInputBinding binding) {
    this.fragment =fragment;
    this.binding =binding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsPanelFragment this$0 = this.fragment;
       ItemInputBinding binding = this.binding;
       int section = SettingsPanelFragment.DEFAULT_SECTION;
       w_2.f(this$0, "this$0");
       w_2.f(binding, "$binding");
       SettingsPanelViewModel model = this$0.getViewModel();
       // Text is read at click time and passed untrimmed; an empty field sends an empty name.
       String name = ((EditText) binding.etName).getText().toString();
       Objects.requireNonNull(model);
       w_2.f(name, "name");
       // Runs the rename in the view model's scope
       uf.a_2.k(f.j_2.k(model), k0_2.c, null, new SettingsPanelChangeUserName(model, name, null), 2, null);
    }
}
