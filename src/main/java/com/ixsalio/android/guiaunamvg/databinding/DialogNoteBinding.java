/*
 * Wraps the dialog_note layout: a LinearLayout root holding the bttSave button and the etNote
 * field. The inflate overloads inflate the layout and pass its root to bind, which looks up both
 * children and throws naming the first missing one.
 */
package com.ixsalio.android.guiaunamvg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of dialog_note, the sheet that writes or edits a note.
 */
public final class DialogNoteBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton bttSave;

  @NonNull
  public final EditText etNote;

  public DialogNoteBinding(@NonNull LinearLayout root, @NonNull MaterialButton bttSave,
      @NonNull EditText etNote) {
    this.root = root;
    this.bttSave = bttSave;
    this.etNote = etNote;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind gets the layout's own root; attaching through
    // inflate would return the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bttSave;
      MaterialButton bttSave = ViewBindings.findChildViewById(rootView, id);
      if (bttSave == null) {
        // id still holds R.id.bttSave, so the error below names that button.
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogNoteBinding((LinearLayout) rootView, bttSave, etNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
