/*
 * Wraps the root of element_title, an AppCompatTextView with no child views to look up. inflate
 * turns the layout into a view tree and calls bind, whose only checks are the null test and the
 * cast.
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
 * Binding of element_title, a lesson element that is a single text.
 */
public final class ElementTitleBinding {

  @NonNull
  public final AppCompatTextView root;

  public ElementTitleBinding(@NonNull AppCompatTextView root) {
    this.root = root;
  }

  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static ElementTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; with false the returned root is
    // detached even when a parent was passed.
    View root = inflater.inflate(R.layout.element_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ElementTitleBinding((AppCompatTextView) rootView);
  }
}
