/*
 * One click handler serves several create-account buttons, and the action given at construction
 * picks what a click does. It can navigate up, submit the sign-up, start Facebook or Google
 * sign-in, or open the terms or privacy page in a browser. Any action outside 0 to 4 opens the
 * privacy page.
 */
package authui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.facebook.login.LoginManager;
import com.elvevo.auth.ui.CreateAccountFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import kotlin.jvm.internal.Intrinsics;
import util2.UtilsKt;

public final class CreateAccountClickListener implements View.OnClickListener {
    public final int action;
    public final CreateAccountFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NavController navController = NavHostFragment.findNavController(fragment);
                navController.navigateUp();
                return;
            case 1:
                fragment.attemptSignUp();
                return;
            case 2:
                // loginManager is a late-initialized property; if it was never set, the access
                // exception below is thrown and the loading state is never shown.
                LoginManager loginManager = fragment.loginManager;
                if (loginManager != null) {
                    // Requests only the email and public profile read permissions.
                    loginManager.logInWithReadPermissions(fragment, UtilsKt.listOf(new String[]{"email", "public_profile"}));
                    fragment.showLoading();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loginManager");
                throw null;
            case 3:
                GoogleSignInClient googleSignInClient = fragment.googleSignInClient;
                if (googleSignInClient != null) {
                    // The Google sign-in result comes back through the fragment's activity-result
                    // callback under request code 9001.
                    fragment.startActivityForResult(googleSignInClient.getSignInIntent(), 9001);
                    fragment.showLoading();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                throw null;
            case 4:
                // An implicit VIEW intent, so the system picks which app opens the page.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.app-portal.example/terms-and-conditions")));
                return;
            default:
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.app-portal.example/privacy-policy")));
                return;
        }
    }

    public CreateAccountClickListener(CreateAccountFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
