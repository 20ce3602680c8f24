/*
 * Wraps the item_note layout: a LinearLayout root with two TextViews, ttTitle and ttText. Both
 * inflate overloads end in bind, which looks the text views up in order and throws naming the
 * first one it cannot find.
 */
package com.elvevo.notes.databinding;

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
 * Binding of item_note, a note row: the lesson it belongs to and the note's text.
 */
public final class ItemNoteBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView ttText;

  @NonNull
  public final TextView ttTitle;

  public ItemNoteBinding(@NonNull LinearLayout root, @NonNull TextView ttText,
      @NonNull TextView ttTitle) {
    this.root = root;
    this.ttText = ttText;
    this.ttTitle = ttTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because inflating into the parent would return the parent instead of the
    // row; the row is added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ttText is checked first, so with both views missing only ttText is named.
      id = R.id.ttText;
      TextView ttText = ViewBindings.findChildViewById(rootView, id);
      if (ttText == null) {
        break missingId;
      }

      id = R.id.ttTitle;
      TextView ttTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemNoteBinding((LinearLayout) rootView, ttText, ttTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
