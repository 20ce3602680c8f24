/*
 * Gives fragment_product a binding type of this package by extending payscreens.ProductBinding.
 * bind hands the view to ProductBinding.bind and copies its thirteen views, from the
 * NestedScrollView root through the buttons, the texts, vCard, the vClock Group and the vLoader
 * indicator, into a new instance whose constructor passes them straight to super.
 */
package com.ixsalio.android.guiaunamvg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixsalio.android.guiaunamvg.R;
import payscreens.ProductBinding;

/**
 * fragment_product as ProductFragment holds it; ScreenObserver reads it as
 * payscreens.ProductBinding.
 */
public final class FragmentProductBinding extends ProductBinding {

  public FragmentProductBinding(@NonNull NestedScrollView root, @NonNull MaterialButton bttBuy,
      @NonNull MaterialButton bttBuyBottom, @NonNull MaterialButton bttSupport,
      @NonNull TextView tvCheapestPrice, @NonNull TextView tvDescription, @NonNull TextView tvPrice,
      @NonNull TextView tvSeconds, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View vCard, @NonNull Group vClock, @NonNull CircularProgressIndicator vLoader) {
    // The arguments must stay in the superclass's parameter order; several share a type, so a swap
    // would still compile and bind the wrong view.
    super(root, bttBuy, bttBuyBottom, bttSupport, tvCheapestPrice, tvDescription, tvPrice,
        tvSeconds, tvSubtitle, tvTitle, vCard, vClock, vLoader);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // Lookup and any checks belong to ProductBinding.bind; its result is used only as a source of
    // fields and is then discarded.
    ProductBinding source = ProductBinding.bind(rootView);
    return new FragmentProductBinding(source.root, source.bttBuy, source.bttBuyBottom,
        source.bttSupport, source.tvCheapestPrice, source.tvDescription, source.tvPrice,
        source.tvSeconds, source.tvSubtitle, source.tvTitle, source.vCard, source.vClock,
        source.vLoader);
  }
}
