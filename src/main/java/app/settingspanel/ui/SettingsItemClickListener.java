/*
 * One listener class serves every settings row; the action code given to the constructor picks
 * what onClick does. Depending on the code it follows an in-app deep link, opens a web page
 * through fragment.openUrl, shares text through a chooser, starts an intent from the app config,
 * or shows the sign-out or rename dialog. The dialogs hand their buttons to the other listener
 * classes, and the notes action dismisses the sheet after navigating.
 */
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

public final class SettingsItemClickListener implements View.OnClickListener {

    public final SettingsPanelFragment fragment;
    /**
     * Codes 0 to 11 each have a case; any other value, negatives included, opens the channel page
     * through the default branch.
     */
    public final int action;

    public SettingsItemClickListener(SettingsPanelFragment fragment, int action) {
        this.fragment =fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
            // Premium users get no response; everyone else is sent to the buy deep link.
            if (!fragment.getViewModel().getUiState().getValue().isPremium()) {
                NavController navController = NavHostFragment.findNavController(fragment);
                Uri buyUri = Uri.parse("elvevo://buy");
                navController.navigate(buyUri);
            }
            break;
            case 1:
                fragment.openUrl("https://www.studyapp.example/");
            break;
            case 2:
                // A plain-text SEND intent wrapped in a chooser, so the user picks the receiving
                // app.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "Mira! encontré esta app para entrar a la universidad https://n.studyapp.example/universidades");
                fragment.startActivity(Intent.createChooser(intent, "Enviar a..."));
            break;
            case 3:
                // Sign-out confirmation: the positive button hands off to ExamDialogClickListener,
                // and the negative button only closes the dialog.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext()).setTitle(fragment.getString(R.string.dialog_title_signout));
                builder.setPositiveButton(fragment.getString(R.string.button_affirmative), new ExamDialogClickListener(fragment));
                builder.setNegativeButton(fragment.getString(R.string.negative), NoOpClickListener.INSTANCE);
                builder.show();
            break;
            case 4:
            // Code 4 does nothing.
            break;
            case 5:
                // Builds the input binding by hand; if the layout lacks etName, it throws with the
                // resource name in the message.
                View inputView = fragment.getLayoutInflater().inflate(R.layout.item_input, null, false);
                EditText nameInput = ViewBindings.findChildViewById(inputView, R.id.etName);
                if (nameInput == null) {
                    String resourceName = inputView.getResources().getResourceName(R.id.etName);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                ItemInputBinding binding = new ItemInputBinding((LinearLayout) inputView, nameInput);
                // Prefills the field with the current user name from the view model state.
                nameInput.setText(fragment.getViewModel().getUiState().getValue().getUserName());
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(fragment.requireContext()).setTitle(fragment.getString(R.string.label_change_name)).setView(binding.root);
                alertDialogBuilder.setNegativeButton(fragment.getString(R.string.button_label_cancel), app.exam.NoOpClickListener.noOpSettings);
                alertDialogBuilder.setPositiveButton(fragment.getString(R.string.button_label_change_name), new RenameClickListener(fragment, binding));
                alertDialogBuilder.show();
            break;
            case 6:
                // Starts the intent held by appConfig; if that field is still null, Kotlin's
                // uninitialized-property exception is thrown instead.
                AppConfig appConfig = fragment.appConfig;
                if (appConfig != null) {
                    fragment.startActivity(appConfig.getSendToChooseUniversity());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appConfig");
                    throw null;
                }
            case 7:
                // Navigates from the first fragment of the parent manager, so an empty list throws
                // NoSuchElementException; the sheet is dismissed only after navigating.
                List<Fragment> fragments = fragment.getParentFragmentManager().getFragments();
                NavController navController = NavHostFragment.findNavController(CollectionsKt.first(fragments));
                Uri notesUri = Uri.parse("elvevo://notes");
                navController.navigate(notesUri);
                fragment.dismiss();
            break;
            case 8:
                // Codes 8 to 11 each open a fixed social page.
                fragment.openUrl("https://m.me/studyapp");
            break;
            case 9:
                fragment.openUrl("https://discord.gg/example");
            break;
            case 10:
                fragment.openUrl("https://www.facebook.com/studyapp");
            break;
            case 11:
                fragment.openUrl("https://www.instagram.com/studyapp/");
            break;
            default:
                fragment.openUrl("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
            break;

        }
    }

    


}
