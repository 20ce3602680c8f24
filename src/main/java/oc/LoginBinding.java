/*
 * Holds typed references to the login layout's views after a single lookup. inflate builds
 * fragment_login and passes its root to bind. bind looks up each required child by id in a fixed
 * order, and at the first one that is missing it throws with that id's resource name, so any
 * LoginBinding it returns has every field set. The root is cast to RelativeLayout, so the layout's
 * root view must be one.
 */
package oc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of fragment_login.
 */
public final class LoginBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MaterialTextView bttCreateAccount;

  @NonNull
  public final MaterialButton bttLoginWithEmail;

  @NonNull
  public final AppCompatImageView bttLoginWithFacebook;

  @NonNull
  public final AppCompatImageView bttLoginWithGoogle;

  @NonNull
  public final MaterialTextView bttPrivacy;

  @NonNull
  public final MaterialTextView bttResetPassword;

  @NonNull
  public final MaterialTextView bttTerms;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPass;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final RelativeLayout vLoading;

  /**
   * Stores the views as given, with no checks. bind is what ensures that none of them is missing.
   */
  public LoginBinding(@NonNull RelativeLayout root, @NonNull MaterialTextView bttCreateAccount,
      @NonNull MaterialButton bttLoginWithEmail, @NonNull AppCompatImageView bttLoginWithFacebook,
      @NonNull AppCompatImageView bttLoginWithGoogle, @NonNull MaterialTextView bttPrivacy,
      @NonNull MaterialTextView bttResetPassword, @NonNull MaterialTextView bttTerms,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPass,
      @NonNull ImageView navBack, @NonNull RelativeLayout vLoading) {
    this.root = root;
    this.bttCreateAccount = bttCreateAccount;
    this.bttLoginWithEmail = bttLoginWithEmail;
    this.bttLoginWithFacebook = bttLoginWithFacebook;
    this.bttLoginWithGoogle = bttLoginWithGoogle;
    this.bttPrivacy = bttPrivacy;
    this.bttResetPassword = bttResetPassword;
    this.bttTerms = bttTerms;
    this.etEmail = etEmail;
    this.etPass = etPass;
    this.navBack = navBack;
    this.vLoading = vLoading;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as the root field.
    return root;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached even when attachToParent is true and then added by hand. This way bind
    // always receives the layout's own root, not the parent that inflating with attach would
    // return.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: any break skips the return and goes to the throw below.
    missingId: {
      id = R.id.bttCreateAccount;
      MaterialTextView bttCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (bttCreateAccount == null) {
        break missingId;
      }

      id = R.id.bttLoginWithEmail;
      MaterialButton bttLoginWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (bttLoginWithEmail == null) {
        break missingId;
      }

      id = R.id.bttLoginWithFacebook;
      AppCompatImageView bttLoginWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (bttLoginWithFacebook == null) {
        break missingId;
      }

      id = R.id.bttLoginWithGoogle;
      AppCompatImageView bttLoginWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (bttLoginWithGoogle == null) {
        break missingId;
      }

      id = R.id.bttPrivacy;
      MaterialTextView bttPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (bttPrivacy == null) {
        break missingId;
      }

      id = R.id.bttResetPassword;
      MaterialTextView bttResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (bttResetPassword == null) {
        break missingId;
      }

      id = R.id.bttTerms;
      MaterialTextView bttTerms = ViewBindings.findChildViewById(rootView, id);
      if (bttTerms == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPass;
      TextInputEditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.navBack;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.vLoading;
      RelativeLayout vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      // Reached only when all eleven children were found.
      return new LoginBinding((RelativeLayout) rootView, bttCreateAccount, bttLoginWithEmail,
          bttLoginWithFacebook, bttLoginWithGoogle, bttPrivacy, bttResetPassword, bttTerms, etEmail,
          etPass, navBack, vLoading);
    }
    // getResourceName gives the id's full name (package, type and entry), which is more readable
    // in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The block breaks at the first null, so only the first missing id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
