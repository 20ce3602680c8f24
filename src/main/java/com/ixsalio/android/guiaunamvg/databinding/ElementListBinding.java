/*
 * Binds the element_list layout: a LinearLayout root whose one required child, found by the ID
 * ttList, is exposed as ttText. Inflating goes through bind, which looks the child up and throws
 * if it is absent, so a returned binding always holds both views.
 */
package com.ixsalio.android.guiaunamvg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of element_list, a list item of a lesson (its text view is ttList in the layout, which
 * the legacy renderer also reads).
 */
public final class ElementListBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView ttText;

  public ElementListBinding(@NonNull LinearLayout root, @NonNull TextView ttText) {
    this.root = root;
    this.ttText = ttText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ElementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id keeps the ID being looked up, so when the block is left by break the message names
      // exactly the view that was missing.
      id = R.id.ttList;
      TextView ttText = ViewBindings.findChildViewById(rootView, id);
      if (ttText == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds; the root is cast unchecked, so a root that is not
      // a LinearLayout throws ClassCastException.
      return new ElementListBinding((LinearLayout) rootView, ttText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
