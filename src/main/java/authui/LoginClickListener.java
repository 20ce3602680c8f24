package authui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.facebook.login.LoginManager;
import com.ixsalio.android.guiaunamvg.R;
import com.elvevo.auth.ui.LoginFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import kotlin.jvm.internal.Intrinsics;
import util2.UtilsKt;

/**
 * Seven controls on the login screen share this listener. The action index passed in decides what
 * a click does.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        // Any action outside 0 to 5 falls through to the privacy policy page.
        switch (this.action) {
            case 0:
                LoginFragment loginFragment = this.fragment;
                int navigateBackDefault = LoginFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                NavController findNavController = NavHostFragment.findNavController(loginFragment);
                Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
                findNavController.navigateUp();
                return;
            case 1:
                LoginFragment loginFragment2 = this.fragment;
                int submitDefault = LoginFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(loginFragment2, "this$0");
                loginFragment2.submitLogin();
                return;
            case 2:
                LoginFragment loginFragment3 = this.fragment;
                int createAccountDefault = LoginFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(loginFragment3, "this$0");
                NavController findNavController2 = NavHostFragment.findNavController(loginFragment3);
                Intrinsics.checkExpressionValueIsNotNull(findNavController2, "NavHostFragment.findNavController(this)");
                // Uses the sendToCreateAccount navigation action with an empty argument bundle and
                // no navigation options.
                findNavController2.navigate(R.id.sendToCreateAccount, new Bundle(), null);
                return;
            case 3:
                LoginFragment loginFragment4 = this.fragment;
                int facebookDefault = LoginFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(loginFragment4, "this$0");
                LoginManager loginManager = loginFragment4.loginManager;
                // The social login starts only if loginManager is set. The loading indicator is
                // shown only after the request is made.
                if (loginManager != null) {
                    loginManager.logInWithReadPermissions(loginFragment4, UtilsKt.listOf(new String[]{"email", "public_profile"}));
                    loginFragment4.showLoading();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loginManager");
                // Reached only when loginManager is null. Throwing null raises a
                // NullPointerException instead of returning.
                throw null;
            case 4:
                LoginFragment loginFragment5 = this.fragment;
                int googleDefault = LoginFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(loginFragment5, "this$0");
                GoogleSignInClient googleSignInClient = loginFragment5.googleSignInClient;
                if (googleSignInClient != null) {
                    // The sign-in activity reports back with request code 9001. Result handling
                    // has to match that code.
                    loginFragment5.startActivityForResult(googleSignInClient.getSignInIntent(), 9001);
                    loginFragment5.showLoading();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                // Reached only when googleSignInClient is null. The click then ends in a
                // NullPointerException.
                throw null;
            case 5:
                Fragment loginFragment6 = this.fragment;
                int termsDefault = LoginFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(loginFragment6, "this$0");
                loginFragment6.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.app-portal.example/terms-and-conditions")));
                return;
            default:
                Fragment loginFragment7 = this.fragment;
                int privacyDefault = LoginFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(loginFragment7, "this$0");
                loginFragment7.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.app-portal.example/privacy-policy")));
                return;
        }
    }

    public LoginClickListener(LoginFragment loginFragment, int action) {
        this.action = action;
        // Every action index stores the fragment the same way. This switch has no branching cases.
        switch (action) {
            default:
                this.fragment = loginFragment;
                return;
        }
    }
}
