/*
 * Binds sheet_notes: a LinearLayout root with a TextView, vEmpty, and a RecyclerView, vRecycler.
 * bind looks up vEmpty first and vRecycler second and returns a binding only when both are found,
 * so callers can use either field without a null check.
 */
package com.ixsalio.android.guiaunamvg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of sheet_notes, the notes of one lesson.
 */
public final class SheetNotesBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView vEmpty;

  @NonNull
  public final RecyclerView vRecycler;

  public SheetNotesBinding(@NonNull LinearLayout root, @NonNull TextView vEmpty,
      @NonNull RecyclerView vRecycler) {
    this.root = root;
    this.vEmpty = vEmpty;
    this.vRecycler = vRecycler;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SheetNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.sheet_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vEmpty;
      TextView vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.vRecycler;
      RecyclerView vRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vRecycler == null) {
        break missingId;
      }

      return new SheetNotesBinding((LinearLayout) rootView, vEmpty, vRecycler);
    }
    // id still holds the ID whose lookup failed, so the message names that view; getResourceName
    // gives its full resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
