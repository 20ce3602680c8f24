/*
 * Dialog button listener shared by three screens; the constructor picks the type from the target
 * it is given. For the exam fragment it navigates up, and for the legacy exam activity it finishes
 * on the positive button. For the settings panel it resets saved data and starts an intent taken
 * from the app config.
 */
package app.exam;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvevo.core.data.model.AppConfig;
import com.elvevo.exam.ui.exam.ExamFragment;
import com.elvevo.legacy.ui.exam.ExamActivity;
import com.elvevo.settings.ui.settingsPanel.SettingsPanelFragment;
import com.elvevo.settings.ui.settingsPanel.SettingsPanelViewModel;

import preferences.PreferencesRepository;

public final class ExamDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Cast in onClick to the class matching type; the three constructors pair each type with the
     * matching target class.
     */
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                {
                    ExamFragment fragment = (ExamFragment) this.target;
                    NavController controller = NavHostFragment.findNavController(fragment);
                    // which is never read here, so any button of this dialog leaves the screen.
                    controller.navigateUp();
                    return;
                }
            case 1:
                {
                    Activity activity = (ExamActivity) this.target;
                    // Other buttons only let the dialog close and keep the activity open.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        activity.finish();
                    }
                    return;
                }
            // Type 2 clears saved progress, saved results and the exam repository, then starts the
            // send-to-start intent.
            default:
                {
                    SettingsPanelFragment fragment = (SettingsPanelFragment) this.target;
                    SettingsPanelViewModel model = fragment.getViewModel();
                    PreferencesRepository preferences = model.preferences;
                    preferences.setSavedProgress(null);
                    preferences.setSavedResults(null);
                    // Preferences and repository are both cleared before the new activity is
                    // started.
                    model.examRepository.clear();
                    AppConfig config = fragment.appConfig;
                    fragment.startActivity(config.getSendToStart());
                    return;
                }
        }
    }

    public ExamDialogClickListener(ExamFragment target) {
        type = 0;
        this.target = target;
    }

    public ExamDialogClickListener(ExamActivity target) {
        type = 1;
        this.target = target;
    }

    public ExamDialogClickListener(SettingsPanelFragment target) {
        type = 2;
        this.target = target;
    }
}
