/*
 * Wraps the element_image layout, whose root is itself the ImageView, so binding needs no child
 * lookups.
 */
package com.ixsalio.android.guiaunamvg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of element_image.
 */
public final class ElementImageBinding {

  @NonNull
  public final ImageView root;

  public ElementImageBinding(@NonNull ImageView root) {
    this.root = root;
  }

  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ElementImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate keeps the returned view the ImageView rather than the parent; the view is
    // added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.element_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root other than an ImageView makes this cast throw ClassCastException.
    return new ElementImageBinding((ImageView) rootView);
  }
}
