/*
 * Wraps the fragment_norta_ria layout, a LinearLayout root holding one RecyclerView, and hands
 * both out as fields. Both inflate overloads end in bind, which finds the list by its id and
 * throws at once when it cannot be found.
 */
package com.elvevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of fragment_norta_ria, the subject picker sheet.
 */
public final class FragmentNortaRiaBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentNortaRiaBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNortaRiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNortaRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching, because inflating straight into the parent would
    // return the parent and not this layout's root, which bind needs; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_norta_ria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNortaRiaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        // Leaves the labeled block with id still naming the view that was not found.
        break missingId;
      }

      return new FragmentNortaRiaBinding((LinearLayout) rootView, recyclerView);
    }
    // Turns the numeric id into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
