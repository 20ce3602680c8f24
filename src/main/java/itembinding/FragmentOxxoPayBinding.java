/*
 * Adds inflate and bind to a binding whose fields and view lookups are in the base class. bind
 * lets the base class find the six views and then builds a new instance of this subclass from
 * them, so callers get this type holding the views the base bind found.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsalio.android.guiaunamvg.R;

/**
 * fragment_oxxo_pay as OXXOPayFragment holds it; ScreenObserver reads it as
 * oxxoscreen.FragmentOxxoPayBindingBase.
 */
public final class FragmentOxxoPayBinding extends oxxoscreen.FragmentOxxoPayBindingBase {

  public FragmentOxxoPayBinding(@NonNull ScrollView root, @NonNull ImageView bttBack,
      @NonNull TextView tvReference, @NonNull TextView tvReferenceLabel,
      @NonNull TextView tvStepTwo, @NonNull ImageView vAvatar) {
    super(root, bttBack, tvReference, tvReferenceLabel, tvStepTwo, vAvatar);
  }

  @NonNull
  public static FragmentOxxoPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOxxoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes attachToRoot as false; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_oxxo_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOxxoPayBinding bind(@NonNull View rootView) {
    // The base result is used only as a source of views and is then dropped; the returned object
    // is a second instance built from the same six views.
    oxxoscreen.FragmentOxxoPayBindingBase source = oxxoscreen.FragmentOxxoPayBindingBase.bind(rootView);
    return new FragmentOxxoPayBinding(source.root, source.bttBack, source.tvReference,
        source.tvReferenceLabel, source.tvStepTwo, source.vAvatar);
  }
}
