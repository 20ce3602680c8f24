/*
 * Binds element_math_image: a FrameLayout root with one required ImageView, vImage. Both inflate
 * overloads build the view tree and hand it to bind, which finds vImage among the root's children
 * and throws NullPointerException naming the ID if it is absent.
 */
package com.ixsalio.android.guiaunamvg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of element_math_image, a formula shown as an image when MTMathView cannot draw it.
 */
public final class ElementMathImageBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView vImage;

  public ElementMathImageBinding(@NonNull FrameLayout root, @NonNull ImageView vImage) {
    this.root = root;
    this.vImage = vImage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ElementMathImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementMathImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when asked, so inflate(inflater) yields a
    // detached tree that the caller places itself.
    View root = inflater.inflate(R.layout.element_math_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementMathImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vImage;
      ImageView vImage = ViewBindings.findChildViewById(rootView, id);
      if (vImage == null) {
        break missingId;
      }

      return new ElementMathImageBinding((FrameLayout) rootView, vImage);
    }
    // Runs only when the labeled block is left by break; getResourceName turns the int ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
