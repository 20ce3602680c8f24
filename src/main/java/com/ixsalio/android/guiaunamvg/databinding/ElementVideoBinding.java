/*
 * Wraps the CardView root of element_video, which has no required children, so bind checks only
 * that the root is non-null and casts it. A layout whose root is not a CardView fails with
 * ClassCastException in bind.
 */
package com.ixsalio.android.guiaunamvg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of element_video. The new renderer only places the card; the legacy one fills it.
 */
public final class ElementVideoBinding {

  @NonNull
  public final CardView root;

  public ElementVideoBinding(@NonNull CardView root) {
    this.root = root;
  }

  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ElementVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.element_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ElementVideoBinding((CardView) rootView);
  }
}
