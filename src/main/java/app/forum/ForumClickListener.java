/*
 * Turns a click on the forum screen into one of two actions, fixed by the kind given at
 * construction. Kind 0 pops the fragment's navigation stack. Every other kind reads the message
 * field through the fragment's binding and hands that text to a send coroutine started on the
 * forum view model's scope.
 */
package app.forum;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvevo.classes.ui.forum.ForumFragment;
import com.elvevo.classes.ui.forum.ForumViewModel;

import androidx.lifecycle.ViewModelKt;
import databinding.ForumBinding;
import util2.UtilsKt;

//Click listener for the forum screen; kind selects the action
public final class ForumClickListener implements View.OnClickListener {
    public final ForumFragment fragment;
    public final int kind;

    //Kind 0 navigates back, any other kind sends the typed message
    @Override public final void onClick(View v) {
        switch(this.kind) {
            case 0: {
                ForumFragment fragment = this.fragment;
                NavController controller = NavHostFragment.findNavController(fragment);
                controller.navigateUp();
                return;
            }
            default: {
                ForumFragment fragment = this.fragment;
                ForumViewModel model = fragment.getViewModel();
                ForumBinding binding = fragment.binding;
                Editable text;
                AppCompatEditText input;
                // A missing binding or input field leaves text null instead of throwing.
                if (binding != null && (input = binding.messageInput) != null) {
                    text = input.getText();
                } else {
                    text = null;
                }
                // String.valueOf on a null Editable yields the word "null", and that word becomes
                // the message passed on.
                String message = String.valueOf(text);
                // The coroutine runs in the view model's scope, so it is cancelled when the view
                // model is cleared rather than when this view is destroyed.
                UtilsKt.launch(ViewModelKt.getViewModelScope(model), null, null, new SendMessageCoroutine(model, message), 3, null);
                return;
            }
        }
    }
    //Forum click listener
    public ForumClickListener(ForumFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
