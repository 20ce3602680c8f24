/*
 * Exposes fragment_confirmation as a payscreens.ConfirmationBinding subtype that lives in this
 * package. bind hands the view tree to ConfirmationBinding.bind and passes all twelve resulting
 * views to the superclass constructor of a new instance, so both objects refer to the same views.
 * inflate inflates fragment_confirmation and routes through that bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixsalio.android.guiaunamvg.R;
import payscreens.ConfirmationBinding;

/**
 * fragment_confirmation as ConfirmationFragment holds it; ScreenObserver reads it as
 * payscreens.ConfirmationBinding.
 */
public final class FragmentConfirmationBinding extends ConfirmationBinding {

  public FragmentConfirmationBinding(@NonNull LinearLayout root, @NonNull ImageView bttClose,
      @NonNull TextView tvDate, @NonNull TextView tvDateLabel, @NonNull TextView tvLoaderLabel,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderNumberLabel,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPaymentMethodLabel,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel,
      @NonNull CircularProgressIndicator vLoader) {
    super(root, bttClose, tvDate, tvDateLabel, tvLoaderLabel, tvOrderNumber, tvOrderNumberLabel,
        tvPaymentMethod, tvPaymentMethodLabel, tvPrice, tvPriceLabel, vLoader);
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false only supplies layout params; attaching happens in the
    // next step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationBinding bind(@NonNull View rootView) {
    // Lookup and validation of the views happen entirely in ConfirmationBinding.bind, before
    // anything is constructed here.
    ConfirmationBinding source = ConfirmationBinding.bind(rootView);
    return new FragmentConfirmationBinding(source.root, source.bttClose, source.tvDate,
        source.tvDateLabel, source.tvLoaderLabel, source.tvOrderNumber, source.tvOrderNumberLabel,
        source.tvPaymentMethod, source.tvPaymentMethodLabel, source.tvPrice, source.tvPriceLabel,
        source.vLoader);
  }
}
