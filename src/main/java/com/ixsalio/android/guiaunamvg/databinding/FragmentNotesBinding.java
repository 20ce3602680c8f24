/*
 * Binds fragment_notes: a LinearLayout root with a RecyclerView and a MaterialToolbar as required
 * children. Both inflate overloads produce the view tree and pass it to bind, which finds
 * vRecycler first and vTopBar second and throws NullPointerException naming the first one absent.
 */
package com.ixsalio.android.guiaunamvg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of fragment_notes, the list of every note.
 */
public final class FragmentNotesBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView vRecycler;

  @NonNull
  public final MaterialToolbar vTopBar;

  public FragmentNotesBinding(@NonNull LinearLayout root, @NonNull RecyclerView vRecycler,
      @NonNull MaterialToolbar vTopBar) {
    this.root = root;
    this.vRecycler = vRecycler;
    this.vTopBar = vTopBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches when asked and needs
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vRecycler;
      RecyclerView vRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vRecycler == null) {
        break missingId;
      }

      // Reassigning id before this lookup means a missing toolbar is reported as vTopBar rather
      // than the already found vRecycler.
      id = R.id.vTopBar;
      MaterialToolbar vTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vTopBar == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentNotesBinding((LinearLayout) rootView, vRecycler, vTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
