package app.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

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
import binding.FragmentLessonBinding;
import preferences.PreferencesRepository;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import util2.UtilsKt;

/**
 * One listener class for many screens. The constructor picks kind, and onClick casts target back
 * to that type, so each kind and target type must stay paired or a click throws
 * ClassCastException.
 */
public final class NavClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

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

    /**
     * Kind 17 has no case of its own and is handled by the default branch. A new kind needs an
     * explicit case, or it is treated as an OXXOPayFragment.
     */
    public NavClickListener(OXXOPayFragment target) {
        this.kind = 17;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HomeActivity target = (HomeActivity) this.target;
                NavController controller = target.getNavController();
                Uri uri = Uri.parse("elvevo://settings");
                controller.navigate(uri);
                break;
            }
            case 1: {
                AnonymousFragment target2 = (AnonymousFragment) this.target;
                target2.navigateUp();
                break;
            }
            case 2: {
                ChatFragment target3 = (ChatFragment) this.target;
                FragmentLessonBinding binding = target3.binding;
                Editable text;
                AppCompatEditText input;
                // The binding or its input may be null, for example when there is no view. In that
                // case text stays null.
                if (binding != null && (input = (AppCompatEditText) binding.textInput) != null) {
                    text = input.getText();
                } else {
                    text = null;
                }
                // A null Editable becomes the literal string "null" here, and that string is sent
                // as the message.
                String message = String.valueOf(text);
                ChatViewModel model = target3.getViewModel();
                String classId = target3.getArgs().getChatId();
                // Launched in the view model's scope, so the send is tied to the view model's
                // lifetime rather than this view.
                UtilsKt.launch(ViewModelKt.getViewModelScope(model), null, null, new ChatSendMessage(model, message, classId), 3, null);
                break;
            }
            case 3: {
                ClassesFragment target4 = (ClassesFragment) this.target;
                target4.getFooterAdapter().show(target4.getParentFragmentManager(), target4.getFooterAdapter().getClass().getName());
                break;
            }
            case 4: {
                QuestionFragment target5 = (QuestionFragment) this.target;
                NavController controller = NavHostFragment.findNavController(target5);
                controller.navigateUp();
                break;
            }
            case 5: {
                ResultsFragment target6 = (ResultsFragment) this.target;
                NavController controller = NavHostFragment.findNavController(target6);
                controller.navigateUp();
                break;
            }
            case 6: {
                SimulatorFragment target7 = (SimulatorFragment) this.target;
                PreferencesRepository preferences = target7.preferencesRepository;
                // An unset repository throws here. The throw null is unreachable and only ends the
                // branch for Java.
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferencesRepository");
                    throw null;
                }
                // Free users are sent to the purchase dialog instead of the careers screen
                if (Intrinsics.areEqual(preferences.getUserType(), "FREE")) {
                    NavController controller = NavHostFragment.findNavController(target7);
                    // fromHome=true makes DestinationChangedListener keep the bottom navigation
                    // visible on the buy dialog.
                    Uri uri = Uri.parse("elvevo://buyDialog?type=EXAMS&fromHome=true");
                    controller.navigate(uri);
                } else {
                    // The activity is named by a class-name string, so renaming or moving
                    // CareersActivity fails only at runtime.
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(target7.requireContext().getPackageName(),
                            "com.elvevo.legacy.ui.careers.CareersActivity"));
                    target7.startActivity(intent);
                }
                break;
            }
            case 7: {
                LearnFragment target8 = (LearnFragment) this.target;
                target8.showSubjectMenu(true);
                break;
            }
            case 8: {
                ResourcesFragment target9 = (ResourcesFragment) this.target;
                Thumbnail thumbnail = target9.thumbnail;
                // Without a thumbnail or resource id nothing navigates, but dismiss still runs in every
                // case.
                if (thumbnail != null) {
                    String resourceId = thumbnail.getResourceId();
                    if (resourceId != null) {
                        NavController controller = NavHostFragment.findNavController(target9);
                        Uri uri = Uri.parse(Intrinsics.stringPlus("elvevo://exam?lessonId=", resourceId));
                        NavOptions options = target9.getNavOptions();
                        controller.navigate(uri, options);
                    }
                }
                target9.dismiss();
                break;
            }
            case 9: {
                Activity target10 = (QuestionActivity) this.target;
                target10.finish();
                break;
            }
            case 10: {
                Activity target11 = (ResultsActivity) this.target;
                target11.finish();
                break;
            }
            case 11: {
                Activity target12 = (SubjectResultsActivity) this.target;
                target12.finish();
                break;
            }
            case 12: {
                NoteDialog target13 = (NoteDialog) this.target;
                // An existing note id means the note is updated instead of created
                if (target13.getArgs().getNoteId() != null) {
                    NoteDialogViewModel model = target13.getViewModel();
                    DialogNoteBinding binding = target13.binding;
                    // Throws if the binding is gone when the click arrives.
                    Intrinsics.checkNotNull(binding);
                    String text = ((EditText) binding.etNote).getText().toString();
                    String noteId = target13.getArgs().getNoteId();
                    Intrinsics.checkNotNull(noteId);
                    // Only an empty string is rejected. Whitespace-only text passes and is saved.
                    if (text.length() == 0) {
                        model.state.setValue(new NoteDialogViewState.Error("Escribe por lo menos una palabra"));
                    } else {
                        UtilsKt.launch(ViewModelKt.getViewModelScope(model), null, null, new UpdateNoteCoroutine(model, noteId, text), 3, null);
                    }
                } else {
                    NoteDialogViewModel model = target13.getViewModel();
                    DialogNoteBinding binding = target13.binding;
                    Intrinsics.checkNotNull(binding);
                    String text = ((EditText) binding.etNote).getText().toString();
                    String sourceId = target13.getArgs().getLessonId();
                    // Creating a note needs the lesson id, subject id and lesson title. Any missing
                    // argument throws before the text is checked, so no error state is shown.
                    Intrinsics.checkNotNull(sourceId);
                    String sourceType = target13.getArgs().getSubjectId();
                    Intrinsics.checkNotNull(sourceType);
                    String sourceTitle = target13.getArgs().getLessonTitle();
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
                NotesFragment target14 = (NotesFragment) this.target;
                NavController controller = NavHostFragment.findNavController(target14);
                controller.navigateUp();
                break;
            }
            case 14: {
                NameFragment target15 = (NameFragment) this.target;
                target15.submitName();
                break;
            }
            case 15: {
                BuyDialog target16 = (BuyDialog) this.target;
                NavController controller = NavHostFragment.findNavController(target16);
                Bundle bundle = new Bundle();
                // The productId key is present with a null value rather than absent.
                bundle.putString("productId", null);
                controller.navigate(R.id.action_buyDialog_to_productFragment, bundle, null);
                break;
            }
            case 16: {
                ConfirmationFragment target17 = (ConfirmationFragment) this.target;
                NavController controller = NavHostFragment.findNavController(target17);
                // Inclusive pop: productFragment and everything above it leave the back stack.
                controller.popBackStack(R.id.productFragment, true);
                break;
            }
            // Reached by kind 17 and by any kind value not listed above.
            default: {
                OXXOPayFragment target18 = (OXXOPayFragment) this.target;
                NavController controller = NavHostFragment.findNavController(target18);
                controller.navigateUp();
                break;
            }
        }
    }
}
