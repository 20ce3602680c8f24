package app.settingspanel.ui;

import app.exam.ExamDialogClickListener;

import databinding.ItemInputBinding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.elvevo.core.data.model.AppConfig;
import com.elvevo.settings.ui.settingsPanel.SettingsPanelFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class for all settings rows; action picks the behaviour, and any value above 11
 * opens the YouTube channel.
 */
public final class SettingsItemClickListener implements View.OnClickListener {

    public final SettingsPanelFragment fragment;
    public final int action;

    public SettingsItemClickListener(SettingsPanelFragment fragment, int action) {
        this.fragment =fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
            SettingsPanelFragment this$0 = this.fragment;
            int num0 = SettingsPanelFragment.DEFAULT_SECTION;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Premium users get no navigation, so for them the click does nothing.
            if (!this$0.getViewModel().getUiState().getValue().isPremium()) {
                NavController controller0 = NavHostFragment.findNavController(this$0);
                Intrinsics.checkExpressionValueIsNotNull(controller0, "NavHostFragment.findNavController(this)");
                Uri uri0 = Uri.parse("elvevo://buy");
                Intrinsics.checkNotNullExpressionValue(uri0, "parse(this)");
                controller0.navigate(uri0);
            }
            break;
            case 1:
                SettingsPanelFragment this$1 = this.fragment;
                int num1 = SettingsPanelFragment.DEFAULT_SECTION;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                this$1.openUrl("https://www.studyapp.example/");
            break;
            case 2:
                Fragment this$2 = this.fragment;
                int num2 = SettingsPanelFragment.DEFAULT_SECTION;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                Intent intent = new Intent();
                // Plain-text share sent through a system chooser rather than a default app.
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "Mira! encontré esta app para entrar a la universidad https://n.studyapp.example/universidades");
                this$2.startActivity(Intent.createChooser(intent, "Enviar a..."));
            break;
            case 3:
                SettingsPanelFragment this$3 = this.fragment;
                int num3 = SettingsPanelFragment.DEFAULT_SECTION;
                Intrinsics.checkNotNullParameter(this$3, "this$0");
                // Sign-out needs confirmation; the affirmative button runs ExamDialogClickListener
                // and the negative one does nothing.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this$3.requireContext()).setTitle(this$3.getString(R.string.dialog_title_signout));
                builder.setPositiveButton(this$3.getString(R.string.button_affirmative), new ExamDialogClickListener(this$3));
                builder.setNegativeButton(this$3.getString(R.string.negative), NoOpClickListener.INSTANCE);
                builder.show();
            break;
            case 4:
                SettingsPanelFragment this$4 = this.fragment;
                int num4 = SettingsPanelFragment.DEFAULT_SECTION;
                Intrinsics.checkNotNullParameter(this$4, "this$0");
            break;
            case 5:
                SettingsPanelFragment this$5 = this.fragment;
                int num5 = SettingsPanelFragment.DEFAULT_SECTION;
                Intrinsics.checkNotNullParameter(this$5, "this$0");
                // Inflated without a parent because the view becomes the dialog's content.
                View inputView = this$5.getLayoutInflater().inflate(R.layout.item_input, null, false);
                EditText nameInput = (EditText) ViewBindings.findChildViewById(inputView, R.id.etName);
                // Fails with the resource name of the missing view, so a layout mismatch is easy
                // to locate.
                if (nameInput == null) {
                    String resourceName = inputView.getResources().getResourceName(R.id.etName);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                ItemInputBinding binding = new ItemInputBinding((LinearLayout) inputView, nameInput);
                // Prefilled with the current name from the UI state at click time.
                nameInput.setText(this$5.getViewModel().getUiState().getValue().getUserName());
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this$5.requireContext()).setTitle(this$5.getString(R.string.label_change_name)).setView((LinearLayout) binding.root);
                alertDialogBuilder.setNegativeButton(this$5.getString(R.string.button_label_cancel), app.exam.NoOpClickListener.noOpSettings);
                alertDialogBuilder.setPositiveButton(this$5.getString(R.string.button_label_change_name), new RenameClickListener(this$5, binding));
                alertDialogBuilder.show();
            break;
            case 6:
                SettingsPanelFragment this$6 = this.fragment;
                int num6 = SettingsPanelFragment.DEFAULT_SECTION;
                Intrinsics.checkNotNullParameter(this$6, "this$0");
                AppConfig appConfig = this$6.appConfig;
                // appConfig must be set before any click; a null value throws instead of starting
                // the activity.
                if (appConfig != null) {
                    this$6.startActivity(appConfig.getSendToChooseUniversity());
                    // Returns rather than breaks; the effect is the same since nothing follows the
                    // switch.
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appConfig");
                    throw null;
                }
            case 7:
                SettingsPanelFragment this$7 = this.fragment;
                int num7 = SettingsPanelFragment.DEFAULT_SECTION;
                Intrinsics.checkNotNullParameter(this$7, "this$0");
                // Navigation goes through a fragment taken from the parent manager, not through
                // this sheet, and the sheet closes afterwards.
                List<Fragment> fragments = this$7.getParentFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(fragments, "parentFragmentManager.fragments");
                NavController findNavController = NavHostFragment.findNavController(CollectionsKt.first(fragments));
                Uri parse = Uri.parse("elvevo://notes");
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                findNavController.navigate(parse);
                this$7.dismiss();
            break;
            case 8:
                SettingsPanelFragment this$8 = this.fragment;
                int num8 = SettingsPanelFragment.DEFAULT_SECTION;
                Intrinsics.checkNotNullParameter(this$8, "this$0");
                this$8.openUrl("https://m.me/studyapp");
            break;
            case 9:
                SettingsPanelFragment this$9 = this.fragment;
                int num9 = SettingsPanelFragment.DEFAULT_SECTION;
                Intrinsics.checkNotNullParameter(this$9, "this$0");
                this$9.openUrl("https://discord.gg/example");
            break;
            case 10:
                SettingsPanelFragment this$10 = this.fragment;
                int num10 = SettingsPanelFragment.DEFAULT_SECTION;
                Intrinsics.checkNotNullParameter(this$10, "this$0");
                this$10.openUrl("https://www.facebook.com/studyapp");
            break;
            case 11:
                SettingsPanelFragment this$11 = this.fragment;
                int num11 = SettingsPanelFragment.DEFAULT_SECTION;
                Intrinsics.checkNotNullParameter(this$11, "this$0");
                this$11.openUrl("https://www.instagram.com/studyapp/");
            break;
            default:
                SettingsPanelFragment this$12 = this.fragment;
                int num12 = SettingsPanelFragment.DEFAULT_SECTION;
                Intrinsics.checkNotNullParameter(this$12, "this$0");
                this$12.openUrl("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
            break;

        }
    }

    


}
