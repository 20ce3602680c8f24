/*
 * Wraps the root of element_subtitle; the layout's root is itself the text view, so there are no
 * children to find and bind reduces to a null check and a cast to AppCompatTextView.
 */
package com.ixsalio.android.guiaunamvg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of element_subtitle, a lesson element that is a single text.
 */
public final class ElementSubtitleBinding {

  @NonNull
  public final AppCompatTextView root;

  public ElementSubtitleBinding(@NonNull AppCompatTextView root) {
    this.root = root;
  }

  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static ElementSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementSubtitleBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a message naming the parameter, before the cast; a
    // non-null root of another type instead fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ElementSubtitleBinding((AppCompatTextView) rootView);
  }
}
