/*
 * One click listener class serves many screens: each constructor records its screen and a kind
 * code from 0 to 17, and onClick switches on that code to run that screen's action. Actions
 * include navigating through the screen's NavController (deep-link URIs, navigateUp, popBackStack
 * or a graph action), finishing an activity, showing a dialog, or handing input to a view model by
 * launching a coroutine in its viewModelScope. The target is stored as Object and cast back inside
 * the matching case, so each kind must stay paired with its target type.
 */
package app.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavOptions;

import com.ixsalio.android.guiaunamvg.R;
import com.ixsalio.android.guiaunamvg.databinding.DialogNoteBinding;
import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity;
import com.elvevo.auth.ui.anonymous.AnonymousFragment;
import com.elvevo.classes.ui.chat.ChatFragment;
import com.elvevo.classes.ui.chat.ChatViewModel;
import com.elvevo.classes.ui.classes.ClassesFragment;
import com.elvevo.core.data.model.Thumbnail;
import com.elvevo.exam.ui.question.QuestionFragment;
import com.elvevo.exam.ui.results.ResultsFragment;
import com.elvevo.exam.ui.simulator.SimulatorFragment;
import com.elvevo.learn.ui.learn.LearnFragment;
import com.elvevo.legacy.ui.question.QuestionActivity;
import com.elvevo.legacy.ui.results.ResultsActivity;
import com.elvevo.legacy.ui.subjectResults.SubjectResultsActivity;
import com.elvevo.notes.ui.note.NoteDialog;
import com.elvevo.notes.ui.note.NoteDialogViewModel;
import com.elvevo.notes.ui.notes.NotesFragment;
import com.elvevo.onboarding.ui.NameFragment;
import com.elvevo.pay.ui.buyDialog.BuyDialog;
import com.elvevo.pay.ui.confirmation.ConfirmationFragment;
import com.elvevo.pay.ui.oxxoPay.OXXOPayFragment;

import app.note.screen.AddNewNoteCoroutine;
import app.note.screen.NoteDialogViewState;
import app.note.screen.UpdateNoteCoroutine;
import app.player.sheet.ResourcesFragment;
import chat.ChatSendMessage;
import binding.FragmentChatBindingBase;
import preferences.PreferencesRepository;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import util2.UtilsKt;

public final class NavClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick and is fixed by the constructor used. Any value not matched by
     * a case, 17 included, reaches the default branch, which casts the target to OXXOPayFragment.
     */
    public final int kind;
    /**
     * Screen acted on; its runtime class must match the cast in the case picked by kind, or
     * onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Codes are tied to constructors, not to declaration order: ResourcesFragment gets 8 although
     * it is declared first.
     */
    public NavClickListener(ResourcesFragment target) { this.kind = 8; this.target = target; }

    public NavClickListener(HomeActivity target) { this.kind = 0; this.target = target; }

    public NavClickListener(AnonymousFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public NavClickListener(ChatFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public NavClickListener(ClassesFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public NavClickListener(QuestionFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public NavClickListener(ResultsFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public NavClickListener(SimulatorFragment target) {
        this.kind = 6;
        this.target = target;
    }

    public NavClickListener(LearnFragment target) {
        this.kind = 7;
        this.target = target;
    }

    public NavClickListener(QuestionActivity target) {
        this.kind = 9;
        this.target = target;
    }

    public NavClickListener(ResultsActivity target) {
        this.kind = 10;
        this.target = target;
    }

    public NavClickListener(SubjectResultsActivity target) {
        this.kind = 11;
        this.target = target;
    }

    public NavClickListener(NoteDialog target) {
        this.kind = 12;
        this.target = target;
    }

    public NavClickListener(NotesFragment target) {
        this.kind = 13;
        this.target = target;
    }

    public NavClickListener(NameFragment target) {
        this.kind = 14;
        this.target = target;
    }

    public NavClickListener(BuyDialog target) {
        this.kind = 15;
        this.target = target;
    }

    public NavClickListener(ConfirmationFragment target) {
        this.kind = 16;
        this.target = target;
    }

    public NavClickListener(OXXOPayFragment target) {
        this.kind = 17;
        this.target = target;
    }

    /**
     * Each case ends in break, so exactly one action runs per click; the clicked view itself is
     * never read.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HomeActivity activity = (HomeActivity) this.target;
                NavController controller = activity.getNavController();
                Uri uri = Uri.parse("elvevo://settings");
                controller.navigate(uri);
                break;
            }
            case 1: {
                AnonymousFragment fragment = (AnonymousFragment) this.target;
                fragment.navigateUp();
                break;
            }
            case 2: {
                ChatFragment fragment = (ChatFragment) this.target;
                FragmentChatBindingBase binding = fragment.binding;
                Editable text;
                AppCompatEditText input;
                // The binding can be null when the fragment's view is gone; the assignment inside
                // the condition reads textInput once and also checks it for null.
                if (binding != null && (input = binding.textInput) != null) {
                    text = input.getText();
                } else {
                    text = null;
                }
                // The text is copied into a String now, so edits made after the click do not
                // change the message being sent.
                String message = String.valueOf(text);
                ChatViewModel model = fragment.getViewModel();
                String classId = fragment.getArgs().getChatId();
                // The send runs in the view model's scope, so it is tied to the view model's
                // lifetime rather than to the fragment's view; ChatSendMessage receives the model,
                // the message and the chat id from the fragment arguments.
                UtilsKt.launch(ViewModelKt.getViewModelScope(model), null, null, new ChatSendMessage(model, message, classId), 3, null);
                break;
            }
            case 3: {
                ClassesFragment fragment = (ClassesFragment) this.target;
                // Shows the season picker on the parent fragment manager, using the picker's class
                // name as the fragment tag.
                fragment.getSeasonPicker().show(fragment.getParentFragmentManager(), fragment.getSeasonPicker().getClass().getName());
                break;
            }
            case 4: {
                QuestionFragment fragment = (QuestionFragment) this.target;
                // navigateUp returns to the previous destination in the graph; cases 5, 13 and the
                // default branch do the same for their own screens.
                NavController controller = NavHostFragment.findNavController(fragment);
                controller.navigateUp();
                break;
            }
            case 5: {
                ResultsFragment fragment = (ResultsFragment) this.target;
                NavController controller = NavHostFragment.findNavController(fragment);
                controller.navigateUp();
                break;
            }
            case 6: {
                SimulatorFragment fragment = (SimulatorFragment) this.target;
                PreferencesRepository preferences = fragment.preferencesRepository;
                if (preferences == null) {
                    // The helper always throws, naming the property that was never set, so the
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("preferencesRepository");
                    throw null;
                }
                // Free users are sent to the purchase dialog instead of the careers screen
                if (Intrinsics.areEqual(preferences.getUserType(), "FREE")) {
                    // Intrinsics.areEqual handles null, so a null user type counts as not FREE and
                    // opens the careers screen instead.
                    NavController controller = NavHostFragment.findNavController(fragment);
                    // The fromHome=true query keeps the bottom bar visible over the buy dialog
                    // through DestinationChangedListener.
                    Uri uri = Uri.parse("elvevo://buyDialog?type=EXAMS&fromHome=true");
                    controller.navigate(uri);
                } else {
                    // The careers activity is started by class name within this app's package; if
                    // no activity with that name is declared, startActivity throws
                    // ActivityNotFoundException.
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(fragment.requireContext().getPackageName(),
                            "com.elvevo.legacy.ui.careers.CareersActivity"));
                    fragment.startActivity(intent);
                }
                break;
            }
            case 7: {
                LearnFragment fragment = (LearnFragment) this.target;
                fragment.showSubjectMenu(true);
                break;
            }
            case 8: {
                ResourcesFragment fragment = (ResourcesFragment) this.target;
                Thumbnail thumbnail = fragment.thumbnail;
                // Without a thumbnail or resource id nothing navigates, but dismiss still runs in every
                // case.
                if (thumbnail != null) {
                    String resourceId = thumbnail.getResourceId();
                    if (resourceId != null) {
                        NavController controller = NavHostFragment.findNavController(fragment);
                        Uri uri = Uri.parse("elvevo://exam?lessonId=" + resourceId);
                        NavOptions options = fragment.getNavOptions();
                        controller.navigate(uri, options);
                    }
                }
                fragment.dismiss();
                break;
            }
            case 9: {
                // Cases 9 to 11 close the current legacy activity, returning to the screen beneath
                // it on the task's back stack.
                Activity activity = (QuestionActivity) this.target;
                activity.finish();
                break;
            }
            case 10: {
                Activity activity = (ResultsActivity) this.target;
                activity.finish();
                break;
            }
            case 11: {
                Activity activity = (SubjectResultsActivity) this.target;
                activity.finish();
                break;
            }
            case 12: {
                NoteDialog dialog = (NoteDialog) this.target;
                // An existing note id means the note is updated instead of created
                if (dialog.getArgs().getNoteId() != null) {
                    NoteDialogViewModel model = dialog.getViewModel();
                    DialogNoteBinding binding = dialog.binding;
                    // checkNotNull throws NullPointerException when the dialog's view binding is
                    // gone.
                    Intrinsics.checkNotNull(binding);
                    String text = binding.etNote.getText().toString();
                    String noteId = dialog.getArgs().getNoteId();
                    Intrinsics.checkNotNull(noteId);
                    // Only zero-length text is rejected, so a note of just spaces still passes;
                    // the rejected case sets an error state on the view model and launches
                    // nothing.
                    if (text.length() == 0) {
                        model.state.setValue(new NoteDialogViewState.Error("Escribe por lo menos una palabra"));
                    } else {
                        // The update coroutine receives the existing note id together with the new
                        // text.
                        UtilsKt.launch(ViewModelKt.getViewModelScope(model), null, null, new UpdateNoteCoroutine(model, noteId, text), 3, null);
                    }
                } else {
                    NoteDialogViewModel model = dialog.getViewModel();
                    DialogNoteBinding binding = dialog.binding;
                    Intrinsics.checkNotNull(binding);
                    String text = binding.etNote.getText().toString();
                    String sourceId = dialog.getArgs().getLessonId();
                    // Creating a note needs the lesson id, subject id and lesson title. Any missing
                    // argument throws before the text is checked, so no error state is shown.
                    Intrinsics.checkNotNull(sourceId);
                    // The subject id goes to AddNewNoteCoroutine as sourceType and the lesson
                    // title as sourceTitle, following the lesson id passed as sourceId.
                    String sourceType = dialog.getArgs().getSubjectId();
                    Intrinsics.checkNotNull(sourceType);
                    String sourceTitle = dialog.getArgs().getLessonTitle();
                    Intrinsics.checkNotNull(sourceTitle);
                    if (text.length() == 0) {
                        model.state.setValue(new NoteDialogViewState.Error("Escribe por lo menos una palabra"));
                    } else {
                        UtilsKt.launch(ViewModelKt.getViewModelScope(model), null, null, new AddNewNoteCoroutine(model, text, sourceId, sourceType, sourceTitle), 3, null);
                    }
                }
                break;
            }
            case 13: {
                NotesFragment fragment = (NotesFragment) this.target;
                NavController controller = NavHostFragment.findNavController(fragment);
                controller.navigateUp();
                break;
            }
            case 14: {
                NameFragment fragment = (NameFragment) this.target;
                fragment.submitName();
                break;
            }
            case 15: {
                BuyDialog dialog = (BuyDialog) this.target;
                NavController controller = NavHostFragment.findNavController(dialog);
                Bundle bundle = new Bundle();
                // productId is stored as an explicit null, so the bundle holds the key with no
                // value rather than leaving it out.
                bundle.putString("productId", null);
                // Navigates by the graph action from the buy dialog to the product screen; null
                // NavOptions keep the options the action defines.
                controller.navigate(R.id.action_buyDialog_to_productFragment, bundle, null);
                break;
            }
            case 16: {
                ConfirmationFragment fragment = (ConfirmationFragment) this.target;
                NavController controller = NavHostFragment.findNavController(fragment);
                // With inclusive true, productFragment and every destination above it, this
                // confirmation screen included, are popped; if productFragment is not on the back
                // stack, popBackStack returns false and nothing changes.
                controller.popBackStack(R.id.productFragment, true);
                break;
            }
            default: {
                // Reached by kind 17.
                OXXOPayFragment fragment = (OXXOPayFragment) this.target;
                NavController controller = NavHostFragment.findNavController(fragment);
                controller.navigateUp();
                break;
            }
        }
    }
}
