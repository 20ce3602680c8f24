/*
 * Wraps the inflated item_unit_title view so a holder can reach it as a TextView; both inflate
 * overloads end in bind, which builds the binding from a view that already exists.
 */
package app.learn.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of item_unit_title, a unit title on the learn screen; the root is the text itself.
 */
public final class ItemUnitTitleBinding {

  /**
   * bind always sets this to 0.
   */
  public final int variant;

  @NonNull
  public final TextView root;

  /**
   * This is the same view as root, because bind passes rootView for both.
   */
  @NonNull
  public final TextView content;

  public ItemUnitTitleBinding(@NonNull TextView root, @NonNull TextView content, int variant) {
    this.variant = variant;
    this.root = root;
    this.content = content;
  }

  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemUnitTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout parameters; addView does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_unit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView fails this cast with a ClassCastException.
    return new ItemUnitTitleBinding((TextView) rootView, (TextView) rootView, 0);
  }
}
