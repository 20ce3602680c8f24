/*
 * Holds the root of element_quote, an AppCompatTextView with no required children, so bind only
 * checks the root for null and casts it. inflate(inflater) passes a null parent and no attach,
 * giving a detached view.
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
 * Binding of element_quote, a lesson element that is a single text.
 */
public final class ElementQuoteBinding {

  @NonNull
  public final AppCompatTextView root;

  public ElementQuoteBinding(@NonNull AppCompatTextView root) {
    this.root = root;
  }

  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static ElementQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params; addView below needs the
    // parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.element_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementQuoteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ElementQuoteBinding((AppCompatTextView) rootView);
  }
}
