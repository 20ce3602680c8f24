/*
 * Binds element_math: a ClickableHorizontalScrollView root holding an MTMathView and a
 * FrameLayout. bind looks up the two children in order, ttMath then vPadding, and builds the
 * binding only when both are found; otherwise it throws, naming the first absent one.
 */
package com.ixsalio.android.guiaunamvg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.agog.mathdisplay.MTMathView;
import com.elvevo.core.ui.custom.ClickableHorizontalScrollView;
import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of element_math, a formula drawn by MTMathView in a horizontal scroll.
 */
public final class ElementMathBinding {

  @NonNull
  public final ClickableHorizontalScrollView root;

  @NonNull
  public final MTMathView ttMath;

  @NonNull
  public final FrameLayout vPadding;

  public ElementMathBinding(@NonNull ClickableHorizontalScrollView root, @NonNull MTMathView ttMath,
      @NonNull FrameLayout vPadding) {
    this.root = root;
    this.ttMath = ttMath;
    this.vPadding = vPadding;
  }

  @NonNull
  public ClickableHorizontalScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ElementMathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the parent only supplies layout params; with attachToParent true the
    // parent must not be null, as addView is called on it.
    View root = inflater.inflate(R.layout.element_math, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementMathBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ttMath;
      MTMathView ttMath = ViewBindings.findChildViewById(rootView, id);
      if (ttMath == null) {
        break missingId;
      }

      // Overwriting id before each lookup is what lets the shared throw below report the right
      // view: if ttMath is found but vPadding is not, the message names vPadding.
      id = R.id.vPadding;
      FrameLayout vPadding = ViewBindings.findChildViewById(rootView, id);
      if (vPadding == null) {
        break missingId;
      }

      return new ElementMathBinding((ClickableHorizontalScrollView) rootView, ttMath, vPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
