/*
 * Handles keyboard editor actions for three screens. The constructor overload used fixes which
 * screen the target is and what the action does. On action id 6 (EditorInfo.IME_ACTION_DONE) it
 * submits the create-account form, submits the login, or starts an anonymous login with the typed
 * name. Any other action id returns false, so the framework applies its default handling.
 */
package authui;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.elvevo.auth.ui.CreateAccountFragment;
import com.elvevo.auth.ui.LoginFragment;
import com.elvevo.auth.ui.auth.AuthViewModel;
import com.elvevo.onboarding.ui.NameFragment;

import auth.LoginAnonymouslyCoroutine;
import app.auth.ExtensionUtils;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int action;
    /**
     * Typed as Object and cast per branch, so the action value must match the constructor that
     * stored the target.
     */
    public final Object target;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Starts true and becomes false only for non-Done actions; the return value tells the
        // framework whether the event was consumed.
        boolean handled = true;
        switch (this.action) {
            case 0:
                CreateAccountFragment createAccountFragment = (CreateAccountFragment) this.target;
                Intrinsics.checkNotNullParameter(createAccountFragment, "this$0");
                if (actionId != 6) {
                    handled = false;
                }
                if (handled) {
                    createAccountFragment.attemptSignUp();
                }
                return handled;
            case 1:
                LoginFragment loginFragment = (LoginFragment) this.target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                if (actionId != 6) {
                    handled = false;
                }
                if (handled) {
                    loginFragment.submitLogin();
                }
                return handled;
            default:
                NameFragment nameFragment = (NameFragment) this.target;
                Intrinsics.checkNotNullParameter(nameFragment, "this$0");
                if (actionId != 6) {
                    handled = false;
                }
                if (handled) {
                    // Reads the name from the view that fired the action rather than from a stored
                    // field.
                    String name = textView.getText().toString();
                    AuthViewModel authViewModel = nameFragment.getViewModel();
                    Objects.requireNonNull(authViewModel);
                    Intrinsics.checkNotNullParameter(name, "name");
                    // Launches the anonymous login in the view model's scope, so it is cancelled
                    // when the view model is cleared rather than when the fragment's view goes
                    // away.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginAnonymouslyCoroutine(authViewModel, name));
                    ExtensionUtils.hideKeyboard(textView);
                }
                return handled;
        }
    }

    public EditorActionListener(CreateAccountFragment createAccountFragment) {
        this.action = 0;
        this.target = createAccountFragment;
    }

    public EditorActionListener(LoginFragment loginFragment) {
        this.action = 1;
        this.target = loginFragment;
    }

    public EditorActionListener(NameFragment fragment) {
        this.action = 2;
        this.target = fragment;
    }
}
