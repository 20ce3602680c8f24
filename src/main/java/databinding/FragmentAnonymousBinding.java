/*
 * Gives fragment_anonymous a binding in this package that is also a
 * binding.FragmentAnonymousBinding, so one object serves both kinds of caller. inflate builds the
 * layout and calls bind. bind lets the superclass's bind resolve the views and then copies every
 * field of that result, including the variant number, into a new instance of this class; the
 * intermediate superclass object is dropped after the copy.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.ixsalio.android.guiaunamvg.R;

/**
 * fragment_anonymous as AnonymousFragment builds it; AnonymousClickListener reads it as
 * binding.FragmentAnonymousBinding.
 */
public final class FragmentAnonymousBinding extends binding.FragmentAnonymousBinding {

  public FragmentAnonymousBinding(@NonNull RelativeLayout root,
      @NonNull MaterialButton bttCreateAccount, @NonNull AppCompatImageView bttLoginWithApple,
      @NonNull AppCompatImageView bttLoginWithFacebook,
      @NonNull AppCompatImageView bttLoginWithGoogle, @NonNull MaterialTextView bttPrivacy,
      @NonNull MaterialTextView bttTerms, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPass,
      @NonNull ImageView navBack, @NonNull RelativeLayout vLoading, int variant) {
    super(root, bttCreateAccount, bttLoginWithApple, bttLoginWithFacebook, bttLoginWithGoogle,
        bttPrivacy, bttTerms, etEmail, etName, etPass, navBack, vLoading, variant);
  }

  @NonNull
  public static FragmentAnonymousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnonymousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_anonymous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonymousBinding bind(@NonNull View rootView) {
    // Any failure to find a view comes from the superclass's bind; this method adds no checks of
    // its own.
    binding.FragmentAnonymousBinding source = binding.FragmentAnonymousBinding.bind(rootView);
    return new FragmentAnonymousBinding(source.root, source.bttCreateAccount,
        source.bttLoginWithApple, source.bttLoginWithFacebook, source.bttLoginWithGoogle,
        source.bttPrivacy, source.bttTerms, source.etEmail, source.etName, source.etPass,
        source.navBack, source.vLoading, source.variant);
  }
}
