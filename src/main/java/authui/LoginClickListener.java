/*
 * One click handler serves the login screen's buttons, and the action passed in picks the effect.
 * It can navigate up, submit the login, go to the create-account destination, start Facebook or
 * Google sign-in, or open the terms or privacy page. Values outside 0 to 5 open the privacy page.
 * Because of the extra create-account case, action numbers from 3 upward are one higher than in
 * the create-account listener.
 */
package authui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.facebook.login.LoginManager;
import com.ixsalio.android.guiaunamvg.R;
import com.elvevo.auth.ui.LoginFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import kotlin.jvm.internal.Intrinsics;
import util2.UtilsKt;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NavController findNavController = NavHostFragment.findNavController(fragment);
                findNavController.navigateUp();
                return;
            case 1:
                fragment.submitLogin();
                return;
            case 2:
                NavController findNavController2 = NavHostFragment.findNavController(fragment);
                // Navigates with an empty argument bundle and no navigation options.
                findNavController2.navigate(R.id.sendToCreateAccount, new Bundle(), null);
                return;
            case 3:
                // If the late-initialized manager was never set, the exception below is thrown
                // before loading is shown.
                LoginManager loginManager = fragment.loginManager;
                if (loginManager != null) {
                    loginManager.logInWithReadPermissions(fragment, UtilsKt.listOf(new String[]{"email", "public_profile"}));
                    fragment.showLoading();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loginManager");
                throw null;
            case 4:
                GoogleSignInClient googleSignInClient = fragment.googleSignInClient;
                if (googleSignInClient != null) {
                    // The sign-in result returns through the fragment's activity-result callback
                    // with request code 9001.
                    fragment.startActivityForResult(googleSignInClient.getSignInIntent(), 9001);
                    fragment.showLoading();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                throw null;
            case 5:
                // An implicit VIEW intent; the system chooses which app opens the page.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.app-portal.example/terms-and-conditions")));
                return;
            default:
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.app-portal.example/privacy-policy")));
                return;
        }
    }

    public LoginClickListener(LoginFragment fragment, int action) {
        this.action = action;
        switch (action) {
            default:
                this.fragment = fragment;
                return;
        }
    }
}
