/*
 * Holds typed references to the eleven views of fragment_create_account: the root, three text
 * inputs, the create-account button, three AppCompatImageView sign-in buttons, two
 * MaterialTextView links, a back arrow and a RelativeLayout loading container. inflate builds the
 * tree and hands it to bind, which finds the ten children by id in a fixed order and stops at the
 * first missing one. Every field is final and non-null once construction succeeds.
 */
package databinding;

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
 * Binding of fragment_create_account.
 */
public final class FragmentCreateAccountBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MaterialButton bttCreateAccount;

  @NonNull
  public final AppCompatImageView bttLoginWithApple;

  @NonNull
  public final AppCompatImageView bttLoginWithFacebook;

  @NonNull
  public final MaterialTextView bttPrivacy;

  @NonNull
  public final MaterialTextView bttTerms;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPass;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final RelativeLayout vLoading;

  /**
   * Stores the views as given without checking them; the non-null guarantee rests on bind, which
   * calls this only after every lookup has succeeded.
   */
  public FragmentCreateAccountBinding(@NonNull RelativeLayout root,
      @NonNull MaterialButton bttCreateAccount, @NonNull AppCompatImageView bttLoginWithApple,
      @NonNull AppCompatImageView bttLoginWithFacebook, @NonNull MaterialTextView bttPrivacy,
      @NonNull MaterialTextView bttTerms, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPass,
      @NonNull ImageView navBack, @NonNull RelativeLayout vLoading) {
    this.root = root;
    this.bttCreateAccount = bttCreateAccount;
    this.bttLoginWithApple = bttLoginWithApple;
    this.bttLoginWithFacebook = bttLoginWithFacebook;
    this.bttPrivacy = bttPrivacy;
    this.bttTerms = bttTerms;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPass = etPass;
    this.navBack = navBack;
    this.vLoading = vLoading;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false here; the view is added
    // afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns every failed lookup into a jump to the shared error path below; id
    // is reassigned before each lookup so it names the view being searched for at the moment of
    // the break.
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both etEmail and
      // vLoading absent, the block breaks at etEmail and the message names etEmail's resource.
      id = R.id.bttCreateAccount;
      MaterialButton bttCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (bttCreateAccount == null) {
        break missingId;
      }

      id = R.id.bttLoginWithApple;
      AppCompatImageView bttLoginWithApple = ViewBindings.findChildViewById(rootView, id);
      if (bttLoginWithApple == null) {
        break missingId;
      }

      id = R.id.bttLoginWithFacebook;
      AppCompatImageView bttLoginWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (bttLoginWithFacebook == null) {
        break missingId;
      }

      id = R.id.bttPrivacy;
      MaterialTextView bttPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (bttPrivacy == null) {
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

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      // Reached only after all ten lookups returned non-null; the cast of the root to
      // RelativeLayout throws ClassCastException if the layout's root is another type.
      return new FragmentCreateAccountBinding((RelativeLayout) rootView, bttCreateAccount,
          bttLoginWithApple, bttLoginWithFacebook, bttPrivacy, bttTerms, etEmail, etName, etPass,
          navBack, vLoading);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // point is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
