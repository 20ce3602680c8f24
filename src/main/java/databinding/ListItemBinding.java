/*
 * Inflates or wraps list_item, whose only tracked view is its FrameLayout root; bind checks the
 * root for null, casts it and wraps it, with no child lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsalio.android.guiaunamvg.R;

/**
 * Binding of list_item, the row BindingViewHolder holds.
 */
public final class ListItemBinding {

  @NonNull
  public final FrameLayout root;

  public ListItemBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would be stored
    // without any error; the exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ListItemBinding((FrameLayout) rootView);
  }
}
