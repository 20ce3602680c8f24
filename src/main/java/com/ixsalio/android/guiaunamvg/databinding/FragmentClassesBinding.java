/*
 * Binds fragment_classes: a FrameLayout root holding a FloatingActionButton, a
 * CircularProgressIndicator and a RecyclerView. bind looks the three children up by ID in the
 * order bttSearch, progressIndicator, vRecycler and builds the binding only when all are found, so
 * every field of a returned instance is non-null. The RecyclerView is reachable under two field
 * names.
 */
package com.ixsalio.android.guiaunamvg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of fragment_classes, the classes tab (the list is also recyclerView).
 */
public final class FragmentClassesBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FloatingActionButton bttSearch;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView vRecycler;

  /**
   * Not a separate view: the constructor assigns it the same object as vRecycler, so code using
   * either name works on one list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentClassesBinding(@NonNull FrameLayout root, @NonNull FloatingActionButton bttSearch,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView vRecycler) {
    this.root = root;
    this.bttSearch = bttSearch;
    this.progressIndicator = progressIndicator;
    this.vRecycler = vRecycler;
    // Keeps the alias in step with vRecycler; there is no constructor parameter for it.
    this.recyclerView = vRecycler;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassesBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup; on break it still holds the failing one, e.g. if
    // bttSearch is found and progressIndicator is not, the exception names progressIndicator and
    // vRecycler is never searched.
    int id;
    missingId: {
      id = R.id.bttSearch;
      FloatingActionButton bttSearch = ViewBindings.findChildViewById(rootView, id);
      if (bttSearch == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.vRecycler;
      RecyclerView vRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vRecycler == null) {
        break missingId;
      }

      return new FragmentClassesBinding((FrameLayout) rootView, bttSearch, progressIndicator,
          vRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
