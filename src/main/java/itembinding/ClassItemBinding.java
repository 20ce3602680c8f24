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
public final class ClassItemBinding extends oxxoscreen.FragmentOxxoPayBindingBase {

  public ClassItemBinding(@NonNull ScrollView root, @NonNull ImageView bttBack,
      @NonNull TextView tvReference, @NonNull TextView tvReferenceLabel,
      @NonNull TextView tvStepTwo, @NonNull ImageView vAvatar) {
    super(root, bttBack, tvReference, tvReferenceLabel, tvStepTwo, vAvatar);
  }

  @NonNull
  public static ClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_oxxo_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassItemBinding bind(@NonNull View rootView) {
    oxxoscreen.FragmentOxxoPayBindingBase source = oxxoscreen.FragmentOxxoPayBindingBase.bind(rootView);
    return new ClassItemBinding(source.root, source.bttBack, source.tvReference,
        source.tvReferenceLabel, source.tvStepTwo, source.vAvatar);
  }
}
