/*
 * Binds item_class: a LinearLayout root with two TextViews, ttSubtitle and ttTitle, and an
 * ImageView, vThumbnail. bind finds the three children by ID in that order and builds the binding
 * only when each is present; otherwise it throws NullPointerException naming the first missing ID.
 */
package com.ixsalio.android.guiaunamvg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of item_class, one class card of ClassesAdapter.
 */
public final class ItemClassBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView ttSubtitle;

  @NonNull
  public final TextView ttTitle;

  @NonNull
  public final ImageView vThumbnail;

  public ItemClassBinding(@NonNull LinearLayout root, @NonNull TextView ttSubtitle,
      @NonNull TextView ttTitle, @NonNull ImageView vThumbnail) {
    this.root = root;
    this.ttSubtitle = ttSubtitle;
    this.ttTitle = ttTitle;
    this.vThumbnail = vThumbnail;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params without
    // adding it, leaving placement to whoever holds the binding, such as a list adapter;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ttSubtitle;
      TextView ttSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ttSubtitle == null) {
        break missingId;
      }

      // ttTitle is looked up after ttSubtitle, so when both are absent the message names
      // ttSubtitle.
      id = R.id.ttTitle;
      TextView ttTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttTitle == null) {
        break missingId;
      }

      id = R.id.vThumbnail;
      ImageView vThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (vThumbnail == null) {
        break missingId;
      }

      // The root is cast unchecked; a root of another type throws ClassCastException even when all
      // three children exist.
      return new ItemClassBinding((LinearLayout) rootView, ttSubtitle, ttTitle, vThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
