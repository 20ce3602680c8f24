/*
 * Holds typed references to the views of the OXXO reference layout. inflate builds
 * fragment_oxxo_pay and hands its root to bind. bind looks up five required children in order and
 * throws with the name of the first one missing, so any instance it returns has every field set.
 * The root view must be a ScrollView, because bind casts it to one.
 */
package oxxoscreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of fragment_oxxo_pay, the OXXO reference, as ScreenObserver reads it. OXXOPayFragment
 * holds it as itembinding.FragmentOxxoPayBinding.
 */
public class FragmentOxxoPayBindingBase {

  @NonNull
  public final ScrollView root;

  @NonNull
  public final ImageView bttBack;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvReferenceLabel;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final ImageView vAvatar;

  /**
   * Stores the views as given, with no checks. Only bind verifies that they exist.
   */
  public FragmentOxxoPayBindingBase(@NonNull ScrollView root, @NonNull ImageView bttBack,
      @NonNull TextView tvReference, @NonNull TextView tvReferenceLabel,
      @NonNull TextView tvStepTwo, @NonNull ImageView vAvatar) {
    this.root = root;
    this.bttBack = bttBack;
    this.tvReference = tvReference;
    this.tvReferenceLabel = tvReferenceLabel;
    this.tvStepTwo = tvStepTwo;
    this.vAvatar = vAvatar;
  }

  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOxxoPayBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOxxoPayBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind receives this layout's root even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_oxxo_pay, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOxxoPayBindingBase bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the missing view.
    int id;
    // Any break skips the return below and goes straight to the throw.
    missingId: {
      id = R.id.bttBack;
      ImageView bttBack = ViewBindings.findChildViewById(rootView, id);
      if (bttBack == null) {
        break missingId;
      }

      id = R.id.tvReference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvReferenceLabel;
      TextView tvReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceLabel == null) {
        break missingId;
      }

      id = R.id.tvStepTwo;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      ImageView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      // Reached only when bttBack, tvReference, tvReferenceLabel, tvStepTwo and vAvatar were all
      // found.
      return new FragmentOxxoPayBindingBase((ScrollView) rootView, bttBack, tvReference, tvReferenceLabel,
          tvStepTwo, vAvatar);
    }
    // The id's full resource name makes the message readable, for example one naming tvStepTwo
    // instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
